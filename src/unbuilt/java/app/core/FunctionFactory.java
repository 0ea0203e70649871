/*
 * Turns a list of argument expressions into a single expression node, with the node type and its
 * numeric code chosen by the kind fixed at construction. invoke casts its argument to a List,
 * checks the argument count where the kind requires one, and hands the elements in list order to a
 * TernaryExpression, BinaryExpression, UnaryExpression or ListExpression. Kinds 1, 2, 3 and 19
 * accept any number of arguments and pass the whole list on; each other kind demands exactly one,
 * two or three. Any kind outside 0 to 26 falls to the default branch.
 */
package app.core;

import java.util.List;

public final class FunctionFactory implements Invokable {
    /**
     * Selects the branch of invoke on every call; being final, one instance always builds the same
     * node type.
     */
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 26, negatives included, behave like the default
     * branch, which takes one argument and builds UnaryExpression code 23.
     */
    public FunctionFactory(int i) {
        this.kind = i;
    }

    /**
     * The argument must be a List, otherwise the cast throws ClassCastException; each element
     * taken out is cast to Invokable, so a non-Invokable element fails the same way. Nothing is
     * evaluated here, only wrapped into a node.
     */
    @Override
    public final Object invoke(Object obj) {
        Invokable integerExp;
        // Mapping: 0, 20 and 21 give TernaryExpression codes 0, 1 and 2; 4 to 9 give
        // BinaryExpression codes 16 to 21; 10 to 12 give ListExpression codes 8 to 10 after a
        // two-argument check; 1, 2, 3 and 19 give ListExpression codes 5, 6, 7 and 11 unchecked;
        // 13 to 18 give UnaryExpression codes 12 to 17, and 22 to 26 give codes 18 to 22.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.f(list, "params");
                // A count mismatch reports the actual size through EvaluationErrors.fail; for
                // example, a list of 2 fills the %d in the message with 2.
                if (list.size() != 3) {
                    EvaluationErrors.fail("Function should have exactly 3 params, but %d were given.", Integer.valueOf(list.size()));
                    // If fail ever returned normally, throw null would raise a
                    // NullPointerException here, so the branch can never go on to read the list.
                    throw null;
                }
                Invokable invoke = (Invokable) list.get(0);
                Invokable invoke2 = (Invokable) list.get(1);
                Invokable invoke3 = (Invokable) list.get(2);
                // Operands keep list order: element 0 becomes the first operand, so swapping
                // arguments in the list swaps them in the node.
                return new TernaryExpression(invoke, invoke2, invoke3, 0);
            case 1:
                List list2 = (List) obj;
                Intrinsics.f(list2, "params");
                // No size check here, so an empty list reaches ListExpression code 5 unchanged;
                // the same holds for kinds 2, 3 and 19 with their codes.
                integerExp = new ListExpression(5, list2);
                break;
            case 2:
                List list3 = (List) obj;
                Intrinsics.f(list3, "params");
                integerExp = new ListExpression(6, list3);
                break;
            case 3:
                List list4 = (List) obj;
                Intrinsics.f(list4, "params");
                integerExp = new ListExpression(7, list4);
                break;
            case 4:
                List list5 = (List) obj;
                Intrinsics.f(list5, "params");
                // Kinds 4 to 9 share this two-argument shape and differ only in the code given to
                // BinaryExpression, which is the kind plus 12: kind 4 gives 16 and kind 9 gives
                // 21.
                if (list5.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list5.size()));
                    throw null;
                }
                Invokable a = (Invokable) list5.get(0);
                Invokable b = (Invokable) list5.get(1);
                return new BinaryExpression(a, b, 16);
            case 5:
                List list6 = (List) obj;
                Intrinsics.f(list6, "params");
                if (list6.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list6.size()));
                    throw null;
                }
                Invokable a2 = (Invokable) list6.get(0);
                Invokable b2 = (Invokable) list6.get(1);
                return new BinaryExpression(a2, b2, 17);
            case 6:
                List list7 = (List) obj;
                Intrinsics.f(list7, "params");
                if (list7.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list7.size()));
                    throw null;
                }
                Invokable a3 = (Invokable) list7.get(0);
                Invokable b3 = (Invokable) list7.get(1);
                return new BinaryExpression(a3, b3, 18);
            case 7:
                List list8 = (List) obj;
                Intrinsics.f(list8, "params");
                if (list8.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list8.size()));
                    throw null;
                }
                Invokable a4 = (Invokable) list8.get(0);
                Invokable b4 = (Invokable) list8.get(1);
                return new BinaryExpression(a4, b4, 19);
            case 8:
                List list9 = (List) obj;
                Intrinsics.f(list9, "params");
                if (list9.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list9.size()));
                    throw null;
                }
                Invokable a5 = (Invokable) list9.get(0);
                Invokable b5 = (Invokable) list9.get(1);
                return new BinaryExpression(a5, b5, 20);
            case 9:
                List list10 = (List) obj;
                Intrinsics.f(list10, "params");
                if (list10.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list10.size()));
                    throw null;
                }
                Invokable a6 = (Invokable) list10.get(0);
                Invokable b6 = (Invokable) list10.get(1);
                return new BinaryExpression(a6, b6, 21);
            case 10:
                List list11 = (List) obj;
                Intrinsics.f(list11, "params");
                if (list11.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list11.size()));
                    throw null;
                }
                // Unlike kinds 1 to 3, this ListExpression branch enforces exactly two elements
                // before passing the list on; kinds 11 and 12 do the same with codes 9 and 10, so
                // the code is the kind minus 2.
                integerExp = new ListExpression(8, list11);
                break;
            case 11:
                List list12 = (List) obj;
                Intrinsics.f(list12, "params");
                if (list12.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list12.size()));
                    throw null;
                }
                integerExp = new ListExpression(9, list12);
                break;
            case 12:
                List list13 = (List) obj;
                Intrinsics.f(list13, "params");
                if (list13.size() != 2) {
                    EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list13.size()));
                    throw null;
                }
                integerExp = new ListExpression(10, list13);
                break;
            case 13:
                List list14 = (List) obj;
                Intrinsics.f(list14, "params");
                // Kinds 13 to 18 build UnaryExpression with code equal to the kind minus 1: 13
                // gives 12 and 18 gives 17.
                if (list14.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list14.size()));
                    throw null;
                }
                Invokable value = (Invokable) list14.get(0);
                return new UnaryExpression(value, 12);
            case 14:
                List list15 = (List) obj;
                Intrinsics.f(list15, "params");
                if (list15.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list15.size()));
                    throw null;
                }
                Invokable value2 = (Invokable) list15.get(0);
                return new UnaryExpression(value2, 13);
            case 15:
                List list16 = (List) obj;
                Intrinsics.f(list16, "params");
                if (list16.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list16.size()));
                    throw null;
                }
                Invokable value3 = (Invokable) list16.get(0);
                return new UnaryExpression(value3, 14);
            case 16:
                List list17 = (List) obj;
                Intrinsics.f(list17, "params");
                if (list17.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list17.size()));
                    throw null;
                }
                Invokable value4 = (Invokable) list17.get(0);
                return new UnaryExpression(value4, 15);
            case 17:
                List list18 = (List) obj;
                Intrinsics.f(list18, "params");
                if (list18.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list18.size()));
                    throw null;
                }
                Invokable value5 = (Invokable) list18.get(0);
                return new UnaryExpression(value5, 16);
            case 18:
                List list19 = (List) obj;
                Intrinsics.f(list19, "params");
                if (list19.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list19.size()));
                    throw null;
                }
                Invokable value6 = (Invokable) list19.get(0);
                return new UnaryExpression(value6, 17);
            case 19:
                List list20 = (List) obj;
                Intrinsics.f(list20, "params");
                // Kind 19 is the last variable-length branch; its ListExpression code 11 follows
                // codes 8 to 10, which kinds 10 to 12 use.
                integerExp = new ListExpression(11, list20);
                break;
            case 20:
                List list21 = (List) obj;
                Intrinsics.f(list21, "params");
                if (list21.size() != 3) {
                    EvaluationErrors.fail("Function should have exactly 3 params, but %d were given.", Integer.valueOf(list21.size()));
                    throw null;
                }
                Invokable start = (Invokable) list21.get(0);
                Invokable end = (Invokable) list21.get(1);
                Invokable flags = (Invokable) list21.get(2);
                // Same three-argument shape as kind 0, but TernaryExpression gets code 1; kind 21
                // uses code 2.
                return new TernaryExpression(start, end, flags, 1);
            case 21:
                List list22 = (List) obj;
                Intrinsics.f(list22, "params");
                if (list22.size() != 3) {
                    EvaluationErrors.fail("Function should have exactly 3 params, but %d were given.", Integer.valueOf(list22.size()));
                    throw null;
                }
                Invokable start2 = (Invokable) list22.get(0);
                Invokable end2 = (Invokable) list22.get(1);
                Invokable flags2 = (Invokable) list22.get(2);
                return new TernaryExpression(start2, end2, flags2, 2);
            case 22:
                List list23 = (List) obj;
                Intrinsics.f(list23, "params");
                if (list23.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list23.size()));
                    throw null;
                }
                Invokable value7 = (Invokable) list23.get(0);
                // From kind 22 on, the unary code is the kind minus 4, so 22 gives 18 and 26 gives
                // 22, continuing where kind 18 stopped at 17.
                return new UnaryExpression(value7, 18);
            case 23:
                List list24 = (List) obj;
                Intrinsics.f(list24, "params");
                if (list24.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list24.size()));
                    throw null;
                }
                Invokable value8 = (Invokable) list24.get(0);
                return new UnaryExpression(value8, 19);
            case 24:
                List list25 = (List) obj;
                Intrinsics.f(list25, "params");
                if (list25.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list25.size()));
                    throw null;
                }
                // Only the local name differs from the neighbouring unary branches; the node is
                // built the same way, with code 20.
                Invokable degrees = (Invokable) list25.get(0);
                return new UnaryExpression(degrees, 20);
            case 25:
                List list26 = (List) obj;
                Intrinsics.f(list26, "params");
                if (list26.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list26.size()));
                    throw null;
                }
                Invokable radians = (Invokable) list26.get(0);
                return new UnaryExpression(radians, 21);
            case 26:
                List list27 = (List) obj;
                Intrinsics.f(list27, "params");
                if (list27.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list27.size()));
                    throw null;
                }
                Invokable value9 = (Invokable) list27.get(0);
                return new UnaryExpression(value9, 22);
            // Every unlisted kind lands here and requires exactly one argument, producing
            // UnaryExpression code 23, so an unknown kind still yields a node instead of an error.
            default:
                List list28 = (List) obj;
                Intrinsics.f(list28, "params");
                if (list28.size() != 1) {
                    EvaluationErrors.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list28.size()));
                    throw null;
                }
                Invokable value10 = (Invokable) list28.get(0);
                return new UnaryExpression(value10, 23);
        }
        // Only the ListExpression branches break out of the switch to reach this return; all
        // others return directly.
        return integerExp;
    }
}
