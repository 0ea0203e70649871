/*
 * Immutable value pairing an Executor that runs camera work with an Android Handler used for
 * scheduling. Both members are mandatory, and equals, hashCode and toString are all derived from
 * exactly these two fields, so two configs match only when both members are equal.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig {
   public final Executor cameraExecutor;
   public final Handler schedulerHandler;

   /**
    * The executor is checked first, so when both arguments are null the exception names
    * cameraExecutor.
    */
   public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
      if (cameraExecutor != null) {
         this.cameraExecutor = cameraExecutor;
         if (schedulerHandler != null) {
            this.schedulerHandler = schedulerHandler;
         } else {
            throw new NullPointerException("Null schedulerHandler");
         }
      } else {
         throw new NullPointerException("Null cameraExecutor");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         if (other instanceof CameraThreadConfig) {
            CameraThreadConfig config = (CameraThreadConfig)other;
            if (this.cameraExecutor.equals(config.cameraExecutor) && this.schedulerHandler.equals(config.schedulerHandler)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // The executor hash is mixed with 1000003 before the handler hash is XORed in, so the two
      // members do not contribute symmetrically.
      return (this.cameraExecutor.hashCode() ^ 1000003) * 1000003 ^ this.schedulerHandler.hashCode();
   }

   @Override
   public final String toString() {
      return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor + ", schedulerHandler=" + this.schedulerHandler + "}";
   }
}
