/*
 * Supplies a Cronet request body from a file channel that is opened from the source only on first
 * use. getLength, read and rewind all reach the channel through getChannel, and close releases it
 * only if it was ever opened.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
   public volatile FileChannel channel;
   public final Object lock = new Object();
   public final FileChannelSource source;

   public FileUploadProvider(FileChannelSource source) {
      this.source = source;
   }

   @Override
   public final void close() throws IOException {
      AbstractInterruptibleChannel channel = this.channel;
      if (channel != null) {
         channel.close();
      }

   }

   /**
    * Double-checked locking on the volatile field means concurrent first calls open the channel
    * only once, and later calls skip the lock.
    */
   public final FileChannel getChannel() throws IOException {
      if (this.channel == null) {
         synchronized (this.lock) {
            if (this.channel == null) {
               this.channel = this.source.openChannel();
            }
         }
      }
      return this.channel;
   }

   @Override
   public final long getLength() throws IOException {
      return this.getChannel().size();
   }

   @Override
   public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
      if (byteBuffer.hasRemaining()) {
         FileChannel channel = this.getChannel();
         int read;
         // Keep reading until some bytes arrive or the end of the file is reached.
         for (int total = 0; total == 0; total += read) {
            read = channel.read(byteBuffer);
            if (read == -1) {
               break;
            }
         }

         // false marks this chunk as not final; the total size is reported separately through
         // getLength.
         uploadDataSink.onReadSucceeded(false);
      } else {
         throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
      }
   }

   @Override
   public final void rewind(UploadDataSink uploadDataSink) throws IOException {
      // Seeking back to 0 lets Cronet send the whole body again from the start when it restarts
      // the upload.
      this.getChannel().position(0L);
      uploadDataSink.onRewindSucceeded();
   }
}
