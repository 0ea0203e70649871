/*
 * Holds two untyped slots, value and holder, whose meaning depends on the method that uses them: a
 * gRPC transport picker, a connectivity state with queued callbacks, a lazily computed value, a
 * set receiver that buffers until a delegate exists, and a cached flag store lookup. Every method
 * casts the slots to its own types, so an instance should serve only one of these roles; a
 * mismatch throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.internal.measurement.zzql;

import io.grpc.ConnectivityState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyValueHolder implements SetSink, ValueSupplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public Object holder;

    /**
     * Picks a transport for a call from the object in holder. It returns holder's E when G is set,
     * when there is no picker yet, or when the picker's result gives no transport.
     */
    public TransportHandle obtainTransport(ActionContext context) {
        ActionBase actionBase = ((io.grpc.internal.g) this.holder).y;
        if (((io.grpc.internal.g) this.holder).G.get()) {
            return ((io.grpc.internal.g) this.holder).E;
        }
        if (actionBase == null) {
            ((io.grpc.internal.g) this.holder).m.execute(new TaskRunner(this, 23));
            return ((io.grpc.internal.g) this.holder).E;
        }
        ActionStatus actionStatus = actionBase.select(context);
        CallSettings callSettings = context.callSettings;
        // waitForReady counts only when it is exactly TRUE, so a null setting is treated as false.
        TransportHandle transport = TransportHelper.transportFor(actionStatus, Boolean.TRUE.equals(callSettings.waitForReady));
        if (transport != null) {
            return transport;
        }
        return ((io.grpc.internal.g) this.holder).E;
    }

    public void setState(ConnectivityState connectivityState) {
        com.google.common.base.Preconditions.checkNotNull(connectivityState, "newState");
        // A repeat of the current state is ignored, and so is any change after SHUTDOWN, which
        // makes SHUTDOWN final.
        if (((ConnectivityState) this.value) == connectivityState || ((ConnectivityState) this.value) == ConnectivityState.SHUTDOWN) {
            return;
        }
        this.value = connectivityState;
        if (((ArrayList) this.holder).isEmpty()) {
            return;
        }
        // The callback list is swapped for a fresh one before dispatch, so each queued callback
        // fires once, and callbacks added meanwhile go into the new list to wait for the next
        // change.
        ArrayList arrayList = (ArrayList) this.holder;
        this.holder = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            StateCallbackEntry entry = (StateCallbackEntry) arrayList.get(i);
            entry.executor.execute(entry.callback);
        }
    }

    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object obj = ((ValueSupplier) this.holder).get();
                    com.bumptech.glide.util.Preconditions.checkNotNull(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public void onSetReceived(final Set set) {
        // The UNINITIALIZED marker in value drops incoming sets; any other non-null value is a
        // delegate that receives them directly.
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            return;
        }
        if (obj != null) {
            ((SetSink) obj).onSetReceived(set);
            return;
        }
        // No delegate yet: buffer the elements in the holder set.
        synchronized (this) {
            ((HashSet) this.holder).addAll(set);
        }
    }

    public FlagStore getOrCreateStore(com.google.android.gms.internal.measurement.a1 storeOwner) {
        // value starts as the store config and is replaced by resolvedMarker after the first
        // lookup; from then on holder holds the store and is returned directly.
        FlagStoreConfig config = (FlagStoreConfig) this.value;
        FlagStoreConfig resolved = FlagStore.resolvedMarker;
        if (config != resolved) {
            StoreRegistry registry = FlagStore.registry;
            registry.getClass();
            BooleanFlag created = new BooleanFlag();
            created.value = false;
            ConcurrentHashMap stores = registry.stores;
            Context ownerContext = storeOwner.b;
            String storeName = config.storeName;
            // The store name is computed from the owner's context once and cached on the config.
            if (storeName == null) {
                storeName = (String) config.nameFactory.apply(ownerContext);
                config.storeName = storeName;
            }
            // computeIfAbsent keeps one entry per name; created turns true only if StoreCreator
            // sets it, and that decides whether the update receiver is considered below.
            StoreEntry entry = (StoreEntry) stores.computeIfAbsent(storeName, new StoreCreator(storeOwner, config, created));
            if (created.value) {
                Context context = storeOwner.b;
                FlagUpdateListener listener = new FlagUpdateListener(registry);
                // Register the update receiver only once per process.
                if (zzql.a == null) {
                    synchronized (zzql.class) {
                        if (zzql.a == null) {
                            // Inside the com.google.android.gms package no receiver is registered,
                            // but the listener is still stored, so this block does not run again.
                            if (!Objects.equals(context.getPackageName(), "com.google.android.gms")) {
                                // On API 33 and later the flag 2 is Context.RECEIVER_EXPORTED,
                                // which those versions require when registering a receiver that is
                                // not for system broadcasts.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    context.registerReceiver(new zzql(),
                                            new IntentFilter("com.google.android.gms.phenotype.UPDATE"), 2);
                                } else {
                                    context.registerReceiver(new zzql(),
                                            new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                                }
                            }
                            zzql.a = listener;
                        }
                    }
                }
            }
            // holder is written before the volatile value, so a thread that sees the marker also
            // sees the store.
            this.holder = entry.store;
            this.value = resolved;
        }
        return (FlagStore) this.holder;
    }

    public LazyValueHolder() {
    }

    public LazyValueHolder(Object obj) {
        this.holder = obj;
    }
}
