/*
 * Callback contract that receives an integer code, a Throwable and a byte array with each report.
 */
package app.core;

public interface ErrorReporter {
    void report(int code, Throwable error, byte[] data);
}
