/*
 * Describes a scan category as a parcelable value built from three strings: id, image and title.
 * key, type, name and storeData are copies of id made by the constructor, so only the three
 * strings travel through a Parcel and take part in equality. Two static fields form process-wide
 * state that callers read and replace: current starts at anyScan, and selected starts as null.
 */
package qr.barcode.scanner.data.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scan category as the camera screen uses it: its id (also read as key, type, name and
 * storeData by the callers), its image and its display title. {@link #current} is the category
 * the camera scans with; {@link #selected} is the one restored for the next camera start.
 */
public final class CategoryData implements Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them: id, image, title. The
     * constructor then rebuilds the four copies of id.
     */
    public static final Parcelable.Creator<CategoryData> CREATOR = new Parcelable.Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };

    /** The general "identify anything" entry (drawable src_category_regular). */
    public static final CategoryData anyScan = new CategoryData("regular", "", "");
    public static final CategoryData DEFAULT = anyScan;
    /**
     * Mutable and shared by the whole process; it starts as the regular entry until a caller
     * replaces it.
     */
    public static CategoryData current = DEFAULT;
    /**
     * Stays null until a caller sets it.
     */
    public static CategoryData selected;

    public final String id;
    public final String image;
    public final String title;
    public final String key;
    public final String type;
    public final String name;
    public final String storeData;

    /**
     * key, type, name and storeData are all set to id, so they always equal it.
     */
    public CategoryData(String id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.key = id;
        this.type = id;
        this.name = id;
        this.storeData = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryData)) {
            return false;
        }
        CategoryData o = (CategoryData) other;
        // Compares only id, image and title, because the other fields can differ only if id
        // differs.
        return this.id.equals(o.id) && this.image.equals(o.image) && this.title.equals(o.title);
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with factor 31: for hashes a, b and c the result is
        // (a*31+b)*31+c, wrapping on int overflow.
        return (this.id.hashCode() * 31 + this.image.hashCode()) * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        return "CategoryData(id=" + this.id + ", image=" + this.image + ", title=" + this.title + ")";
    }
}
