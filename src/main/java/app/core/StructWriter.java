/*
 * Writer whose string and boolean writes may throw IOException and each return a StructWriter, so
 * calls can chain.
 */
package app.core;

import java.io.IOException;

public interface StructWriter {
    StructWriter writeString(String str) throws IOException;

    StructWriter writeBoolean(boolean z) throws IOException;
}
