/*
 * Gathers unrelated helpers behind one class whose instances implement many small interfaces: an
 * Aztec barcode encoder that renders into a scaled bit matrix, a converter from captured camera
 * packets to Bitmaps, a copier from a byte buffer into a byte-array resource, stack-trace
 * trimming, camcorder profile lookups and a routine that pairs classes with converter singletons.
 * Static helpers open a web view screen, show a scan tip dialog and scan a tree node's children
 * for a pattern. Each constructor sets kind, but only g reads it, and only kind 2 changes g's
 * path. Preset instances with kinds 1 to 6 sit in static fields, and ensureInstance lazily creates
 * a shared kind-0 instance.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.firebase.iid.Registrar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.CharacterSetECI;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import javax.crypto.spec.SecretKeySpec;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;

import qr.barcode.scanner.activity.WebviewActivity;
import qr.barcode.scanner.anyscan.guide.ScanTipFragment;

/**
 * Apart from g, no interface method here reads kind, so any instance gives the same answer for
 * those methods.
 */
public final class CodeUtils
        implements yv0, uz0, Marker18, m37,
        md0, ig0, r11, uz4, pa5, lz5, xe4, kw4, SpeculativeLoadingConfigBoundaryInterface, ResultCallback {
    /**
     * Null until ensureInstance runs; ensureInstance only ever creates a kind-0 instance.
     */
    public static CodeUtils sharedInstance;
    /**
     * Constructors set it to 0–6, 12 or 21; g branches on the value 2 and treats every other value
     * the same.
     */
    public final int kind;
    /**
     * Of these presets only variantTwo changes g's result, since g tests for kind 2 alone.
     */
    public static final CodeUtils variantOne = new CodeUtils(1);
    public static final CodeUtils variantTwo = new CodeUtils(2);
    public static final CodeUtils variantThree = new CodeUtils(3);
    public static final CodeUtils variantFour = new CodeUtils(4);
    public static final CodeUtils variantFive = new CodeUtils(5);
    public static final CodeUtils variantSix = new CodeUtils(6);
    public static CodeUtils fallbackInstance;

    public CodeUtils(int kind) {
        this.kind = kind;
    }

    // Counts runs of eb8.p children, skipping z, C and M children. Any other child ends a run and
    // yields true when a run longer than one follows an earlier such child.
    public static final boolean hasInvalidSequence(TreeNode node) {
        // Trace for children p, p, X, p, p, Y (X and Y not skipped): X ends a run of 2, but the
        // latch is not yet set, so X only sets it; Y then sees the latch and a count of 2 and
        // returns true. A run that reaches the end of the list is never tested, so p, X, p, p
        // gives false.
        boolean seenLatch = false;
        int count = 0;
        for (TreeNode s : (List<TreeNode>) node.a()) {
            j22 t = s.a;
            if (Intrinsics.b(t, eb8.p)) {
                count++;
                continue;
            }
            if (!(Intrinsics.b(t, eb8.z) || Intrinsics.b(t, eb8.C) || Intrinsics.b(t, eb8.M))) {
                if (seenLatch && count > 1) return true;
                count = 0;
                seenLatch = true;
            }
        }
        return false;
    }

    /**
     * Analytics3.b runs before the try block, so it runs even when building or showing the
     * fragment fails; any exception from that part is swallowed and the caller gets no signal.
     */
    public static void showSnapTipDialog(FragmentActivity fragmentActivity, String planId, String category, long lastScanTimeSec, Supplier onDismiss) {
        Intrinsics.f(fragmentActivity, "fragmentActivity");
        Intrinsics.f(planId, "planId");
        Intrinsics.f(category, "category");
        Analytics3.b("snap_tip_show");
        try {
            ScanTipFragment fragment = new ScanTipFragment();
            fragment.onDismiss = onDismiss;
            fragment.feedbackText = planId;
            fragment.lastScanTime = lastScanTimeSec;
            fragment.category = category;
            fragment.d0(fragmentActivity.r(), null);
        } catch (Exception unused) {
        }
    }

    /**
     * Only activity and title are checked; url and from go into the extras as given, and from
     * travels under a package-qualified key that the receiving screen must read with the same
     * string.
     */
    public static void openWebview(Activity activity, String title, String url, String from) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(title, "title");
        Intent intent = new Intent(activity, WebviewActivity.class);
        int i = WebviewActivity.initialState;
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_url", url);
        intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from);
        activity.startActivity(intent);
    }

    /**
     * Being static synchronized, concurrent callers lock the class, so only the first call creates
     * the kind-0 instance and later calls leave it unchanged.
     */
    synchronized public static void ensureInstance() {
       if(sharedInstance == null){
           sharedInstance = new CodeUtils(0);
       }
    }

    /**
     * Reports ByteBuffer as the type this handler deals in, matching r, which wraps raw bytes into
     * a ByteBuffer.
     */
    @Override
    public Class a() {
        return ByteBuffer.class;
    }

    /**
     * Delegates to the platform lookup; n answers whether such a profile exists, so callers can
     * test with n before calling b.
     */
    @Override
    public CamcorderProfile b(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    /**
     * Only the suppressed exception is logged, at WARNING; the primary exception stays with the
     * caller.
     */
    @Override
    public void c(Closeable closeable, Throwable thrown, Throwable suppressed) {
        wv0.a.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
    }

    /**
     * d and e both return the offset unchanged, so mapping in either direction is the identity.
     */
    @Override
    public int d(int offset) {
        return offset;
    }

    @Override
    public int e(int offset) {
        return offset;
    }

    @Override
    public Object g(GrpcClient container) {
        // Kind 2 asks the container for the Executor keyed by l15 with ik3 and Executor and passes
        // it to z4a.l; every other kind, including presets 1 and 3–6, goes through the Registrar
        // component factory.
        switch (this.kind) {
            case 2:
                Object c = container.f(new l15(ik3.class, Executor.class));
                Intrinsics.e(c, "get(...)");
                return z4a.l((Executor) c);
            default:
                return Registrar._lambda$getComponents$0$Registrar(container);
        }
    }

    @Override
    public Object get() {
        long days = TimeUnit.DAYS.toMillis(1);
        // The byte is built as 1 | 2 = 3, so the check holds and a kz with one day in milliseconds
        // (86,400,000) comes back; the branch below would name each property whose bit is clear.
        byte bitField0_ = (byte) (((byte) (0x0 | 0x1)) | 0x2);
        if (bitField0_ == 0x3) {
            return new kz(days);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if ((bitField0_ & 0x1) == 0)
            stringBuilder.append(" limit");
        if ((bitField0_ & 0x2) == 0)
            stringBuilder.append(" timeToLiveMillis");
        throw new IllegalStateException(MathHelper.j("Missing required properties:", stringBuilder));
    }

    /**
     * Each of the three speculative-loading getters throws a NullPointerException through throw
     * null on every call instead of returning a value.
     */
    @Override
    public int getMaxPrefetches() {
        throw null;
    }

    @Override
    public int getMaxPrerenders() {
        throw null;
    }

    @Override
    public int getPrefetchTTLSeconds() {
        throw null;
    }

    @Override
    public StackTraceElement[] h(StackTraceElement[] stackTrace) {
        // Traces of up to 1024 frames come back as the same array; longer ones keep the first 512
        // and the last 512 frames. Example: 3000 frames keep indices 0–511 and 2488–2999.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] result = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, result, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, result, 512, 512);
        return result;
    }

    @Override
    public int i(u1 writer, int length, Object data, int offset) {
        // data must be a byte[] or the cast throws; the returned offset points just past the
        // written bytes, so calls can be chained.
        writer.y((byte[]) data, offset, length);
        return offset + length;
    }

    @Override
    public void onResult(Bundle bundle) {
        // Only asks whether FirebaseCrashlytics logging at DEBUG (level 3) is enabled and drops
        // the answer; the bundle is not read.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    // Encodes the contents as an Aztec symbol, scaled up to at least 1080 wide and the given height.
    @Override
    public l80 k(String contents, BarcodeFormat format, int height, Map hints) {
        Charset charset = null;
        int layers = 0;
        // Defaults follow ZXing's Aztec writer: 33 percent error correction, and layers 0 meaning
        // the smallest fitting symbol is chosen.
        int mEcLevel = 33;
        if (hints != null) {
            EncodeHintType encodeHintType = EncodeHintType.CHARACTER_SET;
            // Hint values are read through toString, so String and Integer forms both work; an
            // unknown charset name throws from Charset.forName and a non-numeric number hint
            // throws NumberFormatException.
            if (hints.containsKey(encodeHintType))
                charset = Charset.forName(hints.get(encodeHintType).toString());
            EncodeHintType encodeHintType2 = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(encodeHintType2))
                mEcLevel = Integer.parseInt(hints.get(encodeHintType2).toString());
            EncodeHintType encodeHintType3 = EncodeHintType.AZTEC_LAYERS;
            if (hints.containsKey(encodeHintType3))
                layers = Integer.parseInt(hints.get(encodeHintType3).toString());
        }
        if (format != BarcodeFormat.AZTEC)
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        // Without a charset hint the text is encoded as ISO-8859-1, characters it cannot map are
        // replaced, and no ECI header is written.
        byte[] aztecBytes = contents.getBytes(charset != null ? charset : StandardCharsets.ISO_8859_1);
        Object tables = qs2.a;
        BitSegmentState encoderState = BitSegmentState.START;
        // With a charset an ECI header is prepended: a 3-bit digit count and then 4 bits per
        // decimal digit, so the bit count grows by 3 + 4 per digit. Example: ECI 26 has two
        // digits, giving 3 + 8 = 11 bits. A negative value writes a single 3-bit zero.
        if (charset != null) {
            CharacterSetECI eci = CharacterSetECI.a(charset);
            if (eci == null)
                throw new IllegalArgumentException("No ECI code for character set " + charset);
            int ehi = eci.b();
            int eciLength = 3;
            rh6 v = encoderState.appendDirectPair(4, 0).writer;
            if (ehi >= 0) {
                if (ehi <= 0xF423F) {
                    byte[] eciDigits = Integer.toString(ehi).getBytes(StandardCharsets.ISO_8859_1);
                    v = new av5(v, eciDigits.length, 3);
                    for (byte eciDigit : eciDigits)
                        v = new av5(v, eciDigit - '.', 4);
                    eciLength += eciDigits.length * 4;
                } else {
                    throw new IllegalArgumentException("ECI code must be between 0 and 999999");
                }
            } else {
                v = new av5(v, 0, 3);
            }
            encoderState = new BitSegmentState(v, encoderState.mode, 0, encoderState.bitCount + eciLength);
        }
        // The encoder carries a list of candidate states, one per coding path, and after each byte
        // replaces it with qs2.a applied to every successor; the cheapest final state is picked at
        // the end.
        List encoderStateList = Collections.singletonList(encoderState);
        for (int index = 0; index < aztecBytes.length; index++) {
            // Past the last byte nextDigit is 0, so a trailing '\r', '.', ',' or ':' never forms a
            // pair.
            byte nextDigit = index + 1 < aztecBytes.length ? aztecBytes[index + 1] : 0;
            byte currentByte = aztecBytes[index];
            int digitPairType = 0;
            // Four two-byte sequences get pair codes 2–5: CR LF, ". ", ", " and ": ". Both bytes
            // are consumed together, which is why index is bumped again below.
            switch (currentByte) {
                case '\r':
                    if (nextDigit == '\n')
                        digitPairType = 2;
                    break;
                case '.':
                    if (nextDigit == ' ')
                        digitPairType = 3;
                    break;
                case ',':
                    if (nextDigit == ' ')
                        digitPairType = 4;
                    break;
                case ':':
                    if (nextDigit == ' ')
                        digitPairType = 5;
                    break;
            }
            if (digitPairType > 0) {
                LinkedList<BitSegmentState> updatedStates = new LinkedList();
                for (BitSegmentState state : (List<BitSegmentState>) encoderStateList) {
                    BitSegmentState stateBase = state.finishPadding(index);
                    updatedStates.add(stateBase.appendTransition(4, digitPairType));
                    if (state.mode != 4)
                        updatedStates.add(stateBase.appendDirectPair(4, digitPairType));
                    // For ". " and ", " a further path codes the punctuation in mode 2 as 16 − 3 =
                    // 13 or 16 − 4 = 12, followed by code 1 in mode 2 for the space.
                    if (digitPairType == 3 || digitPairType == 4)
                        updatedStates.add(stateBase.appendTransition(2, 16 - digitPairType)
                                .appendTransition(2, 1));
                    // A state already collecting raw bytes (charCount > 0) may just append both
                    // bytes.
                    if (state.charCount > 0)
                        updatedStates.add(state.appendCharacter(index).appendCharacter(index + 1));
                }
                encoderStateList = qs2.a(updatedStates);
                index++;
                continue;
            }
            LinkedList<BitSegmentState> updatedStates = new LinkedList();
            for (BitSegmentState state : (List<BitSegmentState>) encoderStateList) {
                BitSegmentState stateBase = null;
                int modeCharTable[][] = qs2.c;
                char currentChar = (char) (aztecBytes[index] & 255);
                // When the current mode already has a code for this byte, only a latch that stays
                // in that mode or goes to mode 2 is added, and no direct pair; otherwise every
                // mode with a code gets a latch, plus a direct pair wherever qs2.d allows one.
                boolean allowCharSameMode = modeCharTable[state.mode][currentChar] > 0;
                for (int toMode = 0; toMode <= 4; toMode++) {
                    int charSetBit = modeCharTable[toMode][currentChar];
                    if (charSetBit > 0) {
                        // finishPadding(index) is computed once per state and shared by every
                        // successor that emits a coded character.
                        if (stateBase == null)
                            stateBase = state.finishPadding(index);
                        if (!allowCharSameMode || toMode == state.mode || toMode == 2)
                            updatedStates.add(stateBase.appendTransition(toMode, charSetBit));
                        if (!allowCharSameMode && qs2.d[state.mode][toMode] >= 0)
                            updatedStates.add(stateBase.appendDirectPair(toMode, charSetBit));
                    }
                }
                // Raw-byte appending is offered when the state is already collecting bytes or when
                // its mode has no code for this byte.
                if (state.charCount > 0 || modeCharTable[state.mode][currentChar] == 0)
                    updatedStates.add(state.appendCharacter(index));
            }
            encoderStateList = qs2.a(updatedStates);
        }
        BitSegmentState minState = (BitSegmentState) Collections.min(encoderStateList, new ye2(14));
        ArrayList tokens = new ArrayList<>();
        // Tokens link from the newest back to the first through field a, so they are gathered
        // newest-first and replayed in reverse to write bits in input order.
        for (rh6 token = minState.finishPadding(aztecBytes.length).writer; token != null; token = token.a)
            tokens.add(token);
        k80 encodedBits = new k80();
        for (int index = tokens.size() - 1; index >= 0; index--)
            ((rh6) tokens.get(index)).a(encodedBits, aztecBytes);
        int encodedSize = encodedBits.b;
        int aztecEccBits = MathHelper.z(encodedSize, mEcLevel, 100, 11);
        int totalSizeBits = encodedSize + aztecEccBits;
        int[] wordSizes = e18.a;
        boolean compactM;
        int layers2;
        int totalBitsInLayer;
        int wordSize;
        k80 stuffedBits;
        found: {
            // With layers 0, candidates 0–3 give compact symbols of 1–4 layers and 4–32 give full
            // symbols of 4–32 layers; capacity is ((88 or 112) + 16·layers)·layers bits. Example:
            // compact 1 layer holds 104 bits, full 4 layers holds (112 + 64)·4 = 704.
            if (layers == 0) {
                wordSize = 0;
                stuffedBits = null;
                for (int candidate = 0; candidate <= 32; candidate++) {
                    compactM = candidate <= 3;
                    layers2 = compactM ? candidate + 1 : candidate;
                    totalBitsInLayer = ((compactM ? 88 : 112) + 16 * layers2) * layers2;
                    if (totalSizeBits <= totalBitsInLayer) {
                        // Stuffing is redone only when the word size changes, because encodedBits
                        // is the same for every candidate and only wordSize varies.
                        if (stuffedBits == null || wordSize != wordSizes[layers2]) {
                            wordSize = wordSizes[layers2];
                            stuffedBits = e18.d(encodedBits, wordSize);
                        }
                        // Capacity is rounded down to a whole number of codewords.
                        int totalSymbolBits = totalBitsInLayer - totalBitsInLayer % wordSize;
                        // Compact symbols are also capped at 64 words, because the compact mode
                        // message stores the word count minus one in 6 bits.
                        if ((!compactM || stuffedBits.b <= wordSize * 64) && stuffedBits.b + aztecEccBits <= totalSymbolBits)
                            break found;
                    }
                }
                throw new IllegalArgumentException("Data too large for an Aztec code");
            }
            // An explicit hint: negative means compact with |layers| layers, positive means full;
            // compact allows at most 4 and full at most 32, so −5 or 33 throws.
            compactM = layers < 0;
            layers2 = Math.abs(layers);
            int maxLayers = compactM ? 4 : 32;
            if (layers2 > maxLayers)
                throw new IllegalArgumentException(HashUtils.m("Illegal value ", layers, " for layers"));
            totalBitsInLayer = ((compactM ? 88 : 112) + 16 * layers2) * layers2;
            wordSize = wordSizes[layers2];
            int requestedTotalBits = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = e18.d(encodedBits, wordSize);
            if (aztecEccBits + stuffedBits.b > requestedTotalBits)
                throw new IllegalArgumentException("Data to large for user specified layer");
            if (compactM && stuffedBits.b > wordSize * 64)
                throw new IllegalArgumentException("Data to large for user specified layer");
        }
        k80 messageBits = e18.b(stuffedBits, totalBitsInLayer, wordSize);
        int messageSizeInWords = stuffedBits.b / wordSize;
        k80 modeMessage = new k80();
        // The mode message stores layers − 1 and words − 1 in 2 + 6 bits (compact) or 5 + 11 bits
        // (full), then grows to 28 or 40 bits. Example: compact, 2 layers, 10 words writes 1 and
        // 9.
        if (compactM) {
            modeMessage.b(layers2 - 1, 2);
            modeMessage.b(messageSizeInWords - 1, 6);
            modeMessage = e18.b(modeMessage, 28, 4);
        } else {
            modeMessage.b(layers2 - 1, 5);
            modeMessage.b(messageSizeInWords - 1, 11);
            modeMessage = e18.b(modeMessage, 40, 4);
        }
        // Each layer adds 4 modules across on top of a base of 11 (compact) or 14 (full); full
        // with 4 layers gives 30.
        int aztecAlignmentMapSize = layers2 * 4 + (compactM ? 11 : 14);
        int[] alignmentMap = new int[aztecAlignmentMapSize];
        int aztecBaseMatrixSize;
        if (compactM) {
            aztecBaseMatrixSize = aztecAlignmentMapSize;
            for (int index = 0; index < aztecAlignmentMapSize; index++)
                alignmentMap[index] = index;
        } else {
            // Full symbols skip one extra position every 15 steps from the center on each side for
            // the reference grid. Example: map size 46 has half 23, so the matrix is 46 + 1 + (22
            // / 15)·2 = 49.
            int half = aztecAlignmentMapSize / 2;
            aztecBaseMatrixSize = aztecAlignmentMapSize + 1 + (half - 1) / 15 * 2;
            int origCenter = aztecBaseMatrixSize / 2;
            for (int index = 0; index < half; index++) {
                int newOffset = index + index / 15;
                alignmentMap[(half - index) - 1] = (origCenter - newOffset) - 1;
                alignmentMap[half + index] = origCenter + newOffset + 1;
            }
        }
        l80 bits = new l80(aztecBaseMatrixSize, aztecBaseMatrixSize);
        int rowOffset = 0;
        // Layers are drawn from the outside in, layer 0 having the longest side; each uses
        // rowSize·8 message bits, rowSize·2 for each of the four sides, in bands two modules wide.
        // Example: compact 1 layer has rowSize 13 and uses 104 bits, exactly its capacity.
        for (int index = 0; index < layers2; index++) {
            int rowSize = (layers2 - index) * 4 + (compactM ? 9 : 12);
            for (int column = 0; column < rowSize; column++) {
                int dsize = column * 2;
                for (int index2 = 0; index2 < 2; index2++) {
                    // The four tests place the same position of a side's bit range on the four
                    // sides of the ring, one side each.
                    if (messageBits.d(rowOffset + dsize + index2))
                        bits.b(alignmentMap[(index * 2) + index2], alignmentMap[(index * 2) + column]);
                    if (messageBits.d((rowSize * 2) + rowOffset + dsize + index2))
                        bits.b(alignmentMap[(index * 2) + column], alignmentMap[(aztecAlignmentMapSize - 1) - (index * 2) - index2]);
                    if (messageBits.d((rowSize * 4) + rowOffset + dsize + index2))
                        bits.b(alignmentMap[(aztecAlignmentMapSize - 1) - (index * 2) - index2], alignmentMap[(aztecAlignmentMapSize - 1) - (index * 2) - column]);
                    if (messageBits.d((rowSize * 6) + rowOffset + dsize + index2))
                        bits.b(alignmentMap[(aztecAlignmentMapSize - 1) - (index * 2) - column], alignmentMap[(index * 2) + index2]);
                }
            }
            rowOffset += rowSize * 8;
        }
        // Compact puts 7 mode bits per side at distance 5 from the center (28 bits); full puts 10
        // per side at distance 7 (40 bits), where index / 5 skips the center line.
        int center = aztecBaseMatrixSize / 2;
        if (compactM) {
            for (int index = 0; index < 7; index++) {
                int offset = (center - 3) + index;
                if (modeMessage.d(index))
                    bits.b(offset, center - 5);
                if (modeMessage.d(index + 7))
                    bits.b(center + 5, offset);
                if (modeMessage.d(20 - index))
                    bits.b(offset, center + 5);
                if (modeMessage.d(27 - index))
                    bits.b(center - 5, offset);
            }
        } else {
            for (int index = 0; index < 10; index++) {
                int offset = (center - 5) + index + index / 5;
                if (modeMessage.d(index))
                    bits.b(offset, center - 7);
                if (modeMessage.d(index + 10))
                    bits.b(center + 7, offset);
                if (modeMessage.d(29 - index))
                    bits.b(offset, center + 7);
                if (modeMessage.d(39 - index))
                    bits.b(center - 7, offset);
            }
        }
        if (compactM) {
            e18.a(bits, center, 5);
        } else {
            e18.a(bits, center, 7);
            int step = 0;
            int distance = 0;
            // For full symbols, grid lines are drawn on every other module, on the center's
            // parity, at distances 0, 16, 32… until step reaches half the map minus one. Example:
            // map 46 allows steps 0 and 15, so distances 0 and 16.
            while (step < aztecAlignmentMapSize / 2 - 1) {
                for (int row = center & 1; row < aztecBaseMatrixSize; row += 2) {
                    bits.b(center - distance, row);
                    bits.b(center + distance, row);
                    bits.b(row, center - distance);
                    bits.b(row, center + distance);
                }
                step += 15;
                distance += 16;
            }
        }
        int inputWidth = bits.a;
        int inputHeight = bits.b;
        // The symbol is scaled by a whole factor to fit at least 1080 wide and the requested
        // height, then centered. Example: 31 modules and height 500 give factor min(34, 16) = 16,
        // 496 pixels drawn, margins 292 and 2.
        int outputWidth = Math.max(1080, inputWidth);
        int outputHeight = Math.max(height, inputHeight);
        // When height is below the symbol size, outputHeight equals the symbol height, so the
        // factor is 1.
        int scaleRatio = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int marginLength = (outputWidth - (inputWidth * scaleRatio)) / 2;
        int topPadding = (outputHeight - (inputHeight * scaleRatio)) / 2;
        l80 scaledMatrix = new l80(outputWidth, outputHeight);
        int outputY = topPadding;
        for (int inputY = 0; inputY < inputHeight; inputY++) {
            int outputX = marginLength;
            for (int inputX = 0; inputX < inputWidth; inputX++) {
                if (bits.a(inputX, inputY))
                    scaledMatrix.c(outputX, outputY, scaleRatio, scaleRatio);
                outputX += scaleRatio;
            }
            outputY += scaleRatio;
        }
        return scaledMatrix;
    }

    // Copies the source's backing buffer into a byte array resource.
    @Override
    public aa5 m(aa5 input, Options options) {
        ByteBuffer buffer = ((ym2) ((rm2) input.get()).a.b).a.d.asReadOnlyBuffer();
        AtomicReference tempRef = xd0.a;
        h80 safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new h80(buffer.array(), buffer.arrayOffset(), buffer.limit(), 1);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        if (safeArray != null && safeArray.b == 0 && safeArray.c == ((byte[]) safeArray.d).length) {
            bytes = buffer.array();
        } else {
            // The copy reads from position 0 up to limit through its own read-only view, so the
            // returned array shares no storage with the source and the source position is left
            // unchanged.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ki(bytes);
    }

    @Override
    public boolean n(int cameraId, int quality) {
        // Platform check paired with b: a true result means b can fetch that profile.
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * Each call passes xz.a a class together with the static a of its matching converter type;
     * changing a pairing changes which converter that class gets.
     */
    public void registerConverters(Resolver2 xz) {
       xz.a(jr9.class,g19.a);
       xz.a(s2a.class,fi9.a);
       xz.a(nr9.class,l19.a);
       xz.a(ms9.class,v19.a);
       xz.a(yr9.class,q19.a);
       xz.a(fs9.class,z19.a);
       xz.a(ArrayUtils.class,kv8.a);
       xz.a(nm9.class,hv8.a);
       xz.a(qp9.class,pz8.a);
       xz.a(g1a.class,if9.a);
       xz.a(ArraysHelper.class,bv8.a);
       xz.a(gm9.class,xu8.a);
       xz.a(lw9.class,u79.a);
       xz.a(y4a.class,ky8.a);
       xz.a(yo9.class,yy8.a);
       xz.a(oo9.class,hy8.a);
       xz.a(nw9.class,z79.a);
       xz.a(v0a.class,re9.a);
       xz.a(w0a.class,ve9.a);
       xz.a(DimensionUtil.class,me9.a);
       xz.a(BillingRecallStrings.class,n39.a);
       xz.a(v4a.class,nr8.a);
       xz.a(Result2.class,q39.a);
       xz.a(ox9.class,e99.a);
       xz.a(tx9.class,s99.a);
       xz.a(ColorUtils.class,m99.a);
       xz.a(CollectionUtil.class,h99.a);
       xz.a(qy9.class,kb9.a);
       xz.a(zy9.class,pb9.a);
       xz.a(lz9.class,wb9.a);
       xz.a(ez9.class,sb9.a);
       xz.a(zs9.class,i39.a);
       xz.a(mz9.class,ac9.a);
       xz.a(nz9.class,gc9.a);
       xz.a(rz9.class,jc9.a);
       xz.a(UnicodeUtils.class,nc9.a);
       xz.a(f0a.class,bd9.a);
       xz.a(d0a.class,id9.a);
       xz.a(ny9.class,na9.a);
       xz.a(ShareRewardHint.class,j09.a);
       xz.a(ky9.class,wa9.a);
       xz.a(gy9.class,ra9.a);
       xz.a(ly9.class,ab9.a);
       xz.a(LongCodec2.class,cf9.a);
       xz.a(i3a.class,fj9.a);
       xz.a(tk9.class,is8.a);
       xz.a(gk9.class,zr8.a);
       xz.a(ek9.class,wr8.a);
       xz.a(qk9.class,ds8.a);
       xz.a(ViewCaptureUtils.class,et8.a);
       xz.a(nk7.class,at8.a);
       xz.a(ErrorUtils.class,ht8.a);
       xz.a(hl9.class,nt8.a);
       xz.a(ll9.class,rt8.a);
       xz.a(ImageSaver.class,wt8.a);
       xz.a(tl9.class,bu8.a);
       xz.a(uj8.class,cr8.a);
       xz.a(fk8.class,gr8.a);
       xz.a(zj8.class,er8.a);
       xz.a(xp9.class,d09.a);
       xz.a(sm9.class,pv8.a);
       xz.a(eb8.class,nk8.a);
       xz.a(bb8.class,qk8.a);
       xz.a(io9.class,ox8.a);
       xz.a(ScreenUtils.class,tk8.a);
       xz.a(gb8.class,wk8.a);
       xz.a(be8.class,vm8.a);
       xz.a(xd8.class,zm8.a);
       xz.a(ub8.class,bl8.a);
       xz.a(pb8.class,fl8.a);
       xz.a(of8.class,sn8.a);
       xz.a(ProtoEnumConverter.class,xn8.a);
       xz.a(ug8.class,zo8.a);
       xz.a(mg8.class,cp8.a);
       xz.a(ResultContentKt.class,vq8.a);
       xz.a(FlowUtils.class,zq8.a);
       xz.a(Delegate.class,hp8.a);
       xz.a(xg8.class,lp8.a);
       xz.a(nh8.class,rp8.a);
       xz.a(ih8.class,tp8.a);
       xz.a(f4a.class,uf9.a);
       xz.a(l3a.class,sv8.a);
       xz.a(w3a.class,c39.a);
       xz.a(u3a.class,z29.a);
       xz.a(n3a.class,qy8.a);
       xz.a(c4a.class,rf9.a);
       xz.a(BackgroundUtils.class,mf9.a);
       xz.a(n4a.class,xf9.a);
       xz.a(q3a.class,rz8.a);
       xz.a(s4a.class,lj9.a);
       xz.a(Analytics3.class,oj9.a);
       xz.a(EntityQueryHelper.class,ij9.a);
       xz.a(l1a.class,mg9.a);
       xz.a(sp9.class,yz8.a);
       xz.a(pi3.class,n09.a);
       xz.a(SavedStateUtils.class,rr8.a);
       xz.a(bp9.class,ez8.a);
       xz.a(r50.class,g09.a);
       xz.a(StatusBarUtils.class,ux8.a);
       xz.a(ym9.class,cw8.a);
       xz.a(bn9.class,hw8.a);
       xz.a(um9.class,xv8.a);
       xz.a(dn9.class,mw8.a);
       xz.a(aw5.class,k29.a);
       xz.a(zv5.class,d29.a);
       xz.a(ya8.class,jk8.a);
       xz.a(z2a.class,ti9.a);
       xz.a(f3a.class,bj9.a);
       xz.a(c3a.class,xi9.a);
       xz.a(BundleUtils2.class,kr8.a);
       xz.a(bm9.class,ru8.a);
       xz.a(yl9.class,nu8.a);
       xz.a(vl9.class,hu8.a);
       xz.a(cw9.class,j79.a);
       xz.a(iw9.class,r79.a);
       xz.a(fw9.class,n79.a);
       xz.a(Subchannel.class,om8.a);
       xz.a(md8.class,qm8.a);
       xz.a(ChatWelcomeScreen.class,c89.a);
       xz.a(PaddingModifier.class,o89.a);
       xz.a(UiComponents.class,g89.a);
       xz.a(tw9.class,j89.a);
       xz.a(Logger2.class,cn8.a);
       xz.a(GrpcLog.class,gn8.a);
       xz.a(c2a.class,mh9.a);
       xz.a(a2a.class,ih9.a);
       xz.a(yy1.class,ki9.a);
       xz.a(x2a.class,oi9.a);
       xz.a(wx9.class,v99.a);
       xz.a(AsyncUtils.class,ja9.a);
       xz.a(yx9.class,aa9.a);
       xz.a(by9.class,da9.a);
       xz.a(ip9.class,lz8.a);
       xz.a(xf8.class,oo8.a);
       xz.a(uf8.class,uo8.a);
       xz.a(fp9.class,hz8.a);
       xz.a(ro9.class,vy8.a);
       xz.a(ParagraphStyleHelper.class,r89.a);
       xz.a(TextViewCompatHelper.class,a99.a);
       xz.a(ix9.class,w89.a);
       xz.a(gf8.class,jn8.a);
       xz.a(BigIntegerUtils.class,mn8.a);
       xz.a(zu9.class,n59.a);
       xz.a(bv9.class,s59.a);
       xz.a(fv9.class,w59.a);
       xz.a(oc8.class,tl8.a);
       xz.a(kc8.class,zl8.a);
       xz.a(ru9.class,c59.a);
       xz.a(TextUtils3.class,g59.a);
       xz.a(d36.class,j59.a);
       xz.a(ec8.class,il8.a);
       xz.a(bc8.class,nl8.a);
       xz.a(iv9.class,a69.a);
       xz.a(kv9.class,e69.a);
       xz.a(TaskUtils.class,g69.a);
       xz.a(qv9.class,k69.a);
       xz.a(ed8.class,gm8.a);
       xz.a(vc8.class,km8.a);
       xz.a(v1a.class,qg9.a);
       xz.a(t1a.class,vg9.a);
       xz.a(SimilarBreedsViewsKt.class,r09.a);
       xz.a(nq9.class,a19.a);
       xz.a(ComposeAndBigIntUtil.class,w09.a);
       xz.a(qq9.class,d19.a);
       xz.a(com.google.protobuf.w.class,md9.a);
       xz.a(k0a.class,qd9.a);
       xz.a(ii8.class,gq8.a);
       xz.a(ConverterRegistry.class,jq8.a);
       xz.a(f2a.class,qh9.a);
       xz.a(StateUtils.class,rc9.a);
       xz.a(zz9.class,vc9.a);
       xz.a(yh8.class,zp8.a);
       xz.a(sh8.class,dq8.a);
       xz.a(x1a.class,ch9.a);
       xz.a(ou9.class,y39.a);
       xz.a(ku9.class,a59.a);
       xz.a(bu9.class,s49.a);
       xz.a(st9.class,o49.a);
       xz.a(MapUtil.class,v49.a);
       xz.a(hu9.class,y49.a);
       xz.a(PackedFloatMath.class,j49.a);
       xz.a(BitmapUtils.class,u39.a);
       xz.a(ot9.class,f49.a);
       xz.a(mt9.class,c49.a);
       xz.a(yv9.class,c79.a);
       xz.a(on9.class,ex8.a);
       xz.a(uv9.class,o69.a);
       xz.a(zv9.class,f79.a);
       xz.a(SubjectResolver.class,xw8.a);
       xz.a(rn9.class,kx8.a);
       xz.a(j1a.class,hg9.a);
       xz.a(m0a.class,td9.a);
       xz.a(m2a.class,zh9.a);
       xz.a(App.class,he9.a);
       xz.a(n0a.class,zd9.a);
       xz.a(h2a.class,th9.a);
       xz.a(pi8.class,nq8.a);
       xz.a(ki8.class,rq8.a);
       xz.a(k2a.class,wh9.a);
       xz.a(hn9.class,rw8.a);
    }

    public long currentNanos() {
        // Wall-clock time at millisecond resolution, so the last six digits are always zero, and
        // it follows system clock changes instead of being monotonic.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public Object r(byte[] bytes) {
        // Wraps without copying, so later writes to bytes show through the returned buffer.
        return ByteBuffer.wrap(bytes);
    }

    public CodeUtils(byte[] keyBytes, Provider provider) throws GeneralSecurityException {
        this.kind = 21;
        TinkFipsUtil$AlgorithmFipsCompatibility fipsStatus = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
        // The constructor throws GeneralSecurityException whenever ALGORITHM_NOT_FIPS.a() reports
        // false, before the key spec is built.
        if (!fipsStatus.a()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        new SecretKeySpec(keyBytes, "AES");
    }

    public CodeUtils(sf1 source) {
        // Only sets kind 12; source is not kept.
        this.kind = 12;
    }

    public Object convertImageToBitmap(Object obj)
            throws Exception {
        // Field c holds the image format: 35 (YUV_420_888) is converted to RGBA with rotation
        // applied during conversion, and 256 (JPEG) is decoded and then rotated with a Matrix; any
        // other format throws IllegalArgumentException.
        bz packet = (bz) obj;
        lh5 yuvToRgbConverter = null;
        dy2 rgbImsge = null;
        try {
            Bitmap bitmap;
            Object data = packet.a;
            int rotationDegrees = packet.f;
            int imageFormat = packet.c;
            if (imageFormat == 35 || imageFormat == 256) {
                if (imageFormat == 35) {
                    Image yuvImage = (Image) data;
                    // Only odd multiples of 90 degrees swap the two dimensions; 0 and 180 keep
                    // them.
                    boolean shouldCropImage = (rotationDegrees % 180 != 0);
                    // Swap width and height for yuvToRgbConverter output image
                    int outputWidth = shouldCropImage ? yuvImage.c() : yuvImage.d();
                    int outputHeight = shouldCropImage ? yuvImage.d() : yuvImage.c();
                    yuvToRgbConverter = new lh5(vp2.a(
                            outputWidth, outputHeight,
                            1,
                            2));
                    // Four bytes per pixel for the whole frame: 640 by 480 pixels needs 1,228,800
                    // bytes.
                    ByteBuffer outputBuffer =
                            ByteBuffer.allocateDirect(
                                    yuvImage.d() * yuvImage.c() * 4);
                    rgbImsge = ImageProcessingUtil.d(
                            yuvImage,
                            yuvToRgbConverter,
                            outputBuffer,
                            rotationDegrees,
                            false);

                    // Close YUV image when nothing needs it.
                    yuvImage.close();

                    // The YUV image is already closed here, so it is released even when conversion
                    // returned null.
                    if (rgbImsge == null) {
                        throw new
                                ImageCaptureException(0, "Can't covert YUV to RGB", null);
                    }
                    bitmap = androidx.camera.core.internal.utils.a_2.b(rgbImsge);
                    rgbImsge.close();
                } else {
                    Image jpegImage = (Image) data;
                    bitmap = androidx.camera.core.internal.utils.a_2.b(
                            jpegImage);
                    jpegImage.close();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    bitmap = Bitmap.createBitmap(bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix,
                            true);
                }
            } else {
                throw new IllegalArgumentException(
                        "Invalid postview image format : " + packet.c);
            }
            return bitmap;
        } catch (UnsupportedOperationException e) {
            String type = packet.c == 35 ? "YUV" : "JPEG";
            throw new ImageCaptureException(
                    0, "Can't convert " + type + " to bitmap", e);
        } finally {
            // The converter is closed on both the success and the failure paths.
            if (yuvToRgbConverter != null) {
                yuvToRgbConverter.close();
            }
        }
    }
}
