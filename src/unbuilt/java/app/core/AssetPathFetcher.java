/*
 * Glide data fetcher that opens one asset from an AssetManager: kind 0 opens an
 * AssetFileDescriptor, and any other kind opens an InputStream. The opened object goes to the
 * callback and is kept in data so that cleanup can close it. getDataClass, loadData and cleanup
 * switch on the same kind, so the declared type matches the object that is opened and closed.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class AssetPathFetcher implements DataFetcher {
   /**
    * Set only after a successful open, so cleanup before loadData, or after a failed load, closes
    * nothing.
    */
   public Object data;
   // 0 opens an AssetFileDescriptor, any other value an InputStream
   public final int kind;
   public final AssetManager assetManager;
   public final String assetPath;

   public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
      this.kind = kind;
      this.assetManager = assetManager;
      this.assetPath = assetPath;
   }

   @Override
   public final Class getDataClass() {
      switch (kind) {
         case 0:
            return AssetFileDescriptor.class;
         default:
            return InputStream.class;
      }
   }

   @Override
   public final void cleanup() {
      Object data = this.data;
      if (data == null) {
         return;
      }

      // A failure while closing is ignored.
      try {
         switch (kind) {
            case 0:
               ((AssetFileDescriptor) data).close();
               break;
            default:
               ((InputStream) data).close();
               break;
         }
      } catch (IOException e) {
      }

   }

   /**
    * cancel has no effect; a load in progress runs to completion.
    */
   @Override
   public final void cancel() {
   }

   @Override
   public final DataSource getDataSource() {
      return DataSource.LOCAL;
   }

   @Override
   public final void loadData(Priority priority, DataCallback callback) {
      try {
         AssetManager assetManager = this.assetManager;
         String assetPath = this.assetPath;
         Object result;
         switch (kind) {
            case 0:
               result = assetManager.openFd(assetPath);
               break;
            default:
               result = assetManager.open(assetPath);
               break;
         }
         this.data = result;
         callback.onDataReady(result);
      } catch (IOException e) {
         Log.isLoggable("AssetPathFetcher", 3);
         // On failure, data is not assigned and the IOException is passed to the callback.
         callback.onLoadFailed(e);
      }

   }
}
