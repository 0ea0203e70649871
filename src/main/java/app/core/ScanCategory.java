/*
 * Serializable value type describing one scan category. Each category has an id name, a label icon
 * that may be empty, an asset image path, a localized title and description, a sort order and a
 * style number. A fixed set of categories is built as static constants whose texts come from
 * string resources of ScannerApp.instance, so that instance must be set before this class is first
 * used. Three constructors fill the same seven final fields: one takes every value, one applies
 * defaults chosen by a bit mask, and one keeps only the values flagged as present by
 * deserialization. equals, hashCode and toString use all seven fields.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import qr.barcode.scanner.ScannerApp;

@Serializable
public final class ScanCategory {
    /**
     * Static fields initialize in textual order, so this companion exists before the static block
     * and the category constants run.
     */
    public static final ScanCategoryCompanion Companion = new ScanCategoryCompanion();

    static {
        // Loads the application class before the category texts are read.
        ScannerApp app = ScannerApp.instance;
    }

    /**
     * Constants are built in the order written, and each reads two strings through getString. A
     * null ScannerApp.instance makes class initialization fail here. Most constants use the mask
     * constructor: with mask 66 (64 + 2) the label icon becomes "" and the style 0, while image,
     * title, description and order keep the passed values.
     */
    public static final ScanCategory remoteBatch = new ScanCategory("plant", "file:///android_asset/categories/scan_category_plant.png", ScannerApp.instance.getString(R.string.category_plant), ScannerApp.instance.getString(R.string.category_plant_desc), 4, 66);

    public static final ScanCategory stone = new ScanCategory("stone", "file:///android_asset/categories/scan_category_stone.png", ScannerApp.instance.getString(R.string.category_stone), ScannerApp.instance.getString(R.string.category_stone_desc), 7, 66);

    public static final ScanCategory animal = new ScanCategory("animal", "file:///android_asset/categories/scan_category_animal.png", ScannerApp.instance.getString(R.string.category_animal), ScannerApp.instance.getString(R.string.category_animal_desc), 8, 66);

    /**
     * Only this constant goes through the full constructor, so it sets the label icon "label_new"
     * and style 2 directly rather than through a mask.
     */
    public static final ScanCategory translation = new ScanCategory("translation", "label_new", "file:///android_asset/categories/scan_category_translation.webp", ScannerApp.instance.getString(R.string.category_translation), ScannerApp.instance.getString(R.string.category_translation_desc), 6, 2);

    /**
     * Mask 64 leaves bit 2 clear, so this category gets the default label icon "label_new", while
     * its style still becomes 0.
     */
    public static final ScanCategory document = new ScanCategory("document", "file:///android_asset/categories/scan_category_document.png", ScannerApp.instance.getString(R.string.category_image_2_text), ScannerApp.instance.getString(R.string.category_image_2_text_desc), 5, 64);

    public static final ScanCategory homework = new ScanCategory("homework", "file:///android_asset/categories/scan_category_homework.png", ScannerApp.instance.getString(R.string.category_homework), ScannerApp.instance.getString(R.string.category_homework_desc), 6, 66);

    /**
     * Mask 34 (32 + 2) clears the label icon and forces order 0. Because bit 64 is clear, the
     * style becomes 1, which makes this the only constant built with style 1.
     */
    public static final ScanCategory qrcode = new ScanCategory("qrcode", "file:///android_asset/categories/scan_categoryqrcode_hand.png", ScannerApp.instance.getString(R.string.category_qrcode), ScannerApp.instance.getString(R.string.category_qrcode_desc), 0, 34);
    public static final ScanCategory file_client = new ScanCategory("food", "file:///android_asset/categories/scan_category_food.png", ScannerApp.instance.getString(R.string.category_food), ScannerApp.instance.getString(R.string.category_food_desc), 3, 66);

    public static final ScanCategory landscape = new ScanCategory("landscape", "file:///android_asset/categories/scan_category_landscape.png", ScannerApp.instance.getString(R.string.category_landscape), ScannerApp.instance.getString(R.string.category_landscape_desc), 1, 66);

    public static final ScanCategory landmark = new ScanCategory("landmark", "file:///android_asset/categories/scan_category_landmark.png", ScannerApp.instance.getString(R.string.category_landmark), ScannerApp.instance.getString(R.string.category_landmark_desc), 10, 66);

    public static final ScanCategory art = new ScanCategory("art", "file:///android_asset/categories/scan_category_art.png", ScannerApp.instance.getString(R.string.category_art), ScannerApp.instance.getString(R.string.category_art_desc), 9, 66);

    public static final ScanCategory coin = new ScanCategory("coin", "file:///android_asset/categories/scan_category_coin.png", ScannerApp.instance.getString(R.string.category_coin), ScannerApp.instance.getString(R.string.category_coin_desc), 2, 66);

    /**
     * Vehicle passes order 0, the same value qrcode ends up with, so two categories share the
     * lowest order.
     */
    public static final ScanCategory vehicle = new ScanCategory("vehicle", "file:///android_asset/categories/scan_category_vehicle.png", ScannerApp.instance.getString(R.string.category_vehicle), ScannerApp.instance.getString(R.string.category_vehicle_desc), 0, 66);
    /**
     * Every field is final and set exactly once per constructor. Values built through the
     * seven-argument constructor, directly or via the mask constructor, have non-null strings. The
     * bit-flag constructor stores whatever it is given for flagged fields.
     */
    public final String desc;
    public final String image;
    public final String labelIcon;
    public final String name;
    public final int order;
    public final int style;
    public final String title;

    // Each bit of seen marks a property present in the decoded data; missing ones get their empty value.
    public ScanCategory(int seen, String name, String labelIcon, String image, String title, String desc, int order, int style) {
        // Bits map to fields in parameter order: 1 name, 2 labelIcon, 4 image, 8 title, 16 desc,
        // 32 order, 64 style. For seen = 7, the name, label icon and image come from the
        // arguments, title and description become "", and order and style become 0. Unlike the
        // mask constructor, a missing label icon here is "" and a missing style is 0, not
        // "label_new" and 1.
        if ((seen & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.labelIcon = "";
        } else {
            this.labelIcon = labelIcon;
        }
        if ((seen & 4) == 0) {
            this.image = "";
        } else {
            this.image = image;
        }
        if ((seen & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen & 16) == 0) {
            this.desc = "";
        } else {
            this.desc = desc;
        }
        if ((seen & 32) == 0) {
            this.order = 0;
        } else {
            this.order = order;
        }
        if ((seen & 64) == 0) {
            this.style = 0;
            // Returning here only skips the final assignment; both branches leave style set
            // exactly once.
            return;
        }
        this.style = style;
    }

    /**
     * Two categories are equal only when all seven fields match. Strings are compared with
     * Intrinsics.areEqual, which treats two nulls as equal, and the ints with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanCategory)) {
            return false;
        }
        ScanCategory other = (ScanCategory) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelIcon, other.labelIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        return this.style == other.style;
    }

    /**
     * Folds the five strings into a base-31 polynomial in field order, then appends order and
     * style the same way, so categories equal by equals get the same hash.
     */
    @Override
    public int hashCode() {
        int hash = ((((this.name.hashCode() * 31 + this.labelIcon.hashCode()) * 31 + this.image.hashCode()) * 31 + this.title.hashCode()) * 31 + this.desc.hashCode()) * 31;
        // Expands to ((hash + order) * 31) + style, where hash already carries the trailing * 31
        // from the line above.
        return Integer.hashCode(this.style) + (hash + Integer.hashCode(this.order)) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ScanCategory(name=" + this.name + ", labelIcon=" + this.labelIcon + ", image=" + this.image + ", title=" + this.title + ", desc=" + this.desc + ", order=" + this.order + ", style=" + this.style + ')';
    }

    /**
     * A null for any of the five strings throws from Intrinsics before any field is set; the two
     * ints accept any value.
     */
    public ScanCategory(String name, String labelIcon, String image, String title, String desc, int order, int style) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(labelIcon, "labelIcon");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.name = name;
        this.labelIcon = labelIcon;
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.order = order;
        this.style = style;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ScanCategory(String name, String image, String title, String desc, int order, int mask) {
        // Style does not come from an argument: it is 1 when bit 64 of mask is clear and 0 when
        // set. Bit 2 chooses between "" and the default icon "label_new". Bits 4, 8, 16 and 32
        // replace image, title, desc and order with "" or 0. Bit 1 is never tested, so the name is
        // always kept.
        this(name, (mask & 2) != 0 ? "" : "label_new", (mask & 4) != 0 ? "" : image, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : desc, (mask & 32) != 0 ? 0 : order, (mask & 64) == 0 ? 1 : 0);
    }
}
