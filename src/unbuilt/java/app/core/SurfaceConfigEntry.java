/*
 * Describes a camera stream by a format category, a size class and a stream use case.
 * createSurfaceConfig maps an image format to a type and takes the smallest size class whose
 * reference area covers the requested size, using a different ladder of classes depending on
 * memoryClass. equals, hashCode and toString all cover the three fields.
 */
package app.core;

import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig$ConfigSize;
import androidx.camera.core.impl.SurfaceConfig$ConfigType;

public final class SurfaceConfigEntry {
    public final SurfaceConfig$ConfigType configType;
    public final SurfaceConfig$ConfigSize configSize;
    public final long streamUseCase;

    public SurfaceConfigEntry(SurfaceConfig$ConfigType surfaceConfig$ConfigType, SurfaceConfig$ConfigSize surfaceConfig$ConfigSize, long j) {
        this.configType = surfaceConfig$ConfigType;
        this.configSize = surfaceConfig$ConfigSize;
        this.streamUseCase = j;
    }

    /**
     * Follows the ImageFormat constants: 35 is YUV_420_888, 256 is JPEG, 32 is RAW_SENSOR and 4101
     * is JPEG_R; any other format, PRIVATE included, maps to PRIV.
     */
    public static SurfaceConfig$ConfigType toConfigType(int imageFormat) {
        switch (imageFormat) {
            case 35:
                return SurfaceConfig$ConfigType.YUV;
            case 256:
                return SurfaceConfig$ConfigType.JPEG;
            case 32:
                return SurfaceConfig$ConfigType.RAW;
            case 4101:
                return SurfaceConfig$ConfigType.JPEG_R;
            default:
                return SurfaceConfig$ConfigType.PRIV;
        }
    }

    public static SurfaceConfigEntry createSurfaceConfig(int memoryClass, int imageFormat, Size size, SurfaceSizeDefinition resolutions) {
        SurfaceConfig$ConfigType configType = toConfigType(imageFormat);
        int a = SizeUtils.getArea(size);
        SurfaceConfig$ConfigSize surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.NOT_SUPPORT;
        // memoryClass 1 checks only the 720p and 1440p sizes for this format; anything larger
        // stays NOT_SUPPORT.
        if (memoryClass == 1) {
            if (a <= SizeUtils.getArea((Size) resolutions.s720pSizeMap.get(imageFormat))) {
                surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.s720p;
            } else if (a <= SizeUtils.getArea((Size) resolutions.s1440pSizeMap.get(imageFormat))) {
                surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.s1440p;
            }
        } else if (a <= SizeUtils.getArea(resolutions.vgaSize)) {
            surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.VGA;
        } else if (a <= SizeUtils.getArea(resolutions.previewSize)) {
            surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.PREVIEW;
        } else if (a <= SizeUtils.getArea(resolutions.recordSize)) {
            surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.RECORD;
        } else if (a <= SizeUtils.getArea((Size) resolutions.maximumSizeMap.get(imageFormat))) {
            surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.MAXIMUM;
        } else {
            // The ultra-maximum size may be missing for a format, and then a size beyond MAXIMUM
            // stays NOT_SUPPORT.
            Size size2 = (Size) resolutions.ultraMaximumSizeMap.get(imageFormat);
            if (size2 != null && a <= size2.getWidth() * size2.getHeight()) {
                surfaceConfig$ConfigSize = SurfaceConfig$ConfigSize.ULTRA_MAXIMUM;
            }
        }
        // This factory always sets the stream use case to 0.
        return new SurfaceConfigEntry(configType, surfaceConfig$ConfigSize, 0L);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SurfaceConfigEntry)) {
            return false;
        }
        SurfaceConfigEntry surfaceConfigEntry = (SurfaceConfigEntry) other;
        if (this.configType.equals(surfaceConfigEntry.configType) && this.configSize.equals(surfaceConfigEntry.configSize) && this.streamUseCase == surfaceConfigEntry.streamUseCase) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.streamUseCase;
        // Uses a multiply-xor hash with 1000003 and folds the long use case to an int by xoring
        // its high and low halves.
        return ((((this.configType.hashCode() ^ 1000003) * 1000003) ^ this.configSize.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceConfig{configType=");
        sb.append(this.configType);
        sb.append(", configSize=");
        sb.append(this.configSize);
        sb.append(", streamUseCase=");
        return MathHelper.appendAndBuild(this.streamUseCase, "}", sb);
    }
}
