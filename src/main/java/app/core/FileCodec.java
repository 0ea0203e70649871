/*
 * Declares the handled type, loading an object from a file, and saving an object.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
    Class getType();

    Object load(File file) throws FileNotFoundException;

    void save(Object obj) throws IOException;
}
