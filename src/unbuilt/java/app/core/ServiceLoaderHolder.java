/*
 * Builds, when the class loads, a list holding one new ServiceProvider by passing it through an
 * iterator and a sequence.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
        } catch (Throwable th) {
            // Any failure while creating the provider is rethrown as ServiceConfigurationError, so
            // the class fails to initialize.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        NullChecks.checkExpression(iterator, "iterator(...)");
        services = SequenceUtils.toList(SequenceUtils.asSequence(iterator));
    }
}
