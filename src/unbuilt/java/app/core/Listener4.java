/*
 * Callback that consumes EcommerceEvent objects and reports its own name.
 */
package app.core;

public interface Listener4 {
    void accept(EcommerceEvent ecommerceEvent);

    String getName();
}
