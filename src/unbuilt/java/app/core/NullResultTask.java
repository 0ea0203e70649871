/*
 * A ResultTask whose fetchResult always returns null and does no work.
 */
package app.core;

public final class NullResultTask extends ResultTask {
    @Override
    public final Object fetchResult() {
        return null;
    }
}
