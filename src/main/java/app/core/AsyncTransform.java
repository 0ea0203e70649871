/*
 * Declares one method that turns an input object into a future result.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface AsyncTransform {
    ListenableFuture apply(Object obj) throws IOException, ExecutionException;
}
