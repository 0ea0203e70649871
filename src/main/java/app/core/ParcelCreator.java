/*
 * Rebuilds PropertyData and RecognizeObject from a Parcel. The reads must follow the exact order
 * and types the writing side uses; adding, removing or reordering a field on either side shifts
 * every later read. A RecognizeObject's tags are read through PropertyData.CREATOR, so both kinds
 * share one PropertyData layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Parcel creator; kind 12 reads a PropertyData, any other kind (14) a RecognizeObject, in the order
 * their writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        if (this.kind == 12) {
            // Three strings are read first, then two ints.
            String name = parcel.readString();
            String title = parcel.readString();
            String content = parcel.readString();
            int style = parcel.readInt();
            int value = parcel.readInt();
            // The constructor takes the two ints before the strings, so its argument order differs
            // from the read order.
            return new PropertyData(style, value, name, title, content);
        }
        String category = parcel.readString();
        String entity = parcel.readString();
        String subtitle = parcel.readString();
        String imageUrl = parcel.readString();
        String source = parcel.readString();
        String description = parcel.readString();
        // The tag count is written ahead of the tags and is used to size the list up front.
        int size = parcel.readInt();
        ArrayList<PropertyData> tags = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            // Each tag is read from the same parcel, which moves its position on before the next
            // field is read.
            tags.add((PropertyData) PropertyData.CREATOR.createFromParcel(parcel));
        }
        // createStringArrayList reads its own length prefix and returns null for a list written as
        // null.
        ArrayList<String> qaItems = parcel.createStringArrayList();
        long timestamp = parcel.readLong();
        String planId = parcel.readString();
        return new RecognizeObject(category, entity, subtitle, imageUrl, source, description, tags, qaItems, timestamp, planId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Kind 12 gives PropertyData arrays and any other kind gives RecognizeObject arrays,
        // matching createFromParcel.
        if (this.kind == 12) {
            return new PropertyData[size];
        }
        return new RecognizeObject[size];
    }
}
