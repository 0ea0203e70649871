/*
 * Context that forwards to a ContextDelegate and keeps a Configuration. getEnvironment and getRoot
 * come straight from the delegate. The constructor makes sure the configuration is loaded, then
 * reads two boolean flags with false as the default.
 */
package app.core;

public final class DelegatingContext extends ForwardingContext {
   public final ContextDelegate delegate;
   public final Configuration config;

   public DelegatingContext(ContextDelegate delegate, Configuration config) {
      super(delegate);
      this.delegate = delegate;
      this.config = config;
      // Loading runs before the flag reads below, so those reads see loaded values.
      config.ensureLoaded();
      ConfigKey primaryKey = ConfigKeys.PRIMARY_FLAG;
      Boolean defaultValue = Boolean.FALSE;
      ((Boolean)config.get(primaryKey, defaultValue)).booleanValue();
      ((Boolean)config.get(ConfigKeys.SECONDARY_FLAG, defaultValue)).booleanValue();
   }

   @Override
   public final ScopeNode getEnvironment() {
      return this.delegate.getEnvironment();
   }

   @Override
   public final ContextDelegate getDelegate() {
      return this.delegate;
   }

   @Override
   public final ScopeNode getRoot() {
      return this.delegate.getRoot();
   }
}
