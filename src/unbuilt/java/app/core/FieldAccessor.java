/*
 * Abstract access to a message field at a raw memory offset. Two list implementations are exposed
 * as shared static instances.
 */
package app.core;

import java.util.List;

public abstract class FieldAccessor {
    public static final ListAccessorImpl LIST_ACCESSOR = new ListAccessorImpl();
    public static final AltListAccessorImpl ALT_ACCESSOR = new AltListAccessorImpl();

    public abstract void clearField(Object message, long offset);

    public abstract void putObject(Object message, long offset, Object value);

    public abstract List getList(Object message, long offset);
}
