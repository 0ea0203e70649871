package qr.barcode.scanner.anyscan.autolayout.data;

/**
 * Base for components that show a primary and secondary text.
 */
public abstract class DebugData implements ComponentData {
    public abstract String getPrimaryText();

    public abstract String getSecondaryText();
}
