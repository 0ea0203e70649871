/*
 * Holds one mutable, nullable boxed Integer in a public field.
 */
package app.core;

public final class IntegerHolder2 {
    public Integer value;
}
