/*
 * Fills a HashMap from provider entries, all under the single key RegisteredComponent.class, so
 * only the last entry iterated remains.
 */
package app.core;

import java.util.HashMap;
import java.util.Set;

public final class ProviderRegistry2 {
  public final HashMap providers = new HashMap<>();

  public ProviderRegistry2(Set entries) {
    for (ProviderEntry entry : (Set<ProviderEntry>) entries) {
      entry.getClass();
      this.providers.put(RegisteredComponent.class, entry.provider);
    }
  }

  public ProviderRegistry2() {}
}
