/*
 * Task step that registers a pending completion source with a ServiceClient and then connects to
 * the service for the given request, all while holding the client's lock.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectOperation extends ServiceTask {
    public final TaskCompletionSource taskSource;
    public final ServiceRequest request;
    public final ServiceClient client;

    public ServiceConnectOperation(ServiceClient client, TaskCompletionSource source, TaskCompletionSource connectSource, ServiceRequest request) {
        super(source);
        this.taskSource = connectSource;
        this.request = request;
        this.client = client;
    }

    @Override
    public final void execute() {
        synchronized (this.client.lock) {
            ServiceClient client = this.client;
            TaskCompletionSource source = this.taskSource;
            // The source is registered and given a completion listener before connecting.
            // connectionCount goes up on every call; a count already above 0 only adds a log line,
            // and connect still runs.
            client.pendingSources.add(source);
            source.getTask().addOnCompleteListener(new SourceCompletionListener(client, source, 4));
            if (this.client.connectionCount.getAndIncrement() > 0) {
                this.client.logger.log("Already connected to the service.");
            }
            ServiceClient.connect(this.client, request);
        }
    }
}
