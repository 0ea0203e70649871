/*
 * Interface whose resolve takes a class and a ProtoFieldHandler and returns a Resolver2, so calls
 * can be chained.
 */
package app.core;

public interface Resolver2 {
  Resolver2 resolve(Class cls, ProtoFieldHandler encoder);
}
