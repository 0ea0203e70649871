package app.core;

import android.graphics.ImageDecoder;

/**
 * This {@link android.graphics.ImageDecoder.OnPartialImageListener} does not tolerate
 * partial images and will cause the decoding to fail.
 */
public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
  /**
   * Returning false makes any partially decoded image fail the decode instead of being kept.
   */
  @Override
  public boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
    return false;
  }
}
