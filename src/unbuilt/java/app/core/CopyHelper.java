/*
 * Subclass of CopyBase that adds only constructors forwarding to its superclass.
 */
package app.core;

public final class CopyHelper extends CopyBase {
    public CopyHelper() {
        super();
    }

    public CopyHelper(CopyBase source) {
        super(source);
    }

}
