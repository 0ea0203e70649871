/*
 * Holds one public, raw-typed LinkedHashMap field that stays null until a caller assigns it.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public LinkedHashMap entries;
}
