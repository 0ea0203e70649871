/*
 * Single-method contract that builds a ComponentResult from a ComponentKey and a component list.
 */
package app.core;

import java.util.List;

public interface ComponentFactory {

    public abstract app.core.ComponentResult create(app.core.ComponentKey javaTypeRef, List components);
}
