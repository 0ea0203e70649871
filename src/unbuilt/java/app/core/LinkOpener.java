package app.core;

import androidx.compose.ui.platform.AndroidUriHandler;

public final class LinkOpener {
    public final UriOpener uriHandler;
    public final UrlRewriter urlTransformer;

    public LinkOpener(UrlRewriter urlTransformer, UriOpener uriHandler) {
        this.urlTransformer = urlTransformer;
        this.uriHandler = uriHandler;
    }

    /**
     * Only TextSpan links carry a url; other links do nothing.
     */
    public final void openLink(Link link) {
        String str;
        UriOpener uriOpener = this.uriHandler;
        NullGuards.requireParam(link, "link");
        if (link instanceof TextSpan) {
            str = ((TextSpan) link).url;
        } else {
            str = null;
        }
        if (str != null) {
            UrlRewriter rewriter = this.urlTransformer;
            if (rewriter != null) {
                String strA = rewriter.rewrite(str);
                // An empty rewrite result keeps the original url rather than opening an empty one.
                if (strA.length() <= 0) {
                    strA = null;
                }
                if (strA != null) {
                    str = strA;
                }
            }
            try {
                ((AndroidUriHandler) uriOpener).openUri(str);
            } catch (Throwable th) {
                String message = TextJoiner.join("Could not open the provided url: ", str, " // ", th.getMessage());
                System.out.println((Object) message);
            }
        }
    }
}
