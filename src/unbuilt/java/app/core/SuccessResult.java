/*
 * TaskResult whose only behavior is printing itself as "SUCCESS".
 */
package app.core;

public final class SuccessResult extends TaskResult {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
