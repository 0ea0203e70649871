/*
 * Connect step for a service client: under the client's lock it records its task source as
 * pending, attaches a completion listener to that task, counts the connection and then binds the
 * delegate task through ServiceClient.bind.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends ConnectTask {

    public final ConnectTask delegate;
    public final ServiceClient client;
    public final TaskCompletionSource taskSource;


    public ServiceConnectTask(ServiceClient client, TaskCompletionSource taskSource,
                              final TaskCompletionSource localTaskSource, ConnectTask delegate) {
        // The superclass gets the first task source while the field keeps localTaskSource; the two
        // are separate parameters.
        super(taskSource);
        this.client = client;
        this.taskSource = localTaskSource;
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        synchronized (this.client.lock) {
            final ServiceClient serviceClient2 = this.client;
            TaskCompletionSource taskCompletionSource = this.taskSource;
            final TaskCompletionSource taskCompletionSource2 = taskCompletionSource;
            serviceClient2.pendingTasks.add(taskCompletionSource2);
            taskCompletionSource2.getTask().addOnCompleteListener(new TaskCompleteListener(serviceClient2, taskCompletionSource2, 0));
            // getAndIncrement returns the count from before this call, so the message is logged
            // only when it was already above 0.
            if (this.client.connectCount.getAndIncrement() > 0) {
                this.client.logger.info("Already connected to the service.");
            }
            // Binding happens even when already connected, still inside the lock.
            ServiceClient.bind(this.client, delegate);
        }
    }
}
