/*
 * Remembers each message passed in, in one set held by MessageLog, so a repeated message returns
 * at once without being added again.
 */
package app.core;

import java.util.HashSet;

public abstract class ErrorLogger {
    public static final MessageLog logger = new MessageLog();

    // Only makes sure the class and its logger are initialized.
    public static void init() {
    }

    public static void logOnce(String message) {
        // Both methods share this set, so a message already seen by one is also skipped by the
        // other.
        HashSet loggedMessages = MessageLog.loggedMessages;
        if (loggedMessages.contains(message)) {
            return;
        }
        loggedMessages.add(message);
    }

    public static void logOnceWithThrowable(String message, Throwable throwable) {
        HashSet loggedMessages = MessageLog.loggedMessages;
        if (loggedMessages.contains(message)) {
            return;
        }
        loggedMessages.add(message);
    }
}
