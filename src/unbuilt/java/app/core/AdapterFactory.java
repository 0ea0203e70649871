/*
 * Base for factories that build an Adapter from a type, its annotations and a Config; the optional
 * variant returns null unless overridden.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AdapterFactory {
    public abstract Adapter createAdapter(Type type, Annotation[] annotationArr, Config config);

    public Adapter getOptionalAdapter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Config config) {
        return null;
    }
}
