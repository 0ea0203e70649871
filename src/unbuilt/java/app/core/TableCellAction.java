/*
 * Callback that composes the held table data. Type 0 calls TableComposables.Table and any other
 * type calls TableComposables.TableRows. The composer is the first argument. The second is unboxed
 * as an Integer but not otherwise used, and the changed flags are always ChangedFlags.update(1).
 */
package app.core;

import qr.barcode.scanner.anyscan.autolayout.data.TableData;

public final class TableCellAction implements Invokable2 {
    public final int type;

    public TableCellAction(TableData tableData, int i, int type) {
        this.type = type;
        this.data = tableData;
    }
    public final TableData data;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (type) {
        case 0:
            TableComposables.Table(this.data, composer, ChangedFlags.update(1));
            break;
        default:
            TableComposables.TableRows(this.data, composer, ChangedFlags.update(1));
            break;
        }
        return Unit.INSTANCE;
    }
}
