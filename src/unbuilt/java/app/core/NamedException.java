/*
 * A final exception that passes both strings unchanged to BaseNamedException.
 */
package app.core;

public final class NamedException extends BaseNamedException {
    public NamedException(String string, String string2) {
        super(string, string2);
    }
}
