/*
 * Callback that receives a raw Set of values.
 */
package app.core;

import java.util.Set;

public interface SetConsumer {
   void accept(Set values);
}
