/*
 * Opens links from Compose text and from plain strings. openLink accepts only URL annotations,
 * lets the optional rewriter replace the address, and hands the result to the UriHandler. The
 * static helpers launch VIEW intents, and openStore falls back to openUrl when the store app
 * cannot take the intent.
 */
package app.core;

import androidx.compose.ui.platform.AndroidUriHandler;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.LinkAnnotation;
import kotlin.jvm.internal.Intrinsics;

public final class LinkOpener {
    public final UriHandler uriHandler;
    public final UrlRewriter urlTransformer;

    public LinkOpener(UrlRewriter urlTransformer, UriHandler uriHandler) {
        this.urlTransformer = urlTransformer;
        this.uriHandler = uriHandler;
    }

    public final void openLink(LinkAnnotation link) {
        String str;
        UriHandler uriOpener = this.uriHandler;
        Intrinsics.checkNotNullParameter(link, "link");
        // Non-URL annotations, such as clickable ones, yield null and are ignored.
        if (link instanceof LinkAnnotation.Url) {
            str = ((LinkAnnotation.Url) link).getUrl();
        } else {
            str = null;
        }
        if (str != null) {
            UrlRewriter rewriter = this.urlTransformer;
            if (rewriter != null) {
                String strA = rewriter.rewrite(str);
                // An empty rewrite result keeps the original URL rather than opening an empty
                // string.
                if (strA.length() <= 0) {
                    strA = null;
                }
                if (strA != null) {
                    str = strA;
                }
            }
            // Any throwable, including one raised when the handler is not an AndroidUriHandler, is
            // printed to standard output and not rethrown.
            try {
                ((AndroidUriHandler) uriOpener).openUri(str);
            } catch (Throwable th) {
                String message = "Could not open the provided url: " + str + " // " + th.getMessage();
                System.out.println((Object) message);
            }
        }
    }

    /** Opens url in the browser; does nothing when no app can show it. */
    public static void openUrl(android.content.Context context, String url) {
        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
        }
    }

    /** Opens the store page of packageName: the Play Store app first, then the web listing. */
    public static void openStore(android.content.Context context, String packageName) {
        // Setting the package sends the market URI only to the Play Store app; when that app is
        // absent, startActivity throws and the web fallback runs.
        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("market://details?id=" + packageName)).setPackage("com.android.vending");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
