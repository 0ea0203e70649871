/*
 * Holds the views of several layouts in one class: each constructor fills only the fields its
 * layout has, and every other field stays null, or 0 for kind.
 */
package app.core;

/**
 * View holder built by inline bind code: layout fragment_permission_dialog (PermissionDialogFragment),
 * layout_component_dynamic (CollapsableMarkdownComponent) or item_discovery_grid (DiscoveryAdapter,
 * kind 19), or the rate dialog's views (RateDialog). Fields are untyped like the other merged holders; callers cast them.
 */
public final class ComponentBinding {
    public Object root;
    public Object action;
    public Object button;
    public Object container;
    public Object message;
    /** The same TextView as message. */
    public Object messageText;
    public Object scannerImage;
    public Object title;
    public Object content;
    public Object markdown;
    public Object topLayout;
    public Object desc;
    public Object image;
    public Object label;
    /** The rate dialog's stars (RatingBarSvg). */
    public Object ratingBar;
    /** Layout of the merged holder, given only by the item_discovery_grid constructor (19). */
    public int kind;

    /**
     * This constructor stores message in both message and messageText, so either name reaches the
     * same view; kind stays 0.
     */
    public ComponentBinding(Object root, Object action, Object button, Object container, Object message, Object scannerImage, Object title) {
        this.root = root;
        this.action = action;
        this.button = button;
        this.container = container;
        this.message = message;
        this.messageText = message;
        this.scannerImage = scannerImage;
        this.title = title;
    }

    /**
     * This constructor sets only root, action, content, markdown and topLayout; title, message and
     * the rest stay null.
     */
    public ComponentBinding(Object root, Object action, Object content, Object markdown, Object topLayout) {
        this.root = root;
        this.action = action;
        this.content = content;
        this.markdown = markdown;
        this.topLayout = topLayout;
    }

    /**
     * This is the only constructor that sets kind; no constructor sets ratingBar, which stays null
     * until it is assigned directly.
     */
    public ComponentBinding(Object root, Object desc, Object image, Object label, Object title, int kind) {
        this.root = root;
        this.desc = desc;
        this.image = image;
        this.label = label;
        this.title = title;
        this.kind = kind;
    }
}
