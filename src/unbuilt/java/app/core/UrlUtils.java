package app.core;

public abstract class UrlUtils {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Resolve the type info for the response adapter attribute; a missing reflected type is tolerated.
        ReflectionHelper.classOf(ResponseAdapter.class);
        try {
            ReflectionHelper.typeOf(ResponseAdapter.class);
        } catch (Throwable ignored) {
        }
        if (StringChecks.isBlank("ResponseAdapterAttributeKey")) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }

    public static final void openUrl(UrlHolder urlHolder, String urlString) {
        NullChecks.checkNotNullParameter(urlString, "urlString");
        UrlOpener.takeFrom(urlHolder.urlBuilder, urlString);
    }
}
