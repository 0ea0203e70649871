/*
 * Bundles many unrelated small helpers into one class. The type code set by the constructor
 * decides the behaviour, and two untyped slots, primary and secondary, hold that variant's state.
 * Each method casts the slots to the shapes its variant needs, so calling a method on an instance
 * built for another variant fails with a ClassCastException or a NullPointerException. Variants
 * include a cross-process file lock, a database driver wrapper that uses a second lock-file
 * variant while opening, JSON persistence of an installation entry, a registry of primitive
 * constructors and wrappers, a view-to-window matrix builder, an image reader wrapper, per-class
 * result caches and listener forwarders. Several variants fill their slots lazily on first use.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Application;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.camera.core.CameraState$Type;
import androidx.camera.core.CameraUnavailableException;
import androidx.compose.ui.node.LayoutNode$LayoutState;
import androidx.room.RoomDatabase$JournalMode;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import io.grpc.internal.ClientStreamListener$RpcProgress;
import io.reactivex.internal.disposables.DisposableHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several small delegates merged into one class; {@link #type} selects which behaviour an instance has.
 */
public final class CompositeDelegate
    implements SqlDriver,
    MatrixToWindowCalculator,
    FutureListener,
    ValueProvider,
    StreamListener,
    MaybeListener,
    TraceTrimmer,
    ImageSource,
    Continuation
{
    /**
     * Process-wide instance created on demand by getInstance; its slots start null so the
     * permission checks can cache into them.
     */
    public static CompositeDelegate instance;
    /**
     * Variant code set by each constructor and read by the switches in get, onSuccess, toString
     * and invokeCached; for example 5 is the database driver, 11 an acquired file lock, 15 a lock
     * file, 25 the installation store and 26 the registry.
     */
    public int type;
    /**
     * First variant-dependent slot; its runtime type is fixed by the constructor and assumed by
     * every cast that reads it.
     */
    public Object primary;
    /**
     * Second variant-dependent slot, with the same rule as primary.
     */
    public Object secondary;

    /**
     * Synchronized so that concurrent first calls create a single instance, of type 0 with both
     * slots null.
     */
    public static synchronized CompositeDelegate getInstance() {
        if (instance == null) {
            CompositeDelegate delegate = new CompositeDelegate(0, false);
            delegate.primary = null;
            delegate.secondary = null;
            instance = delegate;
        }
        return instance;
    }

    /**
     * Blocks in channel.lock() until no other process holds the lock on generatefid.lock in the
     * app's files directory. On success it returns a type 11 instance holding the channel in
     * primary and the lock in secondary, which unlockFile later releases. Any IOException,
     * overlapping-lock exception or Error is logged, whatever was acquired is released and closed,
     * and null is returned, so callers must handle null as running without the lock.
     */
    public static CompositeDelegate createCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new CompositeDelegate(11, channel, lock);
        } catch (IOException | OverlappingFileLockException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Reached only after a failure; release and close errors are ignored because the method is
        // already giving up.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Looks up the retry child by resource id. A missing child gives a NullPointerException naming
     * the resource, and a root that is not a LinearLayout fails the cast. The result is type 19,
     * with the root in primary and the retry text in secondary.
     */
    public static CompositeDelegate bind(View view) {
        int id = R.id.retry;
        TextView retry = ViewBindings.findChildViewById(id, view);
        if (retry == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        LinearLayout root = (LinearLayout) view;
        return new CompositeDelegate(19, root, retry);
    }

    /**
     * Walks a layout subtree depth first, only for nodes whose O field is above zero. For a node
     * that passes the state checks, it visits modifier nodes carrying the 0x100 kind bit and calls
     * onGloballyPositioned on every position-aware one. It then clears N and recurses into each
     * element of the vector z() returns.
     */
    public static void dispatchOnPositioned(androidx.compose.ui.node.LayoutNode nodeCoordinator) {
        if (nodeCoordinator.O > 0) {
            if (nodeCoordinator.F.d == LayoutNode$LayoutState.Idle && !nodeCoordinator.p() && !nodeCoordinator.q() && !nodeCoordinator.P
                && nodeCoordinator.J()) {
                ModifierNode target = (ModifierNode) nodeCoordinator.E.g;
                // The aggregate child kind set is tested first, so a chain with no matching node
                // is skipped entirely; the loop also stops once the remaining children carry no
                // such bit.
                if ((target.aggregateChildKindSet & 0x100) != 0) {
                    for (; target != null; target = target.child) {
                        if ((target.kindSet & 0x100) != 0) {
                            ModifierNode res = target;
                            ItemVector vector = null;
                            while (res != null) {
                                // Delegating nodes are unfolded. With exactly one matching
                                // delegate, the walk moves to it directly through continue. With
                                // two or more, all of them, including the one held so far, go on a
                                // lazily created stack and are popped one by one. Example:
                                // delegates A and B both carry the bit, so count reaches 2, A and
                                // B are pushed, res becomes null, and pop supplies the next node.
                                if (res instanceof PositionAwareNode node) {
                                    node.onGloballyPositioned(NodeUtils.requireCoordinator(node, 256));
                                } else if ((res.kindSet & 0x100) != 0 && (res instanceof DelegatingNode)) {
                                    ModifierNode delegate = ((DelegatingNode) res).delegate;
                                    int count = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 0x100) != 0) {
                                            count++;
                                            if (count == 1) {
                                                res = delegate;
                                            } else {
                                                if (vector == null) {
                                                    vector = new ItemVector(new ModifierNode[16]);
                                                }
                                                if (res != null) {
                                                    vector.add(res);
                                                    res = null;
                                                }
                                                vector.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Non-matching nodes and fully unfolded delegators fall through
                                // here to take the next pending node from the stack.
                                res = NodeUtils.pop(vector);
                            }
                        }
                        if ((target.aggregateChildKindSet & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            nodeCoordinator.N = false;
            // Only the first size entries of the content array are visited; any slots beyond size
            // are ignored.
            ItemVector vector = nodeCoordinator.z();
            Object[] array = vector.content;
            int size = vector.size;
            for (int i = 0; i < size; i++) {
                dispatchOnPositioned((androidx.compose.ui.node.LayoutNode) array[i]);
            }
        }
    }

    /**
     * Expects pool to be a type 13 instance, whose primary is a PointXyz and whose secondary is a
     * long[10]. It makes four Helpers.multiply calls that combine pool's x, y and z arrays and its
     * secondary with the primitive's xyz arrays and t. valsB and points2 each appear in more than
     * one call, so keep the calls in this order.
     */
    public static void addPoints(CompositeDelegate pool, Primitive primitive) {
        PointXyz points = (PointXyz) pool.primary;
        long[] pointsA = (long[]) points.x;
        long[] deltaA = (long[]) ((PointXyz) primitive.xyz).x;
        long[] points2 = (long[]) primitive.t;
        Helpers.multiply(pointsA, deltaA, points2);
        long[] pointsB = (long[]) points.y;
        long[] deltaB = (long[]) ((PointXyz) primitive.xyz).y;
        long[] valsB = (long[]) ((PointXyz) primitive.xyz).z;
        Helpers.multiply(pointsB, deltaB, valsB);
        long[] condX = (long[]) points.z;
        Helpers.multiply(condX, valsB, points2);
        long[] condY = (long[]) pool.secondary;
        long[] deltaY = (long[]) ((PointXyz) primitive.xyz).x;
        long[] mask = (long[]) ((PointXyz) primitive.xyz).y;
        Helpers.multiply(condY, deltaY, mask);
    }

    /**
     * Type 17 provider; the module argument is not stored, and the two providers are read only
     * when get runs.
     */
    public CompositeDelegate(GrpcModule module, InstanceProvider grpcChannelProvider, InstanceProvider callOptionsProvider) {
        super();
        this.type = 17;
        this.primary = grpcChannelProvider;
        this.secondary = callOptionsProvider;
    }

    /**
     * Caches the ACCESS_NETWORK_STATE check (0 means granted) as a Boolean in secondary on the
     * first call, so a permission changed later is not re-read. This is valid only for an instance
     * whose secondary starts null, such as the one from getInstance.
     */
    public boolean hasNetworkStatePermission(Context context) {
        if (this.secondary == null) {
            this.secondary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean) this.secondary) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return (Boolean) this.secondary;
    }

    /**
     * Same caching pattern for WAKE_LOCK, using primary as the cache slot.
     */
    public boolean hasWakeLockPermission(Context context) {
        if (this.primary == null) {
            this.primary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) this.primary) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return (Boolean) this.primary;
    }

    /**
     * Type 25: serialises the entry to JSON under seven keys, writes it to a temp file in the
     * app's files directory, then renames that file over the installation file, so the data
     * reaches the target only through the rename. Status is stored as the enum ordinal, so
     * reordering the enum changes how stored files are read back. JSON and IO failures, including
     * a failed rename, are swallowed and leave the previous file in place.
     */
    public void writeInstallation(InstallationEntry item) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("Fid", item.fid);
            obj.put("Status", item.registrationStatus.ordinal());
            obj.put("AuthToken", item.authToken);
            obj.put("RefreshToken", item.refreshToken);
            obj.put("TokenCreationEpochInSecs", item.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", item.expiresInSecs);
            obj.put("FisError", item.fisError);
            com.google.firebase.FirebaseApp app = (com.google.firebase.FirebaseApp) this.secondary;
            app.a();
            File temp = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream fos = new FileOutputStream(temp);
            fos.write(obj.toString().getBytes("UTF-8"));
            fos.close();
            if (!temp.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Type 15: primary is the lock path ending in .lck, and nothing happens while a channel is
     * already held in secondary. Otherwise it creates missing parent directories, opens the file
     * for writing and blocks until an exclusive lock is granted. The lock lasts until the channel
     * is closed, which open does in its finally block. On any failure the channel is closed, the
     * slot is cleared and an IllegalStateException naming the file is thrown.
     */
    public void lockFile() throws IOException {
        String fileName = (String) this.primary;
        if ((FileChannel) this.secondary == null) {
            try {
                File file = new File(fileName);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(file);
                this.secondary = fos.getChannel();
                FileChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                FileChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.close();
                }
                this.secondary = null;
                throw new IllegalStateException(HashUtils.join("Unable to lock file: '", fileName, "'."), th);
            }
        }
    }

    /**
     * Reads the installation file in 16 KiB chunks and parses it as JSON. A missing or unreadable
     * file, or invalid JSON, gives an empty object, so every field falls back to its default: null
     * strings, status 0 and zero times. Example: with no file yet, FileNotFoundException leads to
     * an empty object and the status at index 0 of the enum.
     */
    public InstallationEntry readInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] byteContent = new byte[16384];
        JSONObject obj;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int bytesRead = fileInputStream.read(byteContent, 0, 16384);
                    if (bytesRead < 0) {
                        obj = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(byteContent, 0, bytesRead);
                }
            }
        } catch (IOException | JSONException fe) {
            obj = new JSONObject();
        }

        String fid = obj.optString("Fid", null);
        int status = obj.optInt("Status", 0);
        String token = obj.optString("AuthToken", null);
        String refresh = obj.optString("RefreshToken", null);
        long creationTime = obj.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = obj.optLong("ExpiresInSecs", 0L);
        String error = obj.optString("FisError", null);

        // Status is looked up by ordinal, mirroring writeInstallation; a stored number outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        PersistedInstallation$RegistrationStatus registrationStatus = PersistedInstallation$RegistrationStatus.values()[status];
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        // expiresIn is passed before creationTime; keep this order aligned with the
        // InstallationEntry constructor parameters.
        return new InstallationEntry(fid,
            registrationStatus,
            token,
            refresh,
            expiresIn,
            creationTime,
            error);
    }

    /**
     * Type 26: indexes the constructor by its key and value classes. Re-registering is accepted
     * only when the existing and new objects are equal in both directions; otherwise a
     * GeneralSecurityException is raised. The first registration is kept either way.
     */
    public void registerPrimitiveConstructor(ClassPair key) throws GeneralSecurityException {
        HashMap map = (HashMap) this.primary;
        if (key == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        ConstructorIndex wrapper = new ConstructorIndex(key.keyType, key.valueType);
        if (map.containsKey(wrapper)) {
            ClassPair existing = (ClassPair) map.get(wrapper);
            if (!existing.equals(key) || !key.equals(existing)) {
                throw new GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + wrapper);
            }
        } else {
            map.put(wrapper, key);
        }
    }

    /**
     * Same rule for wrappers, keyed by input class alone; a null key fails with a
     * NullPointerException from inputClass before the map is touched.
     */
    public void registerPrimitiveWrapper(WrapperEntry key) throws GeneralSecurityException {
        HashMap map = (HashMap) this.secondary;
        Class type = key.inputClass();
        if (map.containsKey(type)) {
            WrapperEntry existing = (WrapperEntry) map.get(type);
            if (!existing.equals(key) || !key.equals(existing)) {
                throw new GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + type);
            }
        } else {
            map.put(type, key);
        }
    }

    /**
     * Type 11 counterpart of createCrossProcessLock: releases the lock in secondary before closing
     * the channel in primary, and logs and drops any IOException.
     */
    public void unlockFile() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Type 28: removes every entry whose target id equals flags and returns their keys. The pivot
     * pairs an empty key with that id, and the by-target set in secondary is walked from it until
     * an entry with another id appears. Each matching entry is removed from both the by-key set in
     * primary and the by-target set.
     */
    public SortedKeySet filterByKey(int flags) {
        List empty = Collections.EMPTY_LIST;
        DocKey key = new DocKey(empty.isEmpty() ? PathSegments.EMPTY : new PathSegments(empty));
        DocReference pivot = new DocReference(key, flags);
        SetIterator it = ((SortedKeySet) this.secondary).iteratorFrom(pivot);
        SortedKeySet result = DocKey.EMPTY_SET;

        while (((Iterator) it.iterator).hasNext()) {
            DocReference entry = (DocReference) it.next();
            if (entry.targetId != flags) {
                break;
            }
            result = result.insert(entry.key);
            // remove yields a tree, and the slot gets a new SortedKeySet only when a different
            // tree comes back.
            SortedMapNode next = ((SortedKeySet) this.primary).map.remove(entry);
            if (next != ((SortedKeySet) this.primary).map) {
                this.primary = new SortedKeySet(next);
            }
            SortedMapNode nextTree = ((SortedKeySet) this.secondary).map.remove(entry);
            if (nextTree != ((SortedKeySet) this.secondary).map) {
                this.secondary = new SortedKeySet(nextTree);
            }
        }

        return result;
    }

    /**
     * Type 6: primary is a reusable scratch array and secondary an int[2] for window coordinates.
     * The method recurses to the outermost View ancestor first, so ancestor transforms go into
     * matrix before the child's. For each view, temp is loaded with a translation by the negative
     * scroll, then by the left/top offset (or, for the outermost view, its window location), and
     * each is passed with matrix to c.b. The view's own matrix follows when it is not identity.
     * Example: scrollY 30 and top 100 give translations (0,-30) then (0,100). Because temp and
     * location are shared, calls on one instance must not overlap.
     */
    public void accumulateViewTransform(View view, float[] matrix) {
        float[] temp = (float[]) this.primary;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            accumulateViewTransform(parentView, matrix);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            androidx.compose.ui.platform.c.b(matrix, temp);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, left, top);
            androidx.compose.ui.platform.c.b(matrix, temp);
        } else {
            int[] location = (int[]) this.secondary;
            view.getLocationInWindow(location);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            androidx.compose.ui.platform.c.b(matrix, temp);
            float left = location[0];
            float top = location[1];
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, left, top);
            androidx.compose.ui.platform.c.b(matrix, temp);
        }
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            MatrixConversions.setFrom(viewMatrix, temp);
            androidx.compose.ui.platform.c.b(matrix, temp);
        }
    }

    /**
     * Wraps the newest image from the reader through createResult; a null from the reader stays
     * null.
     */
    @Override
    public Image acquireLatestImage() {
        return createResult(((ImageReaderSource) this.primary).acquireLatestImage());
    }

    @Override
    public void onComplete() {
        ((MaybeListener) this.primary).onComplete();
    }

    /**
     * Like the other size, format and surface getters here, this forwards to the reader held by a
     * type 23 instance.
     */
    @Override
    public int getHeight() {
        return ((ImageReaderSource) this.primary).getHeight();
    }

    @Override
    public void close() {
        ((ImageReaderSource) this.primary).close();
    }

    @Override
    public int getWidth() {
        return ((ImageReaderSource) this.primary).getWidth();
    }

    /**
     * Requires secondary to hold an AtomicReference, which is handed with the disposable to
     * DisposableHelper.g.
     */
    @Override
    public void onSubscribe(Resettable disposable) {
        DisposableHelper.g((AtomicReference) this.secondary, disposable);
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderSource) this.primary).getImageFormat();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderSource) this.primary).clearOnImageAvailableListener();
    }

    /**
     * Type 17 takes the channel from the primary provider and wraps it once per interceptor, each
     * wrap around the previous one, so the last interceptor in the array is outermost. The single
     * interceptor here carries headers from the secondary provider, and the wrapped channel is
     * passed with a StubCreator to io.grpc.stub.a_2.F. Any other type returns a new ProtoFileStore
     * for the application from the secondary provider.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 17:
                CallChannel channel = (CallChannel) ((InstanceProvider) this.primary).get();
                HeaderInterceptor[] interceptors = {new HeaderInterceptor((Headers) ((InstanceProvider) this.secondary).get()),};
                CallChannel currentChannel = channel;
                for (HeaderInterceptor interceptor : Arrays.asList(interceptors)) {
                    currentChannel = new InterceptedChannel(currentChannel, interceptor);
                }
                return io.grpc.stub.a_2.F(new StubCreator(18), currentChannel);
            default:
                SpecialAction action = (SpecialAction) this.primary;
                Application app = (Application) ((ApplicationProvider) this.secondary).get();
                // getClass() dereferences the action, so a null primary fails here with a
                // NullPointerException before the store is built.
                action.getClass();
                return new ProtoFileStore(app, "fiam_impressions_store_file");
        }
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderSource) this.primary).getSurface();
    }

    /**
     * Type 22: traces of at most 1024 frames come back unchanged. A longer trace goes to the first
     * trimmer in primary, which therefore must be a non-empty array; if the result still exceeds
     * 1024 frames, the CodeUtils in secondary trims it again. Example: 3000 frames go to the
     * trimmer, it returns 1500, and CodeUtils receives the 1500-frame array.
     */
    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        if (trace.length <= 1024) {
            return trace;
        }
        TraceTrimmer[] trimmers = (TraceTrimmer[]) this.primary;
        StackTraceElement[] current = trace;
        // Only the first trimmer is consulted.
        for (int i = 0; i < 1; i++) {
            TraceTrimmer element = trimmers[i];
            if (current.length <= 1024) {
                break;
            }
            current = element.trim(trace);
        }
        if (current.length > 1024) {
            current = ((CodeUtils) this.secondary).trim(current);
        }
        return current;
    }

    /**
     * Type 5: wraps the actual driver in primary using the ConnectionManager in secondary.
     * ":memory:" is used as given, and any other name is resolved to an absolute path in the app's
     * database directory. The thread lock is taken first, then any file lock. The file lock is
     * dropped by closing its channel before the thread lock is released.
     */
    @Override
    public Database open(String name) {
        try {
            Intrinsics.checkNotNullParameter(name, "fileName");
            ConnectionManager config = (ConnectionManager) this.secondary;
            if (!name.equals(":memory:")) {
                name = ((DbConfiguration) config.configuration).context.getDatabasePath(name).getAbsolutePath();
                Intrinsics.checkNotNull(name);
            }
            // A cross-process file lock is requested only for a file database whose manager is
            // neither configured nor in configuration, and never for ":memory:".
            DatabaseLock lock = new DatabaseLock(name, !config.configured && !config.configuring && !name.equals(":memory:"));
            lock.threadLock.lock();
            try {
                if (lock.fileLock != null) {
                    try {
                        lock.fileLock.lockFile();
                    } catch (Throwable th) {
                        throw new IllegalStateException("Unable to open database '" + name
                            + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }
                try {
                    // configuring is true only inside the configureDatabase block below, so
                    // reaching here with it set means open was re-entered during configuration,
                    // and the call is rejected.
                    if (config.configuring) {
                        throw new IllegalStateException(
                            "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    Database db = ((SqlDriver) this.primary).open(name);
                    // The first open runs full configuration with configuring set, and the finally
                    // block clears it even when configuration throws. Later opens only reapply the
                    // journal mode, set synchronous to NORMAL under write-ahead logging or FULL
                    // otherwise, and call the open callback.
                    if (!config.configured) {
                        try {
                            config.configuring = true;
                            ConnectionManager.configureDatabase(config, db);
                        } finally {
                            config.configuring = false;
                        }
                    } else {
                        ConnectionManager.configureJournalMode(db);
                        if (((DbConfiguration) config.configuration).journalMode == RoomDatabase$JournalMode.WRITE_AHEAD_LOGGING) {
                            ComposeSqlHelper.executeSql(db, "PRAGMA synchronous = NORMAL");
                        } else {
                            ComposeSqlHelper.executeSql(db, "PRAGMA synchronous = FULL");
                        }
                        ((OpenCallback) config.openCallback).onOpen(db);
                    }
                    return db;
                } finally {
                    // Closing the channel releases the file lock; clearing the slot lets lockFile
                    // acquire it again on the next open.
                    if (lock.fileLock != null) {
                        FileChannel channel = (FileChannel) lock.fileLock.secondary;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                lock.fileLock.secondary = null;
                            }
                        }
                    }
                }
            } finally {
                lock.threadLock.unlock();
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, so checked exceptions from the driver
            // escape without being declared or wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReady() {
        ((StreamListener) this.primary).onReady();
    }

    /**
     * Type 18 decorator: counts the call as a success or failure from the status before forwarding
     * the close to the wrapped listener, so the counters are updated even if the delegate throws.
     */
    @Override
    public void closed(CallStatus openRequest, ClientStreamListener$RpcProgress rpcProgress, Headers deadline) {
        WelcomePageBinding messageMetrics = ((TracerHolder) this.secondary).tracer.metrics;
        if (openRequest.isOk()) {
            ((Counter) messageMetrics.successCounter).increment();
        } else {
            ((Counter) messageMetrics.failureCounter).increment();
        }
        ((StreamListener) this.primary).closed(openRequest, rpcProgress, deadline);
    }

    @Override
    public void headersRead(Headers options) {
        ((StreamListener) this.primary).headersRead(options);
    }

    /**
     * matrix is reset to identity first because accumulateViewTransform only adds transforms onto
     * what it is given.
     */
    @Override
    public void calculateMatrixToWindow(View view, float[] matrix) {
        MatrixOps.reset(matrix);
        accumulateViewTransform(view, matrix);
    }

    /**
     * The consumer is wrapped in a ListenerAdapter built with this instance before being
     * registered on the reader.
     */
    @Override
    public void setOnImageAvailableListener(Consumer2 consumer, Executor executor) {
        ((ImageReaderSource) this.primary).setOnImageAvailableListener(new ListenerAdapter(1, this, consumer), executor);
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderSource) this.primary).getMaxImages();
    }

    @Override
    public void onError(Throwable error) {
        ((MaybeListener) this.primary).onError(error);
    }

    /**
     * Type 14: removes the encoded data in primary from the encoder's n, then reports the error
     * with code 1 for a MediaCodec.CodecException and 0 for any other throwable.
     */
    @Override
    public void onFailure(Throwable throwable) {
        EncoderCallback encoder = (EncoderCallback) this.secondary;
        androidx.camera.video.internal.encoder.EncoderImpl internalEncoder = encoder.encoder;
        internalEncoder.n.remove((EncodedData) this.primary);
        if (throwable instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) throwable;
            internalEncoder.handleEncodeError(1, codecException.getMessage(), codecException);
        } else {
            internalEncoder.handleEncodeError(0, throwable.getMessage(), throwable);
        }
    }

    /**
     * On success, type 14 only removes its encoded data; every other type forwards the value to
     * the MaybeListener in primary.
     */
    @Override
    public void onSuccess(Object ctx) {
        switch (this.type) {
            case 14:
                Void result = (Void) ctx;
                EncoderCallback encoderCtx = (EncoderCallback) this.secondary;
                androidx.camera.video.internal.encoder.EncoderImpl encoderContext = encoderCtx.encoder;
                encoderContext.n.remove((EncodedData) this.primary);
                break;
            default:
                ((MaybeListener) this.primary).onSuccess(ctx);
                break;
        }
    }

    @Override
    public void messagesAvailable(TaggedHolder options) {
        ((StreamListener) this.primary).messagesAvailable(options);
    }

    @Override
    public boolean hasConnectionPool() {
        return ((SqlDriver) this.primary).hasConnectionPool();
    }

    @Override
    public Image acquireNextImage() {
        return createResult(((ImageReaderSource) this.primary).acquireNextImage());
    }

    /**
     * Runs under the node's monitor, so removing the pending pair cannot interleave with other
     * code synchronized on the node. The task itself is returned, so a chained continuation sees
     * the original task.
     */
    @Override
    public Object then(Task task) {
        ChainNode node = (ChainNode) this.primary;
        synchronized (node) {
            ((ArrayMap2) node.pending).remove((Pair) this.secondary);
            return task;
        }
    }

    /**
     * Type 18 prints the wrapped delegate; other types use Object's default.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 18:
                com.google.zxing.qrcode.encoder.c helper = ToStringHelpers.toStringHelper(this);
                helper.f((StreamListener) this.primary, "delegate");
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * True when the first entry at or after (query, 0) in the by-key set in primary has the query
     * key.
     */
    public boolean containsFilter(DocKey query) {
        DocReference pivot = new DocReference(query, 0);
        SetIterator it = ((SortedKeySet) this.primary).iteratorFrom(pivot);
        return ((Iterator) it.iterator).hasNext() && ((DocReference) it.next()).key.equals(query);
    }

    /**
     * Attaches tags from the captor in secondary, using its tag and its first tag value, then
     * clears secondary so those tags go on the next image only. With the type 23 constructor,
     * secondary starts null and images get empty tags. The size comes from the image and the
     * timestamp from its image info.
     */
    public SettableImage createResult(Image image) {
        if (image == null) {
            return null;
        }

        Tags tags;
        if (this.secondary == null) {
            tags = Tags.EMPTY;
        } else {
            ImageCaptor captor = (ImageCaptor) this.secondary;
            Pair tagPair = new Pair<>(captor.tag, captor.tagValues.get(0));
            ArrayMap map = new ArrayMap<>();
            map.put((String) tagPair.first, tagPair.second);
            tags = new Tags(map);
        }

        this.secondary = null;
        return new SettableImage(image,
            new Size(image.getWidth(), image.getHeight()),
            new ImageInfoWrapper(new ImageInfoData(null, tags, image.getImageInfo().getTimestamp())));
    }

    /**
     * Caches the callback's result per subject class and per list of argument type keys. Type 9
     * keeps each class's cache behind a SoftReference in a ClassCache and rebuilds it under the
     * holder's lock if the collector cleared it; type 10 keeps a ConcurrentHashMap from class to
     * cache entry. Thrown exceptions are stored as failure results, so a failing call is cached
     * too. On a race the callback may run more than once, but putIfAbsent keeps the first stored
     * result, and every caller returns b() of that one.
     */
    public Object invokeCached(Subject subject, ArrayList args) {
        switch (this.type) {
            case 9: {
                Object entry = ((ClassCache) this.secondary).get(Helpers.javaClassOf(subject));
                Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
                SoftHolder holder = (SoftHolder) entry;

                Object ref = holder.reference.get();
                CacheEntry cache;
                if (ref != null) {
                    cache = (CacheEntry) ref;
                } else {
                    // The reference is read again under the lock, so two threads that both saw it
                    // cleared share one new CacheEntry.
                    synchronized (holder) {
                        cache = (CacheEntry) holder.reference.get();
                        if (cache == null) {
                            cache = new CacheEntry();
                            holder.reference = new SoftReference(cache);
                        }
                    }
                }

                ArrayList keys = new ArrayList(CollectionUtil.collectionSizeOrDefault(args, 10));
                for (Object arg : args) {
                    TypeRef parameter = (TypeRef) arg;
                    keys.add(new TypeKey(parameter));
                }

                ConcurrentHashMap store = cache.entries;
                Object cached = store.get(keys);
                if (cached == null) {
                    Object result;
                    try {
                        result = ((SuspendFunction2) this.primary).invoke(subject, args);
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }

                    Result<Object> wrapper = new Result<>(result);
                    cached = store.putIfAbsent(keys, wrapper);
                    if (cached == null) {
                        cached = wrapper;
                    }
                }

                Result resolved = (Result) cached;
                return resolved.b();
            }
            default: {
                ConcurrentHashMap map = (ConcurrentHashMap) this.secondary;
                Class klass = Helpers.javaClassOf(subject);
                Object entry2 = map.get(klass);
                if (entry2 == null) {
                    entry2 = new CacheEntry();
                    // putIfAbsent makes racing threads agree on one entry per class.
                    Object previous = map.putIfAbsent(klass, entry2);
                    if (previous != null) {
                        entry2 = previous;
                    }
                }

                CacheEntry cache2 = (CacheEntry) entry2;
                ArrayList keys2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(args, 10));
                for (Object arg : args) {
                    TypeRef parameter = (TypeRef) arg;
                    keys2.add(new TypeKey(parameter));
                }

                ConcurrentHashMap store2 = cache2.entries;
                Object cached2 = store2.get(keys2);
                if (cached2 == null) {
                    Object result2;
                    try {
                        result2 = ((SuspendFunction2) this.primary).invoke(subject, args);
                    } catch (Throwable th) {
                        result2 = kotlin.ResultKt.createFailure(th);
                    }

                    Result<Object> wrapper = new Result<>(result2);
                    cached2 = store2.putIfAbsent(keys2, wrapper);
                    if (cached2 == null) {
                        cached2 = wrapper;
                    }
                }

                Result resolved = (Result) cached2;
                return resolved.b();
            }
        }
    }

    /**
     * Type 25: fixes the path in primary on first use with double-checked locking, as
     * PersistedInstallation.<f()>.json in the no-backup directory. If only the files-directory
     * copy exists, it is moved there. If the move fails, that copy is returned for this call only,
     * while primary keeps the no-backup path for later calls.
     */
    public File getInstallationFile() {
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    String fileName = "PersistedInstallation." + ((com.google.firebase.FirebaseApp) this.secondary).f() + ".json";
                    com.google.firebase.FirebaseApp app = (com.google.firebase.FirebaseApp) this.secondary;
                    app.a();
                    File defaultFile = new File(app.a.getNoBackupFilesDir(), fileName);
                    this.primary = defaultFile;
                    if (defaultFile.exists()) {
                        return (File) this.primary;
                    }

                    com.google.firebase.FirebaseApp legacyApp = (com.google.firebase.FirebaseApp) this.secondary;
                    legacyApp.a();
                    File legacyFile = new File(legacyApp.a.getFilesDir(), fileName);
                    if (legacyFile.exists() && !legacyFile.renameTo((File) this.primary)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                        return legacyFile;
                    }
                }
            }
        }
        return (File) this.primary;
    }

    public CompositeDelegate(ImageReaderSource camera) {
        this.type = 23;
        this.primary = camera;
    }

    /**
     * Takes the slots in swapped order: first becomes secondary and second becomes primary; the
     * flag is ignored.
     */
    public CompositeDelegate(int type, Object first, Object second, boolean ignored) {
        this.type = type;
        this.secondary = first;
        this.primary = second;
    }

    public CompositeDelegate(int type, Object arg0, Object arg1) {
        this.type = type;
        this.primary = arg0;
        this.secondary = arg1;
    }

    /**
     * Leaves both slots null, as getInstance and the lazy permission checks need.
     */
    public CompositeDelegate(int type, boolean unused) {
        this.type = type;
    }

    /**
     * this(13) allocates the point and the long[10] scratch that addPoints then works on with
     * binary.
     */
    public CompositeDelegate(Primitive binary) {
        this(13);
        addPoints(this, binary);
    }

    /**
     * Type 6 for accumulateViewTransform: the given array becomes the reusable scratch matrix, and
     * a fresh int[2] receives window coordinates.
     */
    public CompositeDelegate(float[] delegate) {
        this.type = 6;
        this.primary = delegate;
        this.secondary = new int[2];
    }

    /**
     * Type 7: creates one camera entry per id, in the set's order, keyed by id in primary, all
     * sharing the CodeUtils in secondary. A given CameraCache is reused; any other provider is
     * replaced by a new cache bound to the main-thread handler.
     */
    public CompositeDelegate(Context context, Object cacheProvider, LinkedHashSet cameraIds) throws CameraUnavailableException {
        this.type = 7;
        CodeUtils cryptoStore = new CodeUtils(10);
        this.primary = new HashMap();
        this.secondary = cryptoStore;
        CameraCache cameraRepository = (cacheProvider instanceof CameraCache provider) ? provider :
            CameraCache.create(context, MainThreadHandler.getInstance());

        for (Object entry : cameraIds) {
            String cameraId = (String) entry;
            HashMap map = (HashMap) this.primary;
            map.put(cameraId, new CameraEntry(context, cameraId, cameraRepository, (CodeUtils) this.secondary));
        }
    }

    public CompositeDelegate(com.google.firebase.FirebaseApp app) {
        this.type = 25;
        this.secondary = app;
    }

    /**
     * Type 10 gets a ConcurrentHashMap class cache and any other type a ClassCache, matching the
     * two branches of invokeCached.
     */
    public CompositeDelegate(int type, SuspendFunction2 callback) {
        this.type = type;
        switch (type) {
            case 10:
                this.primary = callback;
                this.secondary = new ConcurrentHashMap();
                break;
            default:
                this.primary = callback;
                this.secondary = new ClassCache();
                break;
        }
    }

    /**
     * Type 16 keeps only the root space and the settings text; the other views are accepted but
     * not stored.
     */
    public CompositeDelegate(
        Space view,
        ImageView image1,
        TextView title,
        ImageView prevButton,
        ImageView nextButton,
        ImageView counterIcon,
        ImageView counterText,
        ImageView timer,
        ImageView flashlightBtn,
        TextView galleryBtn,
        TextView settingsBtn) {
        this.type = 16;
        this.primary = view;
        this.secondary = settingsBtn;
    }

    /**
     * Type 8: starts its state holder with a CLOSED camera state and no error.
     */
    public CompositeDelegate(CameraHandle processor) {
        this.type = 8;
        this.primary = processor;
        MainThreadLiveData state = new MainThreadLiveData();
        this.secondary = state;
        state.postValue(new CameraStateValue(CameraState$Type.CLOSED, null));
    }

    /**
     * Allocates per-type state: 13 gets the point scratch, 24 a 16-slot layout node vector, 26
     * empty registries, and 28 the by-key and by-target sets used by filterByKey and
     * containsFilter; any other code gets two Rects.
     */
    public CompositeDelegate(int type) {
        this.type = type;
        switch (type) {
            case 13:
                this.primary = new PointXyz(18);
                this.secondary = new long[10];
                break;
            case 24:
                this.primary = new ItemVector(new androidx.compose.ui.node.LayoutNode[16]);
                break;
            case 26:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 28:
                List empty = Collections.EMPTY_LIST;
                this.primary = new SortedKeySet(empty, DocReference.BY_KEY);
                this.secondary = new SortedKeySet(empty, DocReference.BY_TARGET);
                break;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
        }
    }

    /**
     * Type 22: trim tries these filters before the CodeUtils fallback.
     */
    public CompositeDelegate(TraceTrimmer[] filters) {
        this.type = 22;
        this.primary = filters;
        this.secondary = new CodeUtils(19);
    }

    /**
     * Type 15: the lock file sits next to the named file with .lck appended, so app.db becomes
     * app.db.lck.
     */
    public CompositeDelegate(String fileName) {
        this.type = 15;
        this.primary = fileName.concat(".lck");
    }

    /**
     * Type 20 stores the package name and messages; version is not kept.
     */
    public CompositeDelegate(String packageName, String version, String[] messages) {
        this.type = 20;
        this.primary = packageName;
        this.secondary = messages;
    }

    /**
     * Copies the builder's maps, so later registrations here do not change the builder's maps and
     * the reverse.
     */
    public CompositeDelegate(RegistryBuilder monitoringData) {
        this.type = 26;
        this.primary = new HashMap(monitoringData.constructors);
        this.secondary = new HashMap(monitoringData.wrappers);
    }

    /**
     * Rejects a null driver before storing it in primary, with the manager in secondary.
     */
    public CompositeDelegate(ConnectionManager config, SqlDriver delegate) {
        this.type = 5;
        Intrinsics.checkNotNullParameter(delegate, "actual");
        this.secondary = config;
        this.primary = delegate;
    }

    /**
     * The unchecked cast to the erased type variable lets any throwable leave without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(th), so
     * the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
