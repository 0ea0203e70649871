/*
 * Configures a platform ImageDecoder once the image header is known. The constructor reads the
 * decode format, downsample strategy, hardware permission and color-space preference from the
 * decode options. onHeaderDecoded then uses these values and the header to choose the allocator,
 * memory policy, target size and target color space.
 */
package app.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

public final class DownsamplingHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;
    public final DecodeFormat decodeFormat;
    public final int requestedHeight;
    public final int requestedWidth;
    public final HardwareConfigState sizeTracker;
    public final DownsampleStrategy sizeStrategy;

    public DownsamplingHeaderListener(int i, int i2, Options options) {
        HardwareConfigState hardwareGate = HardwareConfigState.getInstance();
        this.sizeTracker = hardwareGate;
        this.requestedWidth = i;
        this.requestedHeight = i2;
        this.decodeFormat = (DecodeFormat) options.get(Downsampler.DECODE_FORMAT);
        this.sizeStrategy = (DownsampleStrategy) options.get(DownsampleStrategy.OPTION);
        Option<Boolean> hardwareKey = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing hardware option counts as false, so hardware bitmaps need an explicit true.
        this.allowHardware = options.get(hardwareKey) != null && ((Boolean) options.get(hardwareKey)).booleanValue();
        this.colorSpace = (PreferredColorSpace) options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Hardware allocation is used only when the shared HardwareConfigState accepts the
        // requested size and the option allowed it; otherwise the pixels go to software memory.
        if (this.sizeTracker.isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        // Returning false makes an incomplete source fail the decode instead of yielding a
        // partially filled image.
        imageDecoder.setOnPartialImageListener(e -> false);
        Size size = imageInfo.getSize();
        int i = this.requestedWidth;
        // Integer.MIN_VALUE means no size was requested for that side, so the source dimension is
        // used instead.
        if (i == Integer.MIN_VALUE) {
            i = size.getWidth();
        }
        int i2 = this.requestedHeight;
        if (i2 == Integer.MIN_VALUE) {
            i2 = size.getHeight();
        }
        float fB = this.sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), i, i2);
        // Both sides share one scale factor, each rounded on its own; a 4000x3000 header with
        // factor 0.25 gets a 1000x750 target.
        int iRound = Math.round(size.getWidth() * fB);
        int iRound2 = Math.round(fB * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(iRound, iRound2);
        PreferredColorSpace preferredColorSpace = this.colorSpace;
        // With no color-space preference, the decoder's own default is left untouched.
        if (preferredColorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Display P3 is chosen only when it is preferred and the source's own color space
                // is wide gamut; every other case on API 28+ gets sRGB.
                boolean zIsWideGamut = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut();
                ColorSpace namedColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                if (zIsWideGamut) {
                    namedColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
                }
                imageDecoder.setTargetColorSpace(namedColorSpace);
                return;
            }
            // Below API 28, any preference, including Display P3, falls back to sRGB.
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
