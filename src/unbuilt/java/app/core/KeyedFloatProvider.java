/*
 * Coroutine context element that supplies a float and reports a fixed key taken from ElementKeys.
 */
package app.core;

public interface KeyedFloatProvider extends CoroutineContextElement {
   @Override
   default ElementKey getKey() {
       return ElementKeys.KEYED_FLOAT_PROVIDER;
   }
    float getFloatValue();
}
