/*
 * Shares one RandomAccessFile among views opened at given positions, counting how many were handed
 * out. close marks the file closed and releases it only when the count is zero. openView and size
 * throw IllegalStateException once it is closed. The ReentrantLock guards closed and refCount,
 * while the file itself is used under this object's monitor.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
   public boolean closed;
   public final RandomAccessFile file;
   public final ReentrantLock lock;
   /**
    * Views opened so far and still counted; close leaves the file open while this is above zero.
    */
   public int refCount;

   public RefCountedFile(RandomAccessFile file) {
      this.lock = new ReentrantLock();
      this.file = file;
   }

   @Override
   public final void close() throws IOException {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         // A repeated close returns here, so this method closes the file at most once.
         if (this.closed) {
            return;
         }

         this.closed = true;
         // Open views keep the file alive.
         if (this.refCount != 0) {
            return;
         }
      } finally {
         lock.unlock();
      }

      // The file is closed after the lock is released, under the same monitor that guards length
      // reads, so a close never overlaps a size read.
      synchronized(this) {
         this.file.close();
      }
   }

   public final FileSource openView(long position) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }

         // The count goes up under the lock, so a concurrent close sees this view and leaves the
         // file open.
         ++this.refCount;
      } finally {
         lock.unlock();
      }

      return new FileSource(this, position);
   }

   public final long size() throws IOException {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }
      } finally {
         lock.unlock();
      }

      long length;
      synchronized(this) {
         // Length is read outside the lock, so a close that starts after the check above can run
         // before this read.
         length = this.file.length();
      }
      return length;
   }
}
