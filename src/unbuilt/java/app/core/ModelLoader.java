/*
 * Holds four loosely typed fields that each constructor fills with a different meaning, serving
 * three jobs. fromBytes starts a model session, gives it a copy of the bytes and reads three
 * metadata values. The LocalModelManager constructor backs a local model load: load resolves and
 * hashes the model file, runs the manager's runner and stores the result and the load time. finish
 * then reports them and rethrows any failure, so load must run first. The EngagementOwner
 * constructor backs engagement timing: recordEngagement measures foreground time against elapsed
 * and timestamp, then restarts the timer kept in state.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.SystemClock;

import dramerex.ByteData;
import dramerex.ModelParseException;
import dramerex.ModelSession;
import dramerex.ModelStateException;
import dramerex.SessionState;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzawr;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zznz;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;

public final class ModelLoader {
  public Object state;
  public long elapsed;
  public long timestamp;
  public final Object owner;

  /**
   * In this load-tracking form, timestamp is the start mark that finish measures from. elapsed
   * stays 0 and state stays null until load runs.
   */
  public ModelLoader(LocalModelManager owner, long timestamp) {
    this.timestamp = timestamp;
    this.owner = owner;
    elapsed = 0L;
    state = null;
  }

  /**
   * In this session form, elapsed and timestamp hold the second and third metadata values and
   * owner holds the cache key string. load, finish and recordEngagement cast owner, so they cannot
   * be used on this form.
   */
  public ModelLoader(ModelSession model, long cacheSize, long cacheCapacity, String cacheKeyBase) {
    this.state = model;
    this.elapsed = cacheSize;
    this.timestamp = cacheCapacity;
    this.owner = cacheKeyBase;
  }

  public static ModelLoader fromBytes(ModelSession model, byte[] model_data, boolean compressed)
      throws ModelParseException, ModelStateException {
    // The session is started before its state is read, because the input data is set on that
    // state.
    model.start();
    SessionState sessionState = model.state;
    int length = model_data.length;
    byte[] copy;
    // The bytes are copied, so later changes to the caller's array never reach the session.
    if (length == 0) {
      copy = new byte[0];
    } else {
      copy = new byte[length];
      System.arraycopy(model_data, 0, copy, 0, length);
    }
    ByteData data = new ByteData(copy);
    sessionState.input.data = data;
    // The list must hold at least three Long values. The first is the seek offset; the next two
    // become elapsed and timestamp.
    List parsed_data = (List) model.readMetadata(Optional.empty());
    long offset = (Long) parsed_data.get(0);
    long cacheSize = (Long) parsed_data.get(1);
    long cacheCapacity = (Long) parsed_data.get(2);
    model.seek(offset, Optional.empty());

    // The key is the fixed prefix, then the encoded token bytes, then "-s" when compressed is
    // true.
    StringBuilder builder = new StringBuilder("3.960507516.");
    byte[] token = ModelSession.createTokenBytes();
    String cacheKeyBase = builder.append(BufferStuff.ENCODER.encode(token)).append(compressed
        ? "-s"
        : "").toString();
    return new ModelLoader(model, cacheSize, cacheCapacity, cacheKeyBase);
  }

  /**
   * Loads the local model, records how long that took and keeps the result.
   *
   * @param localModel desc of local model.
   */
  public boolean load(LocalModelSpec localModel) {
    // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so the method
    // declares no exceptions.
    try {
      LocalModelManager packageCookie = (LocalModelManager) owner;
      PlatformContext platform = packageCookie.platform;

      // Timing starts before path resolution. The stored elapsed therefore covers file access,
      // hashing and request building, but not the runner's load.
      long startTime = SystemClock.elapsedRealtime();
      Context context = platform.getContext();
      CompatHelper logger = LocalModelFiles.LOGGER;
      String assetPath = localModel.assetPath;
      String filePath = localModel.filePath;
      InputStream stream = null;
      ModelDescriptor model;
      // Leaving the resolved block keeps the descriptor just built. Leaving the failed block falls
      // through to a null descriptor, which is still used to build the request.
      resolved: {
        failed: {
          long length;
          // An asset path takes precedence over a file path. With the manifest flag set, either
          // path is resolved first, and a null result counts as failure.
          if (assetPath != null) {
            if (localModel.manifest) {
              assetPath = LocalModelFiles.resolveModelPath(context, assetPath, true);
              if (assetPath == null) {
                break failed;
              }
            }
            // try-with-resources closes the descriptor. An IOException is logged and treated as
            // failure.
            try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(assetPath)) {
              length = fileDescriptor.getLength();
            } catch (IOException e) {
              LocalModelFiles.LOGGER.logError(e, "ModelUtils", "Failed to open model file");
              break failed;
            }
          } else {
            if (filePath == null) {
              LocalModelFiles.LOGGER.logMessage("ModelUtils", "Local model doesn't have any valid path.");
              break failed;
            }
            if (localModel.manifest) {
              filePath = LocalModelFiles.resolveModelPath(context, filePath, false);
              if (filePath == null) {
                break failed;
              }
            }
            // File.length returns 0 for a file that does not exist, so a missing file is not
            // caught here; it fails later when opened.
            length = new File(filePath).length();
          }
          SharedPrefManager prefManager =
              (SharedPrefManager) PlatformContext.getInstance().get(SharedPrefManager.class);
          String path;
          if (assetPath != null) {
            path = assetPath;
          } else {
            if (filePath == null) {
              NullChecks.checkNotNull(null);
              throw null;
            }
            path = filePath;
          }
          String cachedHash;
          // The key joins path and length: path m.tflite of 1024 bytes gives
          // cached_local_model_hash_m.tflite_1024. A file whose size changes is hashed again, but
          // one changed at the same size keeps its cached hash.
          synchronized (prefManager) {
            cachedHash = prefManager.b()
                .getString(String.format("cached_local_model_hash_%1s_%2s", path, Long.valueOf(length)),
                    null);
          }
          // A cached hash avoids reading the whole file again.
          if (cachedHash != null) {
            model = new ModelDescriptor(length, cachedHash, localModel.manifest);
            break resolved;
          }
          try {
            if (assetPath != null) {
              stream = context.getAssets().open(assetPath);
            } else {
              if (filePath == null) {
                NullChecks.checkNotNull(null);
                throw null;
              }
              File file = new File(filePath);
              stream = new FileInputStream(file);
            }
            String hash;
            if (stream != null) {
              hash = LocalModelFiles.computeHash(stream);
            } else {
              hash = null;
            }
            // Only a non-null hash is handed to the preference manager. Otherwise the descriptor
            // gets an empty string in its place.
            if (hash != null) {
              prefManager.c(length, path, hash);
            }
            model = new ModelDescriptor(length, hash == null ? "" : hash, localModel.manifest);
          } catch (IOException e) {
            LocalModelFiles.LOGGER.logError(e, "ModelUtils", "Failed to open model file");
            break failed;
          } finally {
            if (stream != null) {
              try {
                stream.close();
              } catch (IOException e) {
                LocalModelFiles.LOGGER.logError(e, "ModelUtils", "Failed to close model file");
              }
            }
          }
          break resolved;
        }
        model = null;
      }
      // The request is rebuilt on every call, even when the descriptor is null.
      packageCookie.wrapper =
          TransportUtils.buildRequest(packageCookie.deps, model);
      this.elapsed = SystemClock.elapsedRealtime() - startTime;
      LocalModelManager current = (LocalModelManager) owner;
      // The runner is created once per manager and reused. It is cleared after a failed load, so
      // the next call builds a fresh one.
      if (current.runner == null) {
        ModelConfig deps = current.deps;
        Context appContext = current.platform.getContext();
        deps.getClass();
        ModelConfig config = current.deps;
        config.getClass();
        boolean enabled = config.enabled;
        float threshold = config.threshold;
        int maxCount = config.maxCount;
        String cacheNamespace = ModelKeyFactory.INSTANCE.resolve("object-detection-custom");
        RemoteModelConfig remoteModelConfig =
            new RemoteModelConfig(
                true, enabled, threshold, maxCount, localModel, "object-detection-custom",
                cacheNamespace);
        com.google.android.gms.internal.mlkit_vision_internal_vkp.m1 cacheRegistryFactory =
            ModelRegistry.get("vision-internal-vkp");
        ExecutorService executor = ModelCacheManager.EXECUTOR;
        ModelCacheManager cacheManager;
        // Both shared singletons are created lazily under their class locks, the store inside the
        // cache manager's lock, so concurrent first loads create one of each.
        synchronized (ModelCacheManager.class) {
          if (ModelCacheManager.instance == null) {
            ModelStore store;
            synchronized (ModelStore.class) {
              if (ModelStore.instance == null) {
                StoreConfig storeConfig = ModelStoreDefaults.CONFIG;
                ModelStore.instance = new ModelStore(appContext, storeConfig);
              }
              store = ModelStore.instance;
            }
            ExecutorService cacheExecutor = ModelCacheManager.EXECUTOR;
            zzawr helper = new zzawr(appContext);
            RequestTracker tracker = new RequestTracker();
            long firstLimit = ModelCacheManager.firstLimit;
            long secondLimit = ModelCacheManager.secondLimit;
            ModelCacheManager.instance =
                new ModelCacheManager(store, cacheExecutor, helper, tracker, firstLimit, secondLimit);
          }
          cacheManager = ModelCacheManager.instance;
        }
        NullChecks.checkNotNull(cacheManager);
        current.runner =
            new RemoteModelRunner(
                appContext, remoteModelConfig, true, cacheRegistryFactory, cacheManager);
      }

      RemoteModelRunner runner = ((LocalModelManager) owner).runner;
      NullChecks.checkNotNull(runner);
      // state now holds the ModelResult that finish reads.
      ModelResult lastResult = runner.load();
      this.state = lastResult;

      if (!lastResult.success) {
        // A runner whose load failed is released and dropped rather than reused.
        RemoteModelRunner loadedRunner = ((LocalModelManager) owner).runner;
        NullChecks.checkNotNull(loadedRunner);
        loadedRunner.release();
        ((LocalModelManager) owner).runner = null;
      }
      ModelResult result = (ModelResult) this.state;
      NullChecks.checkNotNull(result);
      return result.success;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Records the outcome of the last load and throws its error, if there is one.
   */
  public void finish() {
    try {
      LocalModelManager localModelManager = (LocalModelManager) owner;
      // elapsedMs spans from the construction timestamp to now, while loadTime is the part
      // measured inside load. Both go to recordResult.
      long elapsedMs = SystemClock.elapsedRealtime() - timestamp;
      ModelResult result = (ModelResult) state;
      NullChecks.checkNotNull(result);
      // Success is reported as NO_ERROR, and the method returns without throwing.
      if (result.success) {
        result = (ModelResult) state;
        NullChecks.checkNotNull(result);
        long loadTime = elapsed;
        LocalModelManager.recordResult(localModelManager, zznz.NO_ERROR, result, elapsedMs, loadTime);
        return;
      }
      ModelConfig modelConfig = localModelManager.deps;
      LocalModelSpec unused = modelConfig.model;
      result = (ModelResult) state;
      NullChecks.checkNotNull(result);
      long loadTime = elapsed;
      // Failure is reported as LOCAL_MODEL_INVALID, then the result's error is thrown. With no
      // error attached, the method returns normally.
      LocalModelManager.recordResult(localModelManager, zznz.LOCAL_MODEL_INVALID,
          result, elapsedMs, loadTime);
      result = (ModelResult) state;
      NullChecks.checkNotNull(result);
      MlKitException exception = result.error;
      if (exception != null) {
        throw exception;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean recordEngagement(long screenExposureTime, boolean allowSmallTimes, boolean eventAlreadySent) {
    // owner and state must come from the EngagementOwner constructor, since they are cast to
    // EngagementOwner and EngagementTimer.
    EngagementOwner engagementOwner = (EngagementOwner) owner;
    engagementOwner.initialize();
    engagementOwner.checkReady();
    MeasurementRuntime measurement = (MeasurementRuntime) engagementOwner.runtime;
    boolean active = measurement.isActive();
    MeasurementLog logger = measurement.logger;
    // The wall-clock time of this engagement is saved only while measurement is active; the rest
    // of the method runs either way.
    if (active) {
      PersistedConfig config = measurement.config;
      MeasurementRuntime.checkConfig(config);
      StoredLong lastEngagement = config.lastEngagement;
      measurement.timeSource.getClass();
      lastEngagement.set(System.currentTimeMillis());
    }
    // elapsed holds the exposure time of the last recorded event. For example, elapsed 10000 and
    // exposure 10600 give 600, which is under 1000, so without allowSmallTimes false is returned
    // and no field changes.
    long timeInForeground = screenExposureTime - elapsed;
    if (!allowSmallTimes && timeInForeground < 1000L) {
      MeasurementRuntime.checkLogger(logger);
      logger.verbose.log(timeInForeground, "Screen exposed for less than 1000 ms. Event not sent. time");
      return false;
    }
    // For an event not yet sent, the time is measured from timestamp instead, and timestamp moves
    // forward. Timestamp 5000 and exposure 12000 report 7000 and leave timestamp at 12000.
    if (!eventAlreadySent) {
      timeInForeground = screenExposureTime - timestamp;
      timestamp = screenExposureTime;
    }
    MeasurementRuntime.checkLogger(logger);
    logger.verbose.log(timeInForeground, "Recording user engagement, ms");
    Bundle bundle = new Bundle();
    // The time goes under "_et", alongside the current screen, whose name is requested only when
    // the settings flag is off.
    bundle.putLong("_et", timeInForeground);
    boolean currentScreenNameAvailable = !measurement.settings.flagValue();
    ScreenTracker h = measurement.screenTracker;
    MeasurementRuntime.checkComponent(h);
    EventUtils.addEvent(h.currentScreen(currentScreenNameAvailable), bundle, true);
    // Skipped when the caller says the event was already sent.
    if (!eventAlreadySent) {
      com.google.android.gms.measurement.internal.b_2 p = measurement.eventLogger;
      MeasurementRuntime.checkComponent(p);
      p.v0("auto", "_e", bundle);
    }
    // Each successful call moves elapsed to this exposure time and restarts the timer with the
    // configured engagement delay.
    this.elapsed = screenExposureTime;
    ScheduledTask engagementTimer = (EngagementTimer) state;
    engagementTimer.cancel();
    engagementTimer.schedule((Long) FlagList.engagementDelay.get(null));
    return true;
  }

  /**
   * state gets a timer bound to this loader and the owner's runtime. elapsed and timestamp both
   * start at the current elapsed realtime, so the first measurement counts from construction.
   */
  public ModelLoader(EngagementOwner packageCookie_) {
    this.owner = packageCookie_;
    MeasurementRuntime runtime;
    this.state = new EngagementTimer(this, runtime = (MeasurementRuntime) packageCookie_.runtime, 0);
    runtime.timeSource.getClass();
    timestamp = elapsed = SystemClock.elapsedRealtime();
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves unwrapped. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e); the method never
    // returns.
    throw (T) thrown;
  }
}
