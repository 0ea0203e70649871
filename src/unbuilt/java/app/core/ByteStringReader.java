/*
 * Declares a final reader that passes its single argument to ByteSequenceReader and adds nothing.
 */
package app.core;

public final class ByteStringReader extends ByteSequenceReader {
    public ByteStringReader(com.google.protobuf.j byteString) {
        super(byteString);
    }
}
