/*
 * Declares one method, getResult, which supplies an a63 value.
 */
package app.core;

public interface ResultSource {
    a63 getResult();
}
