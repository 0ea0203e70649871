/*
 * Immutable triple that ties a ktor serialization converter to the content type it sends and to a
 * matcher that filters items.
 */
package app.core;

public final class ContentConverterEntry {
    public final io.ktor.serialization.kotlinx.c converter;
    public final HttpContentType contentType;
    public final ContentMatcher itemFilter;

    public ContentConverterEntry(io.ktor.serialization.kotlinx.c converter, HttpContentType contentTypeToSend, ContentMatcher itemFilter) {
        this.converter = converter;
        this.contentType = contentTypeToSend;
        this.itemFilter = itemFilter;
    }
}
