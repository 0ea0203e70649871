/*
 * Resolves LocalLifecycleOwner once, at class load, by using reflection to look up
 * getLocalLifecycleOwner on the Compose UI class and invoke it. The found value is used only if
 * the method carries no DeprecatedAnnotation, the call succeeds and the result has the expected
 * type. In every other case a FallbackCompositionLocal built with ServiceFactory(17) is used
 * instead, so the field is never null.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result;

public abstract class LifecycleOwnerLocalHolder {
    public static final androidx.compose.runtime.h LocalLifecycleOwner;

    static {
        Object result;
        try {
            // Because the class is loaded by name through LifecycleOwner's class loader, its
            // absence ends in the fallback instead of a linkage error.
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.c(classLoader);
            Class<?> clazz = classLoader.loadClass(
                    "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt");
            Method method = clazz.getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Invoked with a null receiver, since the method is static.
                    Object value = method.invoke(null, new Object[0]);
                    if (value instanceof androidx.compose.runtime.h) {
                        result = (androidx.compose.runtime.h) value;
                        break;
                    } else {
                        result = null;
                        break;
                    }
                }
                Annotation annotation = annotations[i];
                if (annotation instanceof DeprecatedAnnotation) {
                    result = null;
                    break;
                } else {
                    i++;
                }
            }
        } catch (Throwable th) {
            // Any exception from loading, lookup or invocation becomes a failed result and so
            // leads to the fallback.
            result = kotlin.b_2.a(th);
        }
        boolean failed = result instanceof Result.Failure;
        Object value = failed ? null : result;
        if (value == null) {
            ServiceFactory factory = new ServiceFactory(17);
            value = new FallbackCompositionLocal(factory);
        }
        LocalLifecycleOwner = (androidx.compose.runtime.h) value;
    }
}
