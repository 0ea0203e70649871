/*
 * Adapts strings and URLs into inputs that another loader accepts. Kind 0 turns a string into a
 * Uri and forwards it only when the delegate handles it; any other kind wraps the URL in a
 * UrlModel and forwards that. Both kinds claim every input in handles, so rejection happens only
 * in buildLoadData.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class LoaderWrapper implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;

    public LoaderWrapper(ModelLoader modelLoader, int i) {
        this.kind = i;
        this.delegate = modelLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast is only a type check here; an input of another type throws
                // ClassCastException.
                String str = (String) obj;
                return true;
            default:
                URL url = (URL) obj;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Uri uri = null;
                if (!TextUtils.isEmpty(str)) {
                    if (str.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(str));
                    } else {
                        Uri uri2 = Uri.parse(str);
                        // A string with no scheme, e.g. "images/a.png", is also treated as a file
                        // path.
                        if (uri2.getScheme() == null) {
                            uri2 = Uri.fromFile(new File(str));
                        }
                        uri = uri2;
                    }
                }
                // A null or empty string, or a Uri the delegate refuses, yields null.
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, i, i2, options);
            default:
                URL url = (URL) obj;
                return this.delegate.buildLoadData(new UrlModel(url), i, i2, options);
        }
    }
}
