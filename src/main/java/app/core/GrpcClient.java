/*
 * Plain holder of one dialog layout's views. The bind code creates it with a layout kind and then
 * assigns the seven public Object fields. The dialog casts each field back to its view type when
 * it uses it.
 */
package app.core;

/**
 * View holder of layout dialog_push_common, built by PushDialogFragment's inline bind code: root is the
 * dialog's card (container); first to sixth are the cancel button, the card, the head image, the message,
 * the primary and the secondary button, which the dialog casts to their types.
 */
public final class GrpcClient {
    /**
     * Every view field stays null until the bind code assigns it. Nothing in this class checks or
     * casts the values.
     */
    public Object root;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /** The layout it was made for: 0 dialog_push_common. */
    public final int kind;

    public GrpcClient(int kind) {
        this.kind = kind;
    }
}
