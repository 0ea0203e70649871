package app.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;

/**
 * Applies the decode options once the image header is known: allocator, memory policy, target size
 * and color space.
 */
public final class DownsamplingHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;
    public final DecodeFormat decodeFormat;
    public final int requestedHeight;
    public final int requestedWidth;
    public final HardwareGate sizeTracker;
    public final ScaleStrategy sizeStrategy;

    public DownsamplingHeaderListener(int i, int i2, DecodeOptions options) {
        HardwareGate hardwareGate = HardwareGate.getInstance();
        this.sizeTracker = hardwareGate;
        this.requestedWidth = i;
        this.requestedHeight = i2;
        this.decodeFormat = (DecodeFormat) options.get(DownsampleOptions.DECODE_FORMAT);
        this.sizeStrategy = (ScaleStrategy) options.get(ScaleStrategy.OPTION);
        OptionKey hardwareKey = DownsampleOptions.ALLOW_HARDWARE;
        // A missing ALLOW_HARDWARE option counts as false.
        this.allowHardware = options.get(hardwareKey) != null && ((Boolean) options.get(hardwareKey)).booleanValue();
        this.colorSpace = (PreferredColorSpace) options.get(DownsampleOptions.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.sizeTracker.allowsHardware(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            DecoderCompat.useHardwareAllocator(imageDecoder);
        } else {
            DecoderCompat.useSoftwareAllocator(imageDecoder);
        }
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            DecoderCompat.useLowRamPolicy(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        int i = this.requestedWidth;
        // Integer.MIN_VALUE means use the original size; for a 400x300 source, that dimension
        // becomes 400 or 300 respectively.
        if (i == Integer.MIN_VALUE) {
            i = size.getWidth();
        }
        int i2 = this.requestedHeight;
        if (i2 == Integer.MIN_VALUE) {
            i2 = size.getHeight();
        }
        float fB = this.sizeStrategy.scaleFactor(size.getWidth(), size.getHeight(), i, i2);
        // The same factor scales both sides so the aspect ratio holds. A factor of 0.5 on 400x300
        // gives 200x150.
        int iRound = Math.round(size.getWidth() * fB);
        int iRound2 = Math.round(fB * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(iRound, iRound2);
        PreferredColorSpace preferredColorSpace = this.colorSpace;
        if (preferredColorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Display P3 is used only when it was requested and the source itself is wide
                // gamut; otherwise the output is sRGB.
                boolean zIsWideGamut = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut();
                ColorSpace namedColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                if (zIsWideGamut) {
                    namedColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
                }
                imageDecoder.setTargetColorSpace(namedColorSpace);
                return;
            }
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
