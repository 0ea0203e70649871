/*
 * Abstract source whose single method, getKeyTemplate, yields a KeyTemplate from each subclass.
 */
package app.core;

public abstract class KeyTemplateProvider {
  public abstract KeyTemplate getKeyTemplate();
}
