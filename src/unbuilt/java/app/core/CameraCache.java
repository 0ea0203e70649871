/*
 * Caches camera characteristics per camera id, loading each entry once through a camera manager
 * chosen for the running API level. create picks the manager and wraps it in a cache.
 * getCharacteristics then serves repeated lookups from a map that is shared across threads.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

/** Caches CameraCharacteristics to avoid expensive lookups. */
public final class CameraCache {
  public final CompatHelper cameraManager;
  /**
   * Maps camera id strings to CameraCharacteristicsWrapper, with initial capacity 4. Every access
   * synchronizes on the map itself.
   */
  public final ArrayMap characteristicsCache = new ArrayMap(4);
  public CameraCache(CompatHelper cameraManager) {
    this.cameraManager = cameraManager;
  }
  /** Creates a cache backed by the camera manager that fits the running API level. */
  public static CameraCache create(Context context, Handler compatHandler) {
    CompatHelper cameraManagerApi28;
    // Checks run from the newest level down: 30 and above, 29, and 28 each get their own manager.
    boolean atLeast30 = Build.VERSION.SDK_INT >= 30;
    if (atLeast30) {
      cameraManagerApi28 = new CameraManagerApi30(context, null);
    } else {
      boolean atLeast29 = Build.VERSION.SDK_INT >= 29;
      if (atLeast29) {
        cameraManagerApi28 = new CameraManagerApi29(context, null);
      } else {
        boolean atLeast28 = Build.VERSION.SDK_INT >= 28;
        // Below 28 the base CompatHelper is used. The handler is only used in this branch, wrapped
        // in an adapter.
        cameraManagerApi28 = (atLeast28
        			  ? new CameraManagerApi28(context, null)
        			  : new CompatHelper(
        			  context, new CameraHandlerAdapter(compatHandler)));
      }
    }
    return new CameraCache(cameraManagerApi28);
  }
  /** Returns camera characteristics from cache (or loads from camera-manager). */
  public final CameraCharacteristicsWrapper getCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
    CameraCharacteristicsWrapper cameraCharacteristics;
    // Lookup and load share one lock, so two threads asking for the same id load it once. The lock
    // is held during the manager call, so lookups for other ids wait too.
    synchronized (this.characteristicsCache) {
      cameraCharacteristics = (CameraCharacteristicsWrapper) this.characteristicsCache.get(cameraId);
      // Nothing is stored when loading fails, so the next call for that id tries again.
      if (cameraCharacteristics == null) {
        try {
          CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(cameraId);
          cameraCharacteristics = new CameraCharacteristicsWrapper(characteristics, cameraId);
          this.characteristicsCache.put(cameraId, cameraCharacteristics);
        } catch (AssertionError e) {
          throw new CameraAccessExceptionCompat(e.getMessage(), e);
        }
      }
    }
    return cameraCharacteristics;
  }
}
