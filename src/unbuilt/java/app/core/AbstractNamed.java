/*
 * Abstract subclass of lb whose only constructor passes its name argument upward.
 */
package app.core;

public abstract class AbstractNamed extends lb {
    public AbstractNamed(String name) {
        super(name);
    }
}
