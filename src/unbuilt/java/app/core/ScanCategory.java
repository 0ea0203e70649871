package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.ScannerApp;

@Serializable
public final class ScanCategory {
    public static final ScanCategoryCompanion Companion = new ScanCategoryCompanion();

    static {
        // Loads the application class before the category texts are read.
        ScannerApp app = ScannerApp.instance;
    }

    public static final ScanCategory remoteBatch = new ScanCategory("plant", "file:///android_asset/categories/scan_category_plant.png", AppResources.getString(R.string.category_plant, "getString(...)"), AppResources.getString(R.string.category_plant_desc, "getString(...)"), 4, 66);

    public static final ScanCategory stone = new ScanCategory("stone", "file:///android_asset/categories/scan_category_stone.png", AppResources.getString(R.string.category_stone, "getString(...)"), AppResources.getString(R.string.category_stone_desc, "getString(...)"), 7, 66);

    public static final ScanCategory animal = new ScanCategory("animal", "file:///android_asset/categories/scan_category_animal.png", AppResources.getString(R.string.category_animal, "getString(...)"), AppResources.getString(R.string.category_animal_desc, "getString(...)"), 8, 66);

    public static final ScanCategory translation = new ScanCategory("translation", "label_new", "file:///android_asset/categories/scan_category_translation.webp", AppResources.getString(R.string.category_translation, "getString(...)"), AppResources.getString(R.string.category_translation_desc, "getString(...)"), 6, 2);

    public static final ScanCategory document = new ScanCategory("document", "file:///android_asset/categories/scan_category_document.png", AppResources.getString(R.string.category_image_2_text, "getString(...)"), AppResources.getString(R.string.category_image_2_text_desc, "getString(...)"), 5, 64);

    public static final ScanCategory homework = new ScanCategory("homework", "file:///android_asset/categories/scan_category_homework.png", AppResources.getString(R.string.category_homework, "getString(...)"), AppResources.getString(R.string.category_homework_desc, "getString(...)"), 6, 66);

    public static final ScanCategory qrcode = new ScanCategory("qrcode", "file:///android_asset/categories/scan_categoryqrcode_hand.png", AppResources.getString(R.string.category_qrcode, "getString(...)"), AppResources.getString(R.string.category_qrcode_desc, "getString(...)"), 0, 34);
    public static final ScanCategory file_client = new ScanCategory("food", "file:///android_asset/categories/scan_category_food.png", AppResources.getString(R.string.category_food, "getString(...)"), AppResources.getString(R.string.category_food_desc, "getString(...)"), 3, 66);

    public static final ScanCategory landscape = new ScanCategory("landscape", "file:///android_asset/categories/scan_category_landscape.png", AppResources.getString(R.string.category_landscape, "getString(...)"), AppResources.getString(R.string.category_landscape_desc, "getString(...)"), 1, 66);

    public static final ScanCategory landmark = new ScanCategory("landmark", "file:///android_asset/categories/scan_category_landmark.png", AppResources.getString(R.string.category_landmark, "getString(...)"), AppResources.getString(R.string.category_landmark_desc, "getString(...)"), 10, 66);

    public static final ScanCategory art = new ScanCategory("", "file:///android_asset/categories/scan_category_art.png", AppResources.getString(R.string.category_art, "getString(...)"), AppResources.getString(R.string.category_art_desc, "getString(...)"), 9, 66);

    public static final ScanCategory coin = new ScanCategory("coin", "file:///android_asset/categories/scan_category_coin.png", AppResources.getString(R.string.category_coin, "getString(...)"), AppResources.getString(R.string.category_coin_desc, "getString(...)"), 2, 66);

    public static final ScanCategory vehicle = new ScanCategory("vehicle", "file:///android_asset/categories/scan_category_vehicle.png", AppResources.getString(R.string.category_vehicle, "getString(...)"), AppResources.getString(R.string.category_vehicle_desc, "getString(...)"), 0, 66);
    public final String desc;
    public final String image;
    public final String labelIcon;
    public final String name;
    public final int order;
    public final int style;
    public final String title;

    // Each bit of seen marks a property present in the decoded data; missing ones get their empty value.
    public ScanCategory(int seen, String name, String labelIcon, String image, String title, String desc, int order, int style) {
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
            return;
        }
        this.style = style;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanCategory)) {
            return false;
        }
        ScanCategory other = (ScanCategory) obj;
        if (!Checks.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Checks.areEqual(this.labelIcon, other.labelIcon)) {
            return false;
        }
        if (!Checks.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Checks.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Checks.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        return this.style == other.style;
    }

    @Override
    public int hashCode() {
        int hash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.name.hashCode() * 31, 31, this.labelIcon), 31, this.image), 31, this.title), 31, this.desc);
        return Integer.hashCode(this.style) + FormatUtil.combineInt(this.order, hash, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "ScanCategory(name=" + this.name + ", labelIcon=" + this.labelIcon + ", image=" + this.image + ", title=" + this.title + ", desc=" + this.desc + ", order=" + this.order + ", style=" + this.style + ')';
    }

    public ScanCategory(String name, String labelIcon, String image, String title, String desc, int order, int style) {
        Checks.checkNotNullParameter(name, "name");
        Checks.checkNotNullParameter(labelIcon, "labelIcon");
        Checks.checkNotNullParameter(image, "image");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(desc, "desc");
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
        this(name, (mask & 2) != 0 ? "" : "label_new", (mask & 4) != 0 ? "" : image, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : desc, (mask & 32) != 0 ? 0 : order, (mask & 64) == 0 ? 1 : 0);
    }
}
