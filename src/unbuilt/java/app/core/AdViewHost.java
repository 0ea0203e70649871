/*
 * Ad host that also exposes its size spec and its creative content.
 */
package app.core;

public interface AdViewHost extends AdHost {
    AdSizeSpec getSize();

    dramerex.wf0 getCreativeContent();
}
