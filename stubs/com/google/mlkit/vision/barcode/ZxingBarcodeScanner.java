/*
 * STAND-IN (camera device stand-in): an ML Kit BarcodeScanner that decodes with ZXing
 * (com.google.zxing:core). It reads bitmaps and NV21/Y-plane byte buffers (what the camera frames
 * and picked images become) and reports each code as an ML Kit Barcode with format, raw value,
 * value type (URL, Wi-Fi, e-mail, phone, SMS, geo, text), bounds and corner points.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

final class ZxingBarcodeScanner implements BarcodeScanner {
    private final BarcodeScannerOptions options;

    ZxingBarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        // The image's rotation is ignored, so bounds and corners stay in the unrotated pixels,
        // where ML Kit gives them for the upright image.
        try {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap != null) {
                return Tasks.forResult(decode(fromBitmap(bitmap)));
            }
            ByteBuffer buffer = image.getByteBuffer();
            if (buffer != null) {
                return Tasks.forResult(decode(fromYuv(buffer, image.getWidth(), image.getHeight())));
            }
            // Any input with neither a bitmap nor a byte buffer fails here, where ML Kit also
            // reads media images.
            return Tasks.forException(new UnsupportedOperationException("image source not supported by the ZXing stand-in"));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        // Always fails, where ML Kit decodes an MlImage.
        return Tasks.forException(new UnsupportedOperationException("MlImage not supported by the ZXing stand-in"));
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        return Tasks.forResult(decode(fromBitmap(bitmap)));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        return Tasks.forException(new UnsupportedOperationException("media Image not supported by the ZXing stand-in"));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, android.graphics.Matrix matrix) {
        return process(image, rotationDegrees);
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        // The format argument is ignored, and the buffer is read as a luma plane first whatever
        // its layout.
        return Tasks.forResult(decode(fromYuv(buffer, width, height)));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
    }

    private static LuminanceSource fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new RGBLuminanceSource(width, height, pixels);
    }

    private static LuminanceSource fromYuv(ByteBuffer buffer, int width, int height) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] data = new byte[copy.remaining()];
        copy.get(data);
        // The luma plane comes first in NV21/YV12/Y-only buffers; ZXing reads only luminance.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    private static List<Barcode> decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        List<Barcode> barcodes = new ArrayList<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            barcodes.add(new Barcode(new ZxingSource(result)));
        }
        return barcodes;
    }

    /** One ZXing result seen through ML Kit's barcode interface. */
    private static final class ZxingSource implements BarcodeSource {
        private final Result result;

        ZxingSource(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            BarcodeFormat f = this.result.getBarcodeFormat();
            switch (f) {
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case ITF: return Barcode.FORMAT_ITF;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            String text = this.result.getText();
            String lower = text.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("www.")) return Barcode.TYPE_URL;
            if (lower.startsWith("wifi:")) return Barcode.TYPE_WIFI;
            if (lower.startsWith("mailto:") || lower.startsWith("matmsg:")) return Barcode.TYPE_EMAIL;
            if (lower.startsWith("tel:")) return Barcode.TYPE_PHONE;
            if (lower.startsWith("smsto:") || lower.startsWith("sms:")) return Barcode.TYPE_SMS;
            if (lower.startsWith("geo:")) return Barcode.TYPE_GEO;
            if (lower.startsWith("begin:vcard") || lower.startsWith("mecard:")) return Barcode.TYPE_CONTACT_INFO;
            if (lower.startsWith("begin:vevent")) return Barcode.TYPE_CALENDAR_EVENT;
            BarcodeFormat f = this.result.getBarcodeFormat();
            if (f == BarcodeFormat.EAN_13 || f == BarcodeFormat.EAN_8 || f == BarcodeFormat.UPC_A || f == BarcodeFormat.UPC_E) return Barcode.TYPE_PRODUCT;
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            // Built from ZXing's result points, so it lies inside the code, and for a 1D code it
            // has almost no height.
            Point[] points = getCornerPoints();
            if (points == null || points.length == 0) return null;
            Rect rect = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
            for (Point p : points) {
                rect.union(p.x, p.y);
            }
            return rect;
        }

        @Override
        public Point[] getCornerPoints() {
            // These are ZXing's result points, not the code's four corners as in ML Kit: for a QR
            // code they are finder-pattern centres, and for a 1D code they are two points on one
            // scan line.
            ResultPoint[] points = this.result.getResultPoints();
            if (points == null) return null;
            Point[] out = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                out[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            return out;
        }

        @Override
        public String getDisplayValue() {
            return this.result.getText();
        }

        @Override
        public String getRawValue() {
            return this.result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            byte[] raw = this.result.getRawBytes();
            return raw != null ? raw : this.result.getText().getBytes(StandardCharsets.UTF_8);
        }

        /**
         * Always null, even when getValueType names that kind, where ML Kit fills in the parsed
         * fields.
         */
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
