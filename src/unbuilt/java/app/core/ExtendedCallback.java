/*
 * Extends BaseCallback without declaring any further methods.
 */
package app.core;

public interface ExtendedCallback extends BaseCallback {}
