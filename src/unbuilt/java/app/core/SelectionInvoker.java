/*
 * A single Supplier class that performs one of three actions chosen by kind. Kind 0 returns the
 * negation of A. Kind 1 builds a range over the whole current text and applies it. Any other kind
 * runs supplier f if one is set.
 */
package app.core;

public final class SelectionInvoker implements Supplier {
    public final int kind;
    public final androidx.compose.foundation.text.selection.g state;

    public SelectionInvoker(androidx.compose.foundation.text.selection.g manager, int i) {
        this.kind = i;
        this.state = manager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Boolean.valueOf(!this.state.A);
            case 1:
                androidx.compose.foundation.text.selection.g manager = this.state;
                // The range runs from 0 to the text length, for example 0 to 5 for five
                // characters; the result goes to c, into v, and into a copy of t before j(true)
                // runs.
                Segment selectAll = androidx.compose.foundation.text.selection.g.g(manager.p().a, TextRanges.pack(0, manager.p().a.b.length()));
                manager.c.invoke(selectAll);
                manager.v = new SelectionRange(selectAll.selection);
                long selection = selectAll.selection;
                manager.t = Segment.copy(manager.t, null, selection, 5);
                manager.j(true);
                return UnitValue.INSTANCE;
            default:
                Supplier supplier = this.state.f;
                if (supplier != null) {
                    supplier.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}
