/*
 * Groups shared bookkeeping: a cache built with capacity argument 25, an insertion-ordered map of
 * values, an insertion-ordered key set and a volatile closed flag that other threads see as soon
 * as it is written.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry
{


    public final ComposeEmpty cache = new ComposeEmpty(25);

 
    public final LinkedHashMap values = new LinkedHashMap();

    public final LinkedHashSet keys = new LinkedHashSet();

    public volatile boolean closed;

    /**
     * A null argument does nothing; any exception thrown while closing is rethrown wrapped in a
     * RuntimeException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable)
    {
        if(autoCloseable != null)
            try
            {
                HashUtils.closeResource(autoCloseable);
                return;
            }
            catch(Exception exception)
            {
                throw new RuntimeException(exception);
            }
    }


}
