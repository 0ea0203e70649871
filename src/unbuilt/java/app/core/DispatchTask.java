/*
 * Runs one deferred action chosen by kind, on a target and payload whose types depend on that kind
 * and are cast unchecked. Kinds 0 and 1 update measurement state: DMA consent settings and a
 * stored id. Kinds 2 to 4 handle a remote-service disconnection, a connection and a finished job.
 * Kind 5 checks that a config package is declared in packaged Phenotype metadata, and any other
 * kind sends a bundle to a bound service over Binder. Passing objects that do not fit the kind
 * ends in a ClassCastException.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.measurement.internal.zznt;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Takes payload before target and ignores the boolean. The three-argument form takes target
     * before payload, so callers pass the two objects in opposite orders.
     */
    public DispatchTask(int kind, Object payload, Object target, boolean payloadFirst) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ScionComponent component = (com.google.android.gms.measurement.internal.b_2) this.target;
                MeasurementScion scion = (MeasurementScion) component.scion;
                PersistedConfig config = scion.persistedConfig;
                MeasurementLogger logger = scion.logger;
                MeasurementScion.checkConfig(config);
                config.checkOnWorkerThread();
                config.checkOnWorkerThread();
                // The stored settings are read from preferences under dma_consent_settings. The
                // proposed ones replace them only when ConsentSources gives the proposed source
                // precedence over the stored source.
                DmaConsentSettings stored = DmaConsentSettings.fromString(config.getPreferences().getString("dma_consent_settings", null));
                DmaConsentSettings proposed = (DmaConsentSettings) this.payload;
                int proposedSource = proposed.source;
                int storedSource = stored.source;
                if (ConsentSources.hasPrecedence(proposedSource, storedSource)) {
                    // apply() updates memory at once and writes to disk asynchronously. After
                    // logging, the remote side is told by a consent-update ServiceTask when that
                    // is supported. Otherwise it gets freshly built app metadata, and only if
                    // metadata may be sent.
                    SharedPreferences.Editor edit = config.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    edit.apply();
                    MeasurementScion.checkLogger(logger);
                    logger.info.logWithArg(proposed, "Setting DMA consent(FE)");
                    MeasurementScion currentScion = (MeasurementScion) component.scion;
                    if (currentScion.remoteClient().supportsConsentUpdate()) {
                        RemoteServiceClient client = currentScion.remoteClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        client.enqueue(new ServiceTask(client, 1));
                    } else {
                        RemoteServiceClient client = currentScion.remoteClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        if (client.canSendMetadata()) {
                            client.enqueue(new MetadataTask(client, client.buildAppMetadata(false), 1));
                        }
                    }
                } else {
                    // A lower-precedence proposal leaves storage untouched and is only logged with
                    // its source.
                    MeasurementScion.checkLogger(logger);
                    logger.verbose.logWithArg(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
                }
                return;
            case 1:
                MeasurementScion idScion = (MeasurementScion) ((com.google.android.gms.measurement.internal.b_2) this.target).scion;
                IdentityStore store = idScion.idStore();
                String value = (String) this.payload;
                String previous = store.lastId;
                // Only a change from a known id resets: previous "a" then "b" resets, while
                // previous null then "b" just stores. The new value is stored before reset runs.
                boolean changed = previous != null && !previous.equals(value);
                store.lastId = value;
                if (changed) {
                    idScion.idStore().reset();
                    return;
                }
                return;
            // Disconnection is forwarded to the connection's client with the component name.
            case 2:
                ((RemoteConnection) this.target).client.onServiceDisconnected((ComponentName) this.payload);
                return;
            case 3:
                RemoteConnection connection = (RemoteConnection) this.target;
                // The connecting flag is cleared under the connection's lock. An already connected
                // client is left alone; otherwise the service is installed before onConnected and
                // flushQueue, so queued work sees it.
                synchronized (connection) {
                    connection.connecting = false;
                    RemoteServiceClient client = connection.client;
                    if (!client.isConnected()) {
                        MeasurementLogger clientLogger = ((MeasurementScion) client.scion).logger;
                        MeasurementScion.checkLogger(clientLogger);
                        clientLogger.debug.log("Connected to remote service");
                        MeasurementService service = (MeasurementService) this.payload;
                        client.checkOnWorkerThread();
                        client.service = service;
                        client.onConnected();
                        client.flushQueue();
                    }
                }
                // Outside the lock, and whatever the connection outcome, a client executor that is
                // still set is stopped with shutdownNow, which interrupts running tasks, and then
                // cleared.
                ExecutorService executorService = ((RemoteConnection) this.target).client.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    ((RemoteConnection) this.target).client.executor = null;
                    return;
                }
                return;
            case 4:
                // Here the payload is the job helper, and the target is the JobParameters handed
                // to finishJob.
                zznt jobHelper = (zznt) this.payload;
                ((JobHandler) jobHelper.a).finishJob((JobParameters) this.target);
                return;
            case 5:
                String configPackage = (String) this.target;
                Context context = ((com.google.android.gms.internal.measurement.a1) this.payload).b;
                // The package table is loaded lazily with a double check: read without the lock,
                // then rechecked under PhenotypePackage.lock, and built only while it is still
                // null.
                Map map = PhenotypePackage.packages;
                if (map == null) {
                    Object lock = PhenotypePackage.lock;
                    synchronized (lock) {
                        map = PhenotypePackage.packages;
                        if (map == null) {
                            com.google.common.collect.g builder = ImmutableMap.a();
                            try {
                                // Scans the phenotype asset folder for files ending
                                // _package_metadata.binarypb and keys each parsed PhenotypePackage
                                // by its package name. A file that fails to parse is logged and
                                // skipped. Other IOExceptions, from listing or opening, end the
                                // whole scan.
                                String[] fileNames = context.getAssets().list("phenotype");
                                if (fileNames != null) {
                                    for (String fileName : fileNames) {
                                        if (fileName.endsWith("_package_metadata.binarypb")) {
                                            try (InputStream open = context.getAssets().open("phenotype/" + fileName)) {
                                                ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty;
                                                int bufferSize = ProtoDefaults.bufferSize;
                                                com.google.android.gms.internal.measurement.q1 metadata = com.google.android.gms.internal.measurement.q1.v(open, ProtoExtensionRegistry.generated);
                                                PhenotypePackage phenotypePackage = new PhenotypePackage(context, metadata);
                                                builder.c(phenotypePackage.packageName, phenotypePackage);
                                            } catch (zzaeh e) {
                                                Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata for " + fileName, e);
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata from assets.", e);
                            }
                            // The table is cached even when the scan failed part-way or found
                            // nothing, so later runs do not rescan.
                            map = PhenotypePackage.packages = builder.a(true);
                        }
                    }
                }
                // An unregistered package only logs an error; nothing is thrown.
                if (!map.containsKey(configPackage)) {
                    StringBuilder sb = new StringBuilder(configPackage);
                    Log.e("FilePhenotypeFlags", String.valueOf("Config package ".concat(String.valueOf(sb.toString()))).concat(" cannot use FILE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags."));
                    return;
                }
                return;
            default:
                // The payload is the ViewContext and the target is the Bundle.
                ViewContext viewContext = (ViewContext) this.payload;
                Bundle bundle = (Bundle) this.target;
                // Nothing is sent when no service is bound. DeadObjectException is a
                // RemoteException subclass, so it is caught first to get its own message, and both
                // are logged and swallowed.
                try {
                    HsdpService hsdpService = (HsdpService) (IInterface) viewContext.connector.boundService;
                    if (hsdpService != null) {
                        SessionCallback callback = viewContext.callback;
                        int version = ParcelUtils.version;
                        BaseProxy proxy = (HsdpServiceProxy) hsdpService;
                        Parcel data = proxy.obtainData();
                        // The leading 1 marks a present Parcelable ahead of the bundle. The
                        // callback binder, or null, follows, and the parcel goes out as
                        // transaction code 4.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                        if (callback == null) {
                            data.writeStrongBinder(null);
                        } else {
                            data.writeStrongBinder(callback);
                        }
                        proxy.sendTransaction(data, 4);
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                    return;
                }
        }
    }
}
