/*
 * Singleton ObjectEncoder that writes a connection info value as two named fields, networkType
 * then mobileSubtype, through a FieldWriter2.
 */
package app.core;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    /**
     * The descriptors are created once and shared by every encode call.
     */
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
        // The value must be an AutoConnectionInfo; any other ConnectionInfo fails this cast with
        // ClassCastException before anything is written.
        AutoConnectionInfo autoConnectionInfo = (AutoConnectionInfo) connectionInfo;
        NetworkConnectionInfo$NetworkType networkType = autoConnectionInfo.networkType;
        fieldWriter2.writeObject(networkTypeKey, networkType);
        fieldWriter2.writeObject(mobileSubtypeKey, autoConnectionInfo.mobileSubtype);
    }
}
