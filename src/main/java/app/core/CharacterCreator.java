/*
 * Rebuilds a Character from a parcel by reading, in sequence, the name, four resource ids and the
 * component description, and creates typed arrays for the parcel framework. Any change to the
 * write order has to be matched here.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character;

/**
 * Parcel creator of Character; it reads the six fields in the order writeToParcel writes them.
 */
public final class CharacterCreator implements Parcelable.Creator<Character> {
    public final int kind;

    public CharacterCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Character createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String name = parcel.readString();
        int welcomeTitleRes = parcel.readInt();
        int welcomeDescRes = parcel.readInt();
        int imageRes = parcel.readInt();
        int avatarRes = parcel.readInt();
        String componentDesc = parcel.readString();
        // The read order and the constructor's argument order differ: the constructor takes the
        // four ints first and the two strings last.
        return new Character(welcomeTitleRes, welcomeDescRes, imageRes, avatarRes, name, componentDesc);
    }

    @Override
    public final Character[] newArray(int size) {
        return new Character[size];
    }
}
