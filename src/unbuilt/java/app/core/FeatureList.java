/*
 * Message class holding a repeated items list. The static initializer builds one DEFAULT_INSTANCE
 * and passes it to j3.l. parseFrom hands the bytes to j3.g starting from that instance. q answers
 * numbered requests with the memoized flag, a ProtoInfo, a new or wrapped instance, or the
 * default.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.c5;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.d3;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.j3;

import java.util.ArrayList;

public final class FeatureList extends j3 {
    private static final FeatureList DEFAULT_INSTANCE;

    static {
        FeatureList featureList = new FeatureList();
        DEFAULT_INSTANCE = featureList;
        j3.l(FeatureList.class, featureList);
    }

    public static void addAllItems(FeatureList featureList, ArrayList list) {
        // Before appending, items that are not flagged mutable are replaced by the result of j3.h;
        // d3.b then receives the new elements and items.
        if (!((ProtoListMarker) featureList.items).isMutable) {
            featureList.items = j3.h(featureList.items);
        }
        d3.b(list, featureList.items);
    }

    public static FeatureList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FeatureList parseFrom(byte[] bytes, ExtensionRegistry extensionRegistry) {
        return (FeatureList) j3.g(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    @Override
    public final Object q(int method, j3 argument) {
        byte initialized = 1;
        // Cases are method minus 1. Method 1 returns the flag and methods 3 to 6 return the values
        // below. Any other method, including 2, stores 1 or 0 depending on whether argument is
        // non-null, and returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", c5.class});
            case 3:
                return new FeatureList();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (argument == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }

    /**
     * Starts at 2, which the default branch of q replaces with 1 or 0.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList items = EmptyProtoList.EMPTY;

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ProtoList getItemsList() {
        return this.items;
    }
}
