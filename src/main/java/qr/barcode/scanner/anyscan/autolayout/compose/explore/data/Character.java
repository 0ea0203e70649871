/*
 * Immutable Parcelable value that describes a chat character: a name, four int resource ids for
 * the welcome title, welcome description, image and avatar, and a component description. Equality,
 * hashing and toString all cover the same six fields. writeToParcel writes the fields in
 * declaration order so the CREATOR can rebuild the object.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.CharacterCreator;
import kotlin.jvm.internal.Intrinsics;

public final class Character implements Parcelable {
    public static final Parcelable.Creator<Character> CREATOR = new CharacterCreator(4);
    public final String name;
    public final int welcomeTitleRes;
    public final int welcomeDescRes;
    public final int imageRes;
    public final int avatarRes;
    public final String componentDesc;

    /**
     * Short form that uses R.string.chat_welcome_desc as the welcome description and an empty
     * componentDesc, which passes the non-null check.
     */
    public Character(int welcomeTitleRes, int imageRes, int avatarRes, String name) {
        this(welcomeTitleRes, R.string.chat_welcome_desc, imageRes, avatarRes, name, "");
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Character)) {
            return false;
        }
        Character character = (Character) object;
        // Strings are compared null-safely with Intrinsics.areEqual and the ints by value; any
        // field that differs makes the objects unequal.
        if (!Intrinsics.areEqual(this.name, character.name)) {
            return false;
        }
        if (this.welcomeTitleRes != character.welcomeTitleRes) {
            return false;
        }
        if (this.welcomeDescRes != character.welcomeDescRes) {
            return false;
        }
        if (this.imageRes != character.imageRes) {
            return false;
        }
        if (this.avatarRes != character.avatarRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentDesc, character.componentDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds name and the four ints with a multiplier of 31, then adds componentDesc last
        // without multiplying it; int overflow wraps. Example: with all ints 0 the result is
        // name.hashCode() * 31^5 + componentDesc.hashCode(). Equal objects get equal hashes
        // because equals checks the same six fields.
        return this.componentDesc.hashCode() + (((((((((this.name.hashCode() * 31) + this.welcomeTitleRes) * 31) + this.welcomeDescRes) * 31) + this.imageRes) * 31) + this.avatarRes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Character(name=");
        sb.append(this.name);
        sb.append(", welcomeTitleRes=");
        sb.append(this.welcomeTitleRes);
        sb.append(", welcomeDescRes=");
        sb.append(this.welcomeDescRes);
        sb.append(", imageRes=");
        sb.append(this.imageRes);
        sb.append(", avatarRes=");
        sb.append(this.avatarRes);
        sb.append(", componentDesc=");
        sb.append(this.componentDesc);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws on a null destination. The reading side must take name, the four ints and
        // componentDesc back in exactly this order, or every later field shifts.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        parcel.writeInt(this.welcomeTitleRes);
        parcel.writeInt(this.welcomeDescRes);
        parcel.writeInt(this.imageRes);
        parcel.writeInt(this.avatarRes);
        parcel.writeString(this.componentDesc);
    }

    public Character(int welcomeTitleRes, int welcomeDescRes, int imageRes, int avatarRes, String name, String componentDesc) {
        // A null name or componentDesc throws here, so hashCode and the other methods can call
        // methods on them without null checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(componentDesc, "componentDesc");
        this.name = name;
        this.welcomeTitleRes = welcomeTitleRes;
        this.welcomeDescRes = welcomeDescRes;
        this.imageRes = imageRes;
        this.avatarRes = avatarRes;
        this.componentDesc = componentDesc;
    }
}
