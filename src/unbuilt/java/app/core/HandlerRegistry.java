/*
 * Holds separate HashMap copies of a component key's four handler maps, so later changes to the
 * key's maps don't alter this registry. Each source map must be a HashMap for its cast to succeed.
 */
package app.core;

import java.util.HashMap;

public final class HandlerRegistry {
    public final HashMap typeHandlers;
    public final HashMap argHandlers;
    public final HashMap fieldHandlers;
    public final HashMap methodHandlers;

    public HandlerRegistry(ComponentKey componentKey) {
        this.typeHandlers = new HashMap<>((HashMap) componentKey.typeHandlers);
        this.argHandlers = new HashMap<>((HashMap) componentKey.argHandlers);
        this.fieldHandlers = new HashMap<>((HashMap) componentKey.fieldHandlers);
        this.methodHandlers = new HashMap<>((HashMap) componentKey.methodHandlers);
    }
}
