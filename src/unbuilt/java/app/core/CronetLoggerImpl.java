/*
 * Turns network-engine telemetry into rows written through StatsLogWriter, with one method per
 * event kind. Builder and engine events are flattened field by field: enum ordinals and nullable
 * booleans are mapped to integer codes, and absent config values become -1. Traffic reports first
 * pass a rate limiter that admits at most one per 1000 ms window. A rejected report only bumps a
 * shared counter, and the next admitted report carries that count as its skipped events. Each
 * write runs inside a trace section that is ended on both the normal and the throwing path.
 */
package app.core;

import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.telemetry.OptionalBoolean;
import org.json.JSONException;
import org.json.JSONObject;

public final class CronetLoggerImpl extends TelemetryLogger {
  /**
   * Shared by every thread calling logTrafficReported. Its lock guards windowStart and count,
   * which decide whether a report is admitted.
   */
  public final RateLimiter throttleState;
  /**
   * Throttled traffic reports not yet attached to a written row. An admitted report takes the
   * whole count and zeroes it, and puts it back if its write throws.
   */
  public final AtomicInteger pendingEvents = new AtomicInteger();
  public CronetLoggerImpl() {
    super();
    this.throttleState = new RateLimiter();
  }
  @Override
  public final long nextId() {
    // Draws from [Long.MIN_VALUE + 1, Long.MAX_VALUE - 2) and shifts every draw of -1 or more up
    // by 2. The result is therefore never 0, -1, Long.MIN_VALUE or Long.MAX_VALUE: a draw of -1
    // becomes 1, 0 becomes 2, and -5 stays -5.
    long nextLong = ThreadLocalRandom.current().nextLong(-9223372036854775807L, 9223372036854775805L);
    return nextLong >= -1 ? nextLong + 2 : nextLong;
  }

  @Override
  public final void logEngineBuilderInitialized(CronetEngineBuilderInfo cronetEngineBuilderInfo) {
    // Unlike the other two log methods, this one has no outer catch. A failure here reaches the
    // caller once the section has been ended.
    TraceUtils.beginSection("CronetLoggerImpl#logCronetEngineBuilderInitializedInfo");
    try {
      long timestamp = cronetEngineBuilderInfo.timestamp;
      int ordinal = cronetEngineBuilderInfo.author.ordinal();
      // Author ordinal 0 is written as 1 and ordinal 1 as 2; any other ordinal is written as 0.
      int author = ordinal != 0 ? ordinal != 1 ? 0 : 2 : 1;
      int featureFlags = cronetEngineBuilderInfo.featureFlags;
      int source;
      // Ordinals 1 to 4 keep their value; ordinal 0 and anything past 4 are written as 0.
      switch (cronetEngineBuilderInfo.source.ordinal()) {
        case 1:
          source = 1;
          break;
        case 2:
          source = 2;
          break;
        case 3:
          source = 3;
          break;
        case 4:
          source = 4;
          break;
        default:
          source = 0;
          break;
      }
      // OptionalBoolean converts the possibly null Boolean into the int code the writer takes.
      int enabled = OptionalBoolean.a(cronetEngineBuilderInfo.enabled).b();
      VersionInfo primary = cronetEngineBuilderInfo.primaryConfig;
      int primaryMajor = primary.major;
      int primaryMinor = primary.minor;
      int primaryBuild = primary.build;
      int primaryPatch = primary.patch;
      VersionInfo fallback = cronetEngineBuilderInfo.fallbackConfig;
      // A builder without a fallback config writes -1 for all four fallback version parts. The
      // primary config is read without a null check and must be present.
      int fallbackMajor = fallback == null ? -1 : fallback.major;
      int fallbackMinor = fallback == null ? -1 : fallback.minor;
      int fallbackBuild = fallback == null ? -1 : fallback.build;
      int fallbackPatch = fallback == null ? -1 : fallback.patch;
      int retryCount = cronetEngineBuilderInfo.retryCount;
      StatsLogWriter.writeBuilderInitialized(timestamp, author, featureFlags, source, enabled, primaryMajor, primaryMinor, primaryBuild, primaryPatch, fallbackMajor, fallbackMinor, fallbackBuild, fallbackPatch, retryCount);
    } catch (Throwable th) {
      try {
        Trace.endSection();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
    Trace.endSection();
  }

  @Override
  public final void logEngineCreation(long engineId, EngineCreationInfo info, VersionInfo version) {
    // Any Exception thrown while building or writing the row, including the cache-mode
    // IllegalArgumentException, is swallowed by the outer catch. A bad engine config drops this
    // one event instead of reaching the caller; Errors still propagate.
    try {
      TraceUtils.beginSection("CronetLoggerImpl#writeCronetEngineCreation");
      try {
        // Each lookup below passes a section, a key, a default and the expected type.
        ExperimentalOptions options = new ExperimentalOptions(info.experimentalOptions);
        int major = version.major;
        int minor = version.minor;
        int build = version.build;
        int patch = version.patch;
        boolean quicEnabled = info.quicEnabled;
        boolean http2Enabled = info.http2Enabled;
        int httpCacheMode;
        // Shifts cache modes 0–3 up by one; for example, mode 2 is written as 3. Any other mode
        // throws, and the event is dropped.
        switch (info.httpCacheMode) {
          case 0:
            httpCacheMode = 1;
            break;
          case 1:
            httpCacheMode = 2;
            break;
          case 2:
            httpCacheMode = 3;
            break;
          case 3:
            httpCacheMode = 4;
            break;
          default:
            throw new IllegalArgumentException("Expected httpCacheMode to range from 0 to 3");
        }
        boolean pinningBypassEnabled = info.pinningBypassEnabled;
        boolean networkQualityEnabled = info.networkQualityEnabled;
        boolean brotliEnabled = info.brotliEnabled;
        String optionsString = options.asString();
        // Boolean options default to null and go through OptionalBoolean. Integer options default
        // to -1, so an absent key is written as -1.
        int storeServerConfigs = OptionalBoolean.a((Boolean) options.get("QUIC", "store_server_configs_in_properties", null, Boolean.class)).b();
        int maxServerConfigs = ((Integer) options.get("QUIC", "max_server_configs_stored_in_properties", -1, Integer.class)).intValue();
        int idleTimeout = ((Integer) options.get("QUIC", "idle_connection_timeout_seconds", -1, Integer.class)).intValue();
        int goawayOnIpChange = OptionalBoolean.a((Boolean) options.get("QUIC", "goaway_sessions_on_ip_change", null, Boolean.class)).b();
        int closeOnIpChange = OptionalBoolean.a((Boolean) options.get("QUIC", "close_sessions_on_ip_change", null, Boolean.class)).b();
        int migrateOnNetworkChange = OptionalBoolean.a((Boolean) options.get("QUIC", "migrate_sessions_on_network_change_v2", null, Boolean.class)).b();
        int migrateEarly = OptionalBoolean.a((Boolean) options.get("QUIC", "migrate_sessions_early_v2", null, Boolean.class)).b();
        int disableBidirectional = OptionalBoolean.a((Boolean) options.get("QUIC", "disable_bidirectional_streams", null, Boolean.class)).b();
        int maxHandshakeTime = ((Integer) options.get("QUIC", "max_time_before_crypto_handshake_seconds", -1, Integer.class)).intValue();
        int maxIdleHandshakeTime = ((Integer) options.get("QUIC", "max_idle_time_before_crypto_handshake_seconds", -1, Integer.class)).intValue();
        int recvOptimization = OptionalBoolean.a((Boolean) options.get("QUIC", "enable_socket_recv_optimization", null, Boolean.class)).b();
        int asyncDns = OptionalBoolean.a((Boolean) options.get("AsyncDNS", "enable", null, Boolean.class)).b();
        int staleDns = OptionalBoolean.a((Boolean) options.get("StaleDNS", "enable", null, Boolean.class)).b();
        int staleDelay = ((Integer) options.get("StaleDNS", "delay_ms", -1, Integer.class)).intValue();
        int staleMaxExpired = ((Integer) options.get("StaleDNS", "max_expired_time_ms", -1, Integer.class)).intValue();
        int staleMaxUses = ((Integer) options.get("StaleDNS", "max_stale_uses", -1, Integer.class)).intValue();
        int staleOtherNetwork = OptionalBoolean.a((Boolean) options.get("StaleDNS", "allow_other_network", null, Boolean.class)).b();
        int stalePersist = OptionalBoolean.a((Boolean) options.get("StaleDNS", "persist_to_disk", null, Boolean.class)).b();
        int stalePersistDelay = ((Integer) options.get("StaleDNS", "persist_delay_ms", -1, Integer.class)).intValue();
        int staleOnNameNotResolved = OptionalBoolean.a((Boolean) options.get("StaleDNS", "use_stale_on_name_not_resolved", null, Boolean.class)).b();
        Boolean disableIpv6OnWifi = null;
        JSONObject json = options.json;
        // disable_ipv6_on_wifi is read from the top level of the options JSON rather than through
        // a section lookup, and only when the object has keys. A missing key (JSONException) or a
        // non-boolean value (ClassCastException) leaves it null.
        if (json.length() != 0) {
          try {
            disableIpv6OnWifi = Boolean.class.cast(json.get("disable_ipv6_on_wifi"));
          } catch (JSONException | ClassCastException e) {
            if (Log.isLoggable("w32", 2)) {
              e.getMessage();
            }
          }
        }
        // Besides the parsed options, the row carries the engine's thread priority and this
        // process's uid.
        StatsLogWriter.writeEngineCreated(engineId, major, minor, build, patch, 3, quicEnabled, http2Enabled, httpCacheMode, pinningBypassEnabled, networkQualityEnabled, brotliEnabled, optionsString, storeServerConfigs, maxServerConfigs, idleTimeout, goawayOnIpChange, closeOnIpChange, migrateOnNetworkChange, migrateEarly, disableBidirectional, maxHandshakeTime, maxIdleHandshakeTime, recvOptimization, asyncDns, staleDns, staleDelay, staleMaxExpired, staleMaxUses, staleOtherNetwork, stalePersist, stalePersistDelay, staleOnNameNotResolved, OptionalBoolean.a(disableIpv6OnWifi).b(), info.threadPriority, android.os.Process.myUid());
      } catch (Throwable th) {
        try {
          Trace.endSection();
        } catch (Throwable th2) {
          th.addSuppressed(th2);
        }
        throw th;
      }
      Trace.endSection();
    } catch (Exception e) {
      if (Log.isLoggable("qc1", 3)) {
        e.getMessage();
      }
    }
  }

  @Override
  public final void logTrafficReported(long requestId, TrafficInfo info) {
    RateLimiter limiter = this.throttleState;
    int source = 1;
    boolean throttled = false;
    // The window check and the update happen under one lock, so two concurrent reports cannot both
    // see an open window.
    synchronized (limiter.lock) {
      long now = SystemClock.elapsedRealtime();
      // A report 1000 ms or more after windowStart opens a new window and is admitted as its first
      // event. For example, with windowStart 5000, now 6000 resets the window, while now 5400
      // falls through to the count check.
      if (limiter.windowStart + 1000 <= now) {
        limiter.count = 1;
        limiter.windowStart = now;
      } else {
        int count = limiter.count;
        // A new window starts at count 1, so any further report within that window is throttled.
        if (count >= 1) {
          throttled = true;
        } else {
          limiter.count = count + 1;
        }
      }
    }
    if (throttled) {
      // over the rate limit: carried over to the next report
      this.pendingEvents.incrementAndGet();
      return;
    }
    // Takes every throttled report counted so far and resets the counter, so each dropped report
    // is counted by one written row.
    int skippedEvents = this.pendingEvents.getAndSet(0);
    try {
      TraceUtils.beginSection("CronetLoggerImpl#writeCronetTrafficReported");
      try {
        long requestHeaderSize = info.requestHeaderSize;
        // Sizes are checked before bucketing; anything thrown here is caught at the bottom of the
        // method.
        SizeBuckets.checkNonNegative("Request header size is negative", requestHeaderSize);
        double requestHeaderKb = requestHeaderSize / 1024.0;
        // Header buckets in KiB: 1 for 0–1, 2 for 1–10, 3 for 10–25, 4 for 25–50, 5 for 50–100,
        // and 6 for anything else. Ranges are tried in order, so a value on a shared boundary goes
        // to the first range inRange accepts. For example, 512 bytes is 0.5 KiB and lands in
        // bucket 1.
        int requestHeaderBucket = SizeBuckets.inRange(requestHeaderKb, 0, 1) ? 1 : SizeBuckets.inRange(requestHeaderKb, 1, 10) ? 2 : SizeBuckets.inRange(requestHeaderKb, 10, 25) ? 3 : SizeBuckets.inRange(requestHeaderKb, 25, 50) ? 4 : SizeBuckets.inRange(requestHeaderKb, 50, 100) ? 5 : 6;
        long requestBodySize = info.requestBodySize;
        SizeBuckets.checkNonNegative("Request body size is negative", requestBodySize);
        double requestBodyKb = requestBodySize / 1024.0;
        int requestBodyBucket;
        // An exactly zero body gets its own bucket 1, and any non-zero size under 10 KiB gets 2.
        // For example, a 20480-byte body is 20.0 KiB, misses both tests, and lands in the 10–50
        // bucket 3.
        if (requestBodyKb == 0.0d) {
          requestBodyBucket = 1;
        } else if (requestBodyKb > 0.0d && requestBodyKb < 10.0d) {
          requestBodyBucket = 2;
        } else if (SizeBuckets.inRange(requestBodyKb, 10, 50)) {
          requestBodyBucket = 3;
        } else if (SizeBuckets.inRange(requestBodyKb, 50, 200)) {
          requestBodyBucket = 4;
        } else if (SizeBuckets.inRange(requestBodyKb, 200, 500)) {
          requestBodyBucket = 5;
        } else if (SizeBuckets.inRange(requestBodyKb, 500, 1000)) {
          requestBodyBucket = 6;
        } else {
          // Bodies in the 1000–5000 KiB range get 7, and anything beyond gets 8.
          requestBodyBucket = SizeBuckets.inRange(requestBodyKb, 1000, 5000) ? 7 : 8;
        }
        long responseHeaderSize = info.responseHeaderSize;
        SizeBuckets.checkNonNegative("Response header size is negative", responseHeaderSize);
        double responseHeaderKb = responseHeaderSize / 1024.0;
        // Uses the same six ranges as the request header.
        int responseHeaderBucket = SizeBuckets.inRange(responseHeaderKb, 0, 1) ? 1 : SizeBuckets.inRange(responseHeaderKb, 1, 10) ? 2 : SizeBuckets.inRange(responseHeaderKb, 10, 25) ? 3 : SizeBuckets.inRange(responseHeaderKb, 25, 50) ? 4 : SizeBuckets.inRange(responseHeaderKb, 50, 100) ? 5 : 6;
        long responseBodySize = info.responseBodySize;
        SizeBuckets.checkNonNegative("Response body size is negative", responseBodySize);
        double responseBodyKb = responseBodySize / 1024.0;
        int responseBodyBucket;
        // Uses the same eight buckets as the request body.
        if (responseBodyKb == 0.0d) {
          responseBodyBucket = 1;
        } else if (responseBodyKb > 0.0d && responseBodyKb < 10.0d) {
          responseBodyBucket = 2;
        } else if (SizeBuckets.inRange(responseBodyKb, 10, 50)) {
          responseBodyBucket = 3;
        } else if (SizeBuckets.inRange(responseBodyKb, 50, 200)) {
          responseBodyBucket = 4;
        } else if (SizeBuckets.inRange(responseBodyKb, 200, 500)) {
          responseBodyBucket = 5;
        } else if (SizeBuckets.inRange(responseBodyKb, 500, 1000)) {
          responseBodyBucket = 6;
        } else {
          responseBodyBucket = SizeBuckets.inRange(responseBodyKb, 1000, 5000) ? 7 : 8;
        }
        int statusCode = info.statusCode;
        String protocol = info.negotiatedProtocol;
        MessageDigest digest = ProtocolHasher.digest;
        long protocolHash = 0;
        // Without a digest instance, or with a null or empty protocol, the hash stays 0.
        if (digest != null && protocol != null && !protocol.isEmpty()) {
          byte[] bytes = protocol.getBytes(StandardCharsets.UTF_8);
          if (bytes != null && bytes.length != 0) {
            // Keeps the first eight bytes of the digest, read as a big-endian long.
            protocolHash = ByteBuffer.wrap(digest.digest(bytes)).getLong();
          }
        }
        // Narrowed to int, so a latency above Integer.MAX_VALUE milliseconds wraps.
        int headersLatencyMs = (int) info.headersLatency.toMillis();
        int totalLatencyMs = (int) info.totalLatency.toMillis();
        // Source ordinal 0 keeps the initial 1, ordinal 1 becomes 2, ordinal 2 becomes 3, and any
        // other ordinal becomes 0.
        int ordinal = info.source.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            source = ordinal != 2 ? 0 : 3;
          } else {
            source = 2;
          }
        }
        // The two OptionalBoolean.a(Boolean.FALSE) slots and the two zeros are fixed values, not
        // taken from info.
        StatsLogWriter.writeTrafficReported(requestId, requestHeaderBucket, requestBodyBucket, responseHeaderBucket, responseBodyBucket, statusCode, protocolHash, headersLatencyMs, totalLatencyMs, skippedEvents, source, info.errorCode, info.quicErrorCode, info.failureReason, OptionalBoolean.a(Boolean.FALSE).b(), OptionalBoolean.a(info.socketReused).b(), info.connectionCount, 0, 0, OptionalBoolean.a(Boolean.FALSE).b(), info.callingUid, 3);
      } catch (Throwable th) {
        try {
          Trace.endSection();
        } catch (Throwable th2) {
          th.addSuppressed(th2);
        }
        throw th;
      }
      Trace.endSection();
    } catch (Exception e) {
      // A failed write puts the taken skipped count back, so the next admitted report still
      // includes it. The current report itself is not added.
      this.pendingEvents.addAndGet(skippedEvents);
      if (Log.isLoggable("qc1", 3)) {
        e.getMessage();
      }
    }
  }
}
