/*
 * Callback whose behavior is chosen by kind. Kind 0 treats the value as a network status and
 * schedules a SwitchRunnable with the remote store on the backoff policy. Any other kind treats
 * the value as a database cursor row, decodes it into an IndexEntry and adds that entry to the
 * index store, looking up its status in a map keyed by the row's integer.
 */
package app.core;

import android.database.Cursor;

import com.google.firebase.firestore.remote.ConnectivityMonitor$NetworkStatus;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultConsumer implements ValueConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0 -> {
                RemoteStore store = (RemoteStore) this.first;
                BackoffPolicy policy = (BackoffPolicy) this.second;
                ConnectivityMonitor$NetworkStatus status = (ConnectivityMonitor$NetworkStatus) t;
                policy.schedule(new SwitchRunnable(28, store, status));
            }
            default -> {
                IndexStore indexStore = (IndexStore) this.first;
                HashMap hashMap = (HashMap) this.second;
                Cursor cursor = (Cursor) t;
                try {
                    // lets the checked decode failure be caught below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Columns are read by position: 0 is the integer key, 1 is a string, and 2 is
                    // the encoded segment blob, which is copied before it is decoded.
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    IndexSerializer serializer = indexStore.serializer;
                    Bytes bytes = Bytes.copyOf(cursor.getBlob(2));
                    serializer.getClass();
                    ArrayList segments = IndexSerializer.decodeSegments(bytes);
                    // Keys missing from the map start with IndexEntry.INITIAL_STATE; for example,
                    // a row with key 7 and no map entry 7 gets the initial state.
                    IndexStatus indexStatus = hashMap.containsKey(Integer.valueOf(i)) ? (IndexStatus) hashMap.get(Integer.valueOf(i)) : IndexEntry.INITIAL_STATE;
                    indexStore.addIndex(new IndexEntry(i, string, segments, indexStatus));
                } catch (InvalidProtocolBufferException e) {
                    // A blob that cannot be decoded is reported through IndexErrors.fail.
                    IndexErrors.fail("Failed to decode index: " + e);
                    throw null;
                }
            }
        }
    }
}
