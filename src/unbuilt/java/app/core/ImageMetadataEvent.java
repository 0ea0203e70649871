/*
 * Immutable event snapshot that copies seven fields from an ImageMetadataBuilder when constructed.
 * Each value is cast to its declared type, so a builder holding a value of another type throws
 * ClassCastException. A null value is copied as null.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;

public final class ImageMetadataEvent {
    public final Long timestamp;
    public final zzio source;
    public final zzii status;
    public final Integer width;
    public final Integer height;
    public final Integer quality;
    public final Integer format;

    public ImageMetadataEvent(ImageMetadataBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.source = (zzio) builder.source;
        this.status = (zzii) builder.status;
        this.width = (Integer) builder.width;
        this.height = (Integer) builder.height;
        this.quality = (Integer) builder.quality;
        this.format = (Integer) builder.format;
    }
}
