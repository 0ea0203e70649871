/*
 * A BaseTask subclass that only passes its TaskSource to the parent constructor.
 */
package app.core;

public final class ForwardingTask extends BaseTask {
    public ForwardingTask(TaskSource s) {
        super(s);
    }
}
