/*
 * A single hook that may replace a link's url just before it is opened.
 */
package app.core;

/** Rewrites a link's url before it is opened; an empty result keeps the original url. */
public interface UrlRewriter {
    String rewrite(String url);
}
