/*
 * Exposes two text MIME types, plain and html, as constants. Both are built in a static block
 * along with other text subtypes that are not stored in any field.
 */
package app.core;

public abstract class ContentTypes {
    public static final MimeType TEXT_HTML;
    public static final MimeType TEXT_PLAIN;

    static {
        new MimeType("text", "*");
        TEXT_PLAIN = new MimeType("text", "plain");
        new MimeType("text", "css");
        new MimeType("text", "csv");
        TEXT_HTML = new MimeType("text", "html");
        new MimeType("text", "javascript");
        new MimeType("text", "vcard");
        new MimeType("text", "xml");
        new MimeType("text", "event-stream");
    }
}
