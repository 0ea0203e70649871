/*
 * Base for transformations that make a new bitmap from a resource's bitmap. Subclasses supply
 * transformBitmap. transform first checks the requested size and resolves the Integer.MIN_VALUE
 * markers against the source bitmap. It then gets the bitmap pool from Glide, runs the subclass,
 * and returns either the original resource or a pooled wrapper around the new bitmap.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation {
   public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

   @Override
   public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
      // Dimensions that fail this check throw IllegalArgumentException before any bitmap or pool
      // work.
      if (Util.isValidDimensions(outWidth, outHeight)) {
         BitmapPool pool = com.bumptech.glide.Glide.get(context).bitmapPool;
         Bitmap toTransform = (Bitmap)resource.get();
         // Integer.MIN_VALUE stands for the bitmap's own size.
         int targetWidth = outWidth;
         if (outWidth == Integer.MIN_VALUE) {
            targetWidth = toTransform.getWidth();
         }

         int targetHeight = outHeight;
         if (outHeight == Integer.MIN_VALUE) {
            targetHeight = toTransform.getHeight();
         }

         // For example, a 300x200 source with outWidth MIN_VALUE and outHeight 100 asks the
         // subclass for 300x100.
         Bitmap transformed = this.transformBitmap(pool, toTransform, targetWidth, targetHeight);
         Resource result;
         // If the subclass returns the same bitmap, the caller's resource comes back as is, so no
         // second wrapper is made around one bitmap.
         if (toTransform.equals(transformed)) {
            result = resource;
         } else {
            // A new bitmap is wrapped together with the pool it came from.
            result = BitmapResource.obtain(transformed, pool);
         }

         return result;
      } else {
         throw new IllegalArgumentException(MathHelper.formatWithInts(outWidth, outHeight, "Cannot apply transformation on width: ", " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
      }
   }
}
