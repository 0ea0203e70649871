/*
 * Shared Markdown element-type constants for strikethrough, table, header, row, inline math and
 * block math, each named by its upper-case tag, plus a mutable static renderer slot that starts as
 * null.
 */
package app.core;

public abstract class MarkdownTypes {

    public static BooleanRenderer sharedRenderer;

    public static final ElementType strikethrough = new ElementType("STRIKETHROUGH");
    public static final ElementType table = new ElementType("TABLE");
    public static final ElementType header = new ElementType("HEADER");
    public static final ElementType row = new ElementType("ROW");

    public static final ElementType inlineMath = new ElementType("INLINE_MATH");
    public static final ElementType blockMath = new ElementType("BLOCK_MATH");
}
