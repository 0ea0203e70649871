/*
 * Pairs a file output stream with the file it writes to. The stream goes to StreamBase, and the
 * file is exposed through FileSource.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputHolder extends StreamBase implements FileSource {
    public final FileOutputStream stream;
    public final File file;
    public FileOutputHolder(FileOutputStream stream, File file) {
        super(stream);
        this.stream = stream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
