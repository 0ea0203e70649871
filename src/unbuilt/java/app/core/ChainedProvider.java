/*
 * Connects an UpstreamSource to a TaskScheduler. open wraps the upstream in a new UpstreamSource
 * with the scheduler and the int 0. subscribe wraps each observer in an ObserverContext with the
 * scheduler and the int 1, then attaches it upstream.
 */
package app.core;

public final class ChainedProvider extends BaseSource implements SourceSupplier {
    public final UpstreamSource upstream;
    public final TaskScheduler scheduler;

    public ChainedProvider(UpstreamSource upstream, TaskScheduler scheduler) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public final SourceHandle open() {
        return new UpstreamSource(upstream, this.scheduler, 0);
    }

    @Override
    public final void subscribe(SourceObserver observer) {
        ObserverContext context = new ObserverContext(observer, this.scheduler, 1);
        upstream.attach(context);
    }
}
