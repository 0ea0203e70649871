/*
 * Holds one JavaScript reply proxy boundary object in a final field, set once at construction.
 */
package app.core;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyHolder {
  public final JsReplyProxyBoundaryInterface proxy;

  public ReplyProxyHolder(JsReplyProxyBoundaryInterface proxy) {
    this.proxy = proxy;
  }
}
