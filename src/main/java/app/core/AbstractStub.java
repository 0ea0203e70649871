/*
 * Empty abstract base class with no members that subclasses can extend.
 */
package app.core;

public abstract class AbstractStub {}
