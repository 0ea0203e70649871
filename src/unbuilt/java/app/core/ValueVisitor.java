/*
 * Declares fifteen visit overloads: one takes no argument and the rest take one value each. Java
 * picks the overload from the argument's static type at compile time, and every overload returns
 * Object.
 */
package app.core;

public interface ValueVisitor {
    Object visit();

    Object visit(int value);

    Object visit(long value);

    Object visit(dramerex.d33 value);

    Object visit(dramerex.eg2 value);

    Object visit(dramerex.fh1 value);

    Object visit(dramerex.hv value);

    Object visit(dramerex.m31 value);

    Object visit(dramerex.qw2 value);

    Object visit(dramerex.s8 value);

    Object visit(dramerex.tu2 value);

    Object visit(dramerex.ur2 value);

    Object visit(dramerex.z1 value);

    Object visit(ValueHolder2 value);

    Object visit(boolean value);
}
