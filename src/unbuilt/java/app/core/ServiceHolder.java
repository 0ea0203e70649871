/*
 * Plays one of several roles, each defined by which constructor or factory filled the five slots
 * and read only by the matching methods. As a lazy ViewModel it keeps the model class and three
 * supplier lambdas and caches the built model in fifth. As a serializer registry first, second and
 * third are maps keyed by base class. As component factories it hands the slots to a registrar
 * lambda or builds a sessions object from dependency providers; fromPrefs loads a comma-separated
 * queue and createKey stores a validated key record. Calling a method on a holder filled for
 * another role fails on its casts.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.firebase.auth.FirebaseAuthRegistrar;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds five values whose meaning depends on the factory method or constructor that filled them.
 */
public final class ServiceHolder implements InstanceProvider, Lazy, ComponentFactory {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Stores the values as given with no checks; createKey validates before calling it.
     */
    public ServiceHolder(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object getValue() {
        // The first call resolves store, factory and extras from the suppliers in second, third
        // and fourth and stores the model in fifth; later calls return that cached model.
        ViewModel instance = (ViewModel) this.fifth;
        if (instance == null) {
            ViewModelStore store = (ViewModelStore) ((Function0) (Lambda) this.second).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((Function0) (Lambda) this.third).invoke();
            CreationExtras extras = (CreationExtras) ((Function0) (Lambda) this.fourth).invoke();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = (KClass) this.first;
            String name = modelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes, and the key cannot be
            // built without it.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the DefaultKey prefix followed by the qualified name, e.g. the prefix
            // plus "com.example.MainModel"; the assignment both caches and returns the model.
            return this.fifth = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);
        }
        return instance;
    }

    @Override
    public boolean isInitialized() {
        // True only after getValue has stored a model in fifth.
        return (ViewModel) this.fifth != null;
    }

    /**
     * Here first must be a Map keyed by class token; an existing non-null entry for baseClass
     * throws ClassCastException, and the list is only null-checked.
     */
    public void verifyNotRegistered(List typeArgumentsSerializers, ClassToken baseClass) {
        Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
        if (((Map) this.first).get(baseClass) != null) {
            throw new ClassCastException();
        }
    }

    public static void verifyNotRegisteredNoArgs(ServiceHolder holder, ClassToken baseClass) {
        holder.verifyNotRegistered(EmptyList.INSTANCE, baseClass);
    }

    public ValueSerializer findSerializer(ClassToken baseClass, Object value) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(value, "value");
        // A value that is not an instance of baseClass yields null before any map is consulted.
        if (!((JvmClassToken) baseClass).isInstance(value)) {
            return null;
        }
        // second maps a base class to a map from concrete class token to serializer; the lookup
        // uses the value's runtime class, so a subclass without its own entry misses and falls
        // through to the default.
        Map map = (Map) ((Map) this.second).get(baseClass);
        ValueSerializer serializer;
        if (map != null) {
            serializer = (ValueSerializer) map.get(ClassTokens.of(value.getClass()));
        } else {
            serializer = null;
        }
        ValueSerializer found;
        if (serializer instanceof ValueSerializer) {
            found = (ValueSerializer) serializer;
        } else {
            found = null;
        }
        if (found != null) {
            return found;
        }
        // Fall back to the default provider registered for the base class
        Object obj2 = ((Map) this.third).get(baseClass);
        // third holds per-base-class defaults; only an entry that is a one-argument function is
        // called with the value, anything else gives null.
        Invokable defaultProvider = FunctionChecks.isFunctionOfArity(1, obj2) ? (Invokable) obj2 : null;
        if (defaultProvider != null) {
            return (ValueSerializer) defaultProvider.invoke(value);
        }
        return null;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Passes the five slots in their stored order, together with the lookup, to the
        // registrar's component lambda.
        return FirebaseAuthRegistrar._lambda$getComponents$0((QualifiedDependency) this.first, (QualifiedDependency) this.second,
                (QualifiedDependency) this.third, (QualifiedDependency) this.fourth, (QualifiedDependency) this.fifth, lookup);
    }

    public static ServiceHolder fromPrefs(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        // Slots: first the preferences, second the key, third the separator, fourth the deque,
        // fifth the executor.
        ServiceHolder serviceHolder = new ServiceHolder();
        serviceHolder.fourth = new ArrayDeque<>();
        serviceHolder.first = sharedPreferences;
        serviceHolder.second = "topic_operation_queue";
        serviceHolder.third = ",";
        serviceHolder.fifth = scheduledThreadPoolExecutor;
        // Clearing and reloading happen under the deque's own monitor.
        synchronized ((ArrayDeque) serviceHolder.fourth) {
            ((ArrayDeque) serviceHolder.fourth).clear();
            String string = ((SharedPreferences) serviceHolder.first).getString((String) serviceHolder.second, "");
            // Only a stored value that contains the separator is split; "a,b," gives "a", "b" and
            // "", the empty piece is skipped, and a value without a comma such as "a" loads
            // nothing.
            if (!TextUtils.isEmpty(string) && string.contains((String) serviceHolder.third)) {
                String[] strArrSplit = string.split((String) serviceHolder.third, -1);
                if (strArrSplit.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : strArrSplit) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) serviceHolder.fourth).add(str);
                    }
                }
            }
        }
        return serviceHolder;
    }

    public static ServiceHolder createKey(String typeUrl, zzakb keyData, KeyOutputFormat status, OutputPrefix outputPrefixType,
            Integer idRequirement) throws GeneralSecurityException {
        // idRequirement must be present exactly when the prefix is not RAW; either mismatch
        // throws.
        OutputPrefix raw = OutputPrefix.RAW;
        if (idRequirement != null && outputPrefixType.equals(raw)) {
            throw new GeneralSecurityException("Cannot set idRequirement for OutputPrefixType RAW");
        }
        if (idRequirement == null && !outputPrefixType.equals(raw)) {
            throw new GeneralSecurityException("Cannot have null idRequirement unless OutputPrefixType is RAW");
        }
        // Every character must lie in '!'..'~', so spaces are rejected too; "type url" fails at
        // position 4.
        for (int i = 0; i < typeUrl.length(); i++) {
            char ch = typeUrl.charAt(i);
            if (ch < '!' || ch > '~') {
                throw new GeneralSecurityException("typeURL " + typeUrl + " contains non-ascii character at position " + i);
            }
        }
        return new ServiceHolder(typeUrl, keyData, status, outputPrefixType, idRequirement);
    }

    /**
     * ViewModel role; fifth stays null until getValue fills it.
     */
    public ServiceHolder(KClass modelClass, Function0 provideStore, Function0 provideFactory, Function0 provideExtras) {
        this.first = modelClass;
        this.second = (Lambda) provideStore;
        this.third = (Lambda) provideFactory;
        this.fourth = (Lambda) provideExtras;
    }

    @Override
    public Object get() {
        // first is an instance holder read directly; the other four are providers resolved on each
        // call, and each call builds a new object.
        com.google.firebase.a_2 providedFirebaseApp = (com.google.firebase.a_2) ((InstanceHolder) this.first).instance;
        IdentitySource identitySource = (IdentitySource) ((DependencyProvider) this.second).get();
        com.google.firebase.sessions.settings.b_2 providedSettings = (com.google.firebase.sessions.settings.b_2) ((DependencyProvider) this.third).get();
        EventSink eventSink = (EventSink) ((DependencyProvider) this.fourth).get();
        ExecutionContext context = (ExecutionContext) ((DependencyProvider) this.fifth).get();
        return new com.google.firebase.sessions.c(providedFirebaseApp, identitySource, providedSettings, eventSink, context);
    }

    /**
     * Used by fromPrefs, which fills the slots itself.
     */
    public ServiceHolder() {}
}
