/*
 * Builds a ServiceInstance from the five providers held in a ComponentBinding. The context and
 * both executors are read straight from InstanceProvider instance fields, the name through
 * LazyProvider.get and the options through ScopedProvider.get. Each create call returns a new
 * ServiceInstance.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 {
    public final ComponentBinding dependencies;

    public ServiceFactory2(ComponentBinding dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * The casts fix each provider's type; a binding holding a different provider type throws
     * ClassCastException here.
     */
    public final ServiceInstance create() {
        ComponentBinding dependencies = this.dependencies;
        Context context = (Context) ((InstanceProvider) dependencies.contextProvider).instance;
        String name = (String) ((LazyProvider) dependencies.nameProvider).get();
        ServiceOptions options = (ServiceOptions) ((ScopedProvider) dependencies.optionsProvider).get();
        Executor executor = (Executor) ((InstanceProvider) dependencies.executorProvider).instance;
        Executor secondaryExecutor = (Executor) ((InstanceProvider) dependencies.secondaryExecutorProvider).instance;
        return new ServiceInstance(context, name, options, executor, secondaryExecutor);
    }
}
