/*
 * Context menu entry holding a label, a leading icon resource id and the action to invoke. The
 * entry's key is kept by ContextMenuEntry.
 */
package app.core;

public final class TextContextMenuItem extends ContextMenuEntry {

    public final String label;
    public final int leadingIconRes;
    public final Invokable action;

    public TextContextMenuItem(String label, Invokable action, int leadingIconRes, Object key) {
        super(key);
        this.label = label;
        this.leadingIconRes = leadingIconRes;
        this.action = action;
    }

    @Override
    public final String toString() {
        // Prints the key, the quoted label and the icon id. CommonUtil.appendAndClose receives the
        // builder, the icon id and the closing ')'.
        return CommonUtil.appendAndClose(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label)
                .append("\", leadingIcon="), this.leadingIconRes, ')');
    }
}
