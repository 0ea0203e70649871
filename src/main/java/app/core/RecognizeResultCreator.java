/*
 * Rebuilds a RecognizeResult from a Parcel by reading six values in a fixed sequence: three
 * strings, a string list, a long and a final string. Each read advances the parcel's position, so
 * adding or reordering a read shifts every value after it. newArray returns an array of nulls of
 * the given size, which the platform fills when unparcelling arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.data.RecognizeResult;

/**
 * Parcel creator of RecognizeResult; it reads the fields in the order writeToParcel writes them.
 */
public final class RecognizeResultCreator implements Parcelable.Creator<RecognizeResult> {
    public final int kind;

    public RecognizeResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final RecognizeResult createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String category = parcel.readString();
        String entity = parcel.readString();
        String description = parcel.readString();
        ArrayList<String> tags = parcel.createStringArrayList();
        long timestamp = parcel.readLong();
        String planId = parcel.readString();
        return new RecognizeResult(category, entity, description, tags, timestamp, planId);
    }

    @Override
    public final RecognizeResult[] newArray(int size) {
        return new RecognizeResult[size];
    }
}
