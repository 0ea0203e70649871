/*
 * Immutable entry holding a key, a loader, a converter and a boxed Integer code. ResultBase's
 * getters expose all of them except the loader.
 */
package app.core;

public final class ResultEntry extends ResultBase {
    public final EntryKey key;
    /**
     * There is no getter for the loader; it is read only through this public field.
     */
    public final ViewBinder loader;
    public final ValueConverter converter;
    public final Integer code;

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final KeyData2 getKey() {
        return this.key;
    }

    @Override
    public final ValueConverter getConverter() {
        return this.converter;
    }

    public ResultEntry(EntryKey key, ViewBinder loader, ValueConverter converter, Integer num) {
        this.key = key;
        this.loader = loader;
        this.converter = converter;
        this.code = num;
    }
}
