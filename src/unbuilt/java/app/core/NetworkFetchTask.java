/*
 * Loads an animation composition on a worker thread, choosing the path by taskType. Type 0 gets
 * the shared fetcher, looks for a cached file for the source when a cacheKey is given, and parses
 * it as zip, gzip or JSON. On a miss or a failed parse it downloads the source, treats a non-2xx
 * status as failure, parses the body and closes the response. A successful composition is then
 * stored in CompositionCache under cacheKey. Any other taskType loads from assets, and anything
 * thrown escapes call() as-is.
 */
package app.core;

import android.content.Context;
import android.util.Pair;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class NetworkFetchTask implements Callable {
    public final int taskType;
    public final Context context;
    public final String source;
    public final String cacheKey;

    /**
     * A null cacheKey turns off both the cache read and the final CompositionCache write for type
     * 0.
     */
    public NetworkFetchTask(Context context, String str, String str2, int i) {
        this.taskType = i;
        this.context = context;
        this.source = str;
        this.cacheKey = str2;
    }

    @Override
    public final Object call() {
        try {
            switch (this.taskType) {
                case 0:
                    {
                        Context context = this.context;
                        String source = this.source;
                        String cacheKey = this.cacheKey;
                        // Double-checked creation: the second read inside the lock stops two
                        // threads that both saw null from each building and publishing their own
                        // fetcher.
                        LottieFetcher fetcher = FetcherHolder.fetcher;
                        if (fetcher == null) {
                            synchronized (LottieFetcher.class) {
                                fetcher = FetcherHolder.fetcher;
                                if (fetcher == null) {
                                    fetcher = new LottieFetcher(FetcherHolder.createCache(context), new FetcherFactory(13));
                                    FetcherHolder.fetcher = fetcher;
                                }
                            }
                        }
                        // Starts as success and drops to 0 on a non-2xx status or when reading the
                        // status throws.
                        int success = 1;
                        FetchResponse response = null;
                        AnimationComposition cached;
                        if (cacheKey != null) {
                            NetworkCache cache = (NetworkCache) fetcher.cache;
                            Pair pair;
                            // Labeled blocks: any break out of cacheMiss reaches pair = null,
                            // while a found and opened file breaks out of cacheLookup with its
                            // pair, skipping that assignment. A missing file and one that vanishes
                            // before opening both count as a miss.
                            cacheLookup: {
                                cacheMiss: {
                                    File file;
                                    FileInputStream stream;
                                    try {
                                        file = cache.getCachedFile(source);
                                        if (file == null) {
                                            break cacheMiss;
                                        }
                                        stream = new FileInputStream(file);
                                    } catch (FileNotFoundException e) {
                                        break cacheMiss;
                                    }
                                    // Chosen by suffix: "a.zip" is ZIP, "a.gz" is GZIP, and any
                                    // other name, such as "a.json", is JSON.
                                    FileExtension extension = file.getAbsolutePath().endsWith(".zip")
                                            ? FileExtension.ZIP
                                            : file.getAbsolutePath().endsWith(".gz") ? FileExtension.GZIP
                                            : FileExtension.JSON;
                                    file.getAbsolutePath();
                                    LottieLog.trace();
                                    pair = new Pair<>(extension, stream);
                                    break cacheLookup;
                                }
                                pair = null;
                            }
                            if (pair != null) {
                                FileExtension first = (FileExtension) pair.first;
                                InputStream second = (InputStream) pair.second;
                                int ordinal = first.ordinal();
                                FetchResult parsed;
                                // Ordinal 1 is read through a zip stream and ordinal 2 through a
                                // gzip stream; every other ordinal is parsed as plain JSON. This
                                // depends on FileExtension's declaration order.
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        parsed = CompositionFactory.fromJsonReader(JsonReaders.of(second), cacheKey);
                                    } else {
                                        try {
                                            parsed = CompositionFactory.fromJsonReader(JsonReaders.of(new GZIPInputStream(second)), cacheKey);
                                        } catch (IOException e) {
                                            // A bad gzip stream becomes a failed result rather
                                            // than an exception, so the task falls through to the
                                            // network.
                                            parsed = new FetchResult(e);
                                        }
                                    }
                                } else {
                                    parsed = CompositionFactory.fromZipStream(context, new ZipInputStream(second), cacheKey);
                                }
                                // A failed parse gives a null value here, so the task downloads
                                // the source instead of returning the error.
                                cached = parsed.value;
                                if (cached == null) {
                                    cached = null;
                                }
                            } else {
                                cached = null;
                            }
                        } else {
                            cached = null;
                        }
                        FetchResult result;
                        fetchDone: {
                            if (cached != null) {
                                result = new FetchResult(cached);
                            } else {
                                LottieLog.trace();
                                LottieLog.trace();
                                try {
                                    try {
                                        response = FetcherFactory.open(source);
                                        HttpURLConnection connection = (HttpURLConnection) response.connection;
                                        try {
                                            // Integer division keeps only the status class: 200
                                            // and 204 give 2 and pass, while 304 gives 3 and 404
                                            // gives 4 and fail.
                                            if (connection.getResponseCode() / 100 != 2) {
                                                success = 0;
                                            }
                                        } catch (IOException e) {
                                            success = 0;
                                        }
                                        if (success != 0) {
                                            result = fetcher.fromInputStream(context, source, connection.getInputStream(), connection.getContentType(), cacheKey);
                                            AnimationComposition fetched = result.value;
                                            LottieLog.trace();
                                        } else {
                                            // A failed status still yields a result object
                                            // carrying response.errorMessage(), not a thrown
                                            // exception.
                                            result = new FetchResult(new IllegalArgumentException(response.errorMessage()));
                                        }
                                    } catch (Exception e) {
                                        // Any exception becomes a failed result. When open itself
                                        // failed, response is null and fetchDone is left at once,
                                        // skipping the close below.
                                        result = new FetchResult(e);
                                        if (response == null) {
                                            break fetchDone;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // For throwables that are not Exceptions, the response is
                                    // closed when it exists and the throwable is rethrown.
                                    Throwable failure = e;
                                    if (response != null) {
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            response.close();
                                        } catch (IOException e2) {
                                            LottieLog.warn("LottieFetchResult close failed ", e2);
                                        }
                                    }
                                    throw failure;
                                }
                                // Normal path: close the response; a close failure is only logged
                                // and the computed result is still returned.
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    response.close();
                                } catch (IOException e) {
                                    LottieLog.warn("LottieFetchResult close failed ", e);
                                }
                            }
                        }
                        // Both cache hits and downloads are put back under cacheKey; failures
                        // leave the cache unchanged.
                        if (cacheKey != null) {
                            AnimationComposition composition = result.value;
                            if (composition != null) {
                                CompositionCache.INSTANCE.entries.put(cacheKey, composition);
                            }
                        }
                        return result;
                    }
                // Every taskType other than 0 passes source as the asset name and loads it
                // synchronously.
                default:
                    return CompositionFactory.fromAssetSync(this.context, this.source, this.cacheKey);
            }
        } catch (Throwable thrown) {
            // Whatever the chosen path throws, checked or not, leaves call() as the same
            // throwable, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
