/*
 * Supplies one of two objects from a component graph: kind 0 returns the service and any other
 * kind returns the flowable.
 */
package app.core;

public final class ProvidedSupplier implements InstanceProvider {
    public final int kind;
    public final ComponentGraph owner;

    public ProvidedSupplier(ComponentGraph graph, int i) {
        this.kind = i;
        this.owner = graph;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ProvidedService service = (ProvidedService) this.owner.serviceProvider.get();
                // Each branch checks the provider's result for null before returning it.
                ProvisionChecks.checkNotNull(service);
                return service;
            default:
                io.reactivex.internal.operators.flowable.h flowable = (io.reactivex.internal.operators.flowable.h) this.owner.flowableProvider.get();
                ProvisionChecks.checkNotNull(flowable);
                return flowable;
        }
    }
}
