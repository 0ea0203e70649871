/*
 * Holds one shared Constants instance, created when this class is initialized.
 */
package app.core;

public abstract class ConstantsHolder {

    public static final Constants INSTANCE = new Constants();

}
