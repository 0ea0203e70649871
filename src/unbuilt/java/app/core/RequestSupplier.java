package app.core;

public interface RequestSupplier {
    /**
     * Single-method source of dramerex.wc1 values.
     */
    dramerex.wc1 getRequest();
}
