/*
 * Event listener that ignores every event it receives.
 */
package app.core;

public final class EmptyEventListener implements EventListener2 {
    @Override // app.core.EventListener2
    public final void onEvent(Event2 event) {
    }
}
