/*
 * Runtime-retained annotation carrying an array of string values and a flag that defaults to
 * false.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
