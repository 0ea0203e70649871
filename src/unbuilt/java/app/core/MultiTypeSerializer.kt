/*
 * Implements many unrelated callback interfaces in one class. kind changes behaviour only in
 * resolveEnumValue and toString; every other override acts the same for any kind. The companion
 * holds shared instances, a default all-null session config, and static helpers for enum lookup,
 * remote settings defaults and billing recall actions. Several overrides come in matching pairs:
 * wrapInput and wrapOutput both use gzip, readFrom and writeTo both use UTF-8 JSON of
 * StoredSessionConfig, and open, close, initializeExtractor and initializeRetriever all treat
 * their object as the ParcelFileDescriptor type named by getDataClass.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R

import dramerex.q9
import dramerex.wg2
import dramerex.xv0

import android.app.Activity
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor

import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.widget.NestedScrollView
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.Ref.BooleanRef

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

import org.json.JSONObject

import qr.barcode.scanner.activity.VipActivity
import qr.barcode.scanner.billingrecall.BillingRecall
import qr.barcode.scanner.billingrecall.offer.OfferDialog
import qr.barcode.scanner.billingrecall.offer.RecoverOffer
import qr.barcode.scanner.playinstall.PlayInstall

// Shared implementation of several small callbacks; [kind] selects the behaviour where they differ.
class MultiTypeSerializer(@JvmField var kind: Int) :
    MenuCallback, EnumValueMap, ValueConsumer, ByteRangeCopier, FileOpener, ScrollListener, EngineFactory,
    DataSerializer, ResponseConverter, StreamCodec, SettingsTransform, ExtractorInitializer,
    HorizontalArrangement, LoaderFactory, RetrieverInitializer {

    // Kind 17 is kept as given; every other value becomes kind 12.
    constructor(i: Int, marker: ConstructorMarker?) : this(if (i == 17) 17 else 12)

    companion object {
        @JvmField
        val LEVEL_ONE: MultiTypeSerializer = MultiTypeSerializer(1)
        @JvmField
        val LEVEL_TWO: MultiTypeSerializer = MultiTypeSerializer(2)
        @JvmField
        val LEVEL_THREE: MultiTypeSerializer = MultiTypeSerializer(3)
        @JvmField
        val LEVEL_FOUR: MultiTypeSerializer = MultiTypeSerializer(4)
        @JvmField
        val LEVEL_FIVE: MultiTypeSerializer = MultiTypeSerializer(5)
        @JvmField
        val DEFAULT_SESSION_CONFIG: StoredSessionConfig = StoredSessionConfig(null, null, null, null, null)
        @JvmField
        val LEVEL_SIX: MultiTypeSerializer = MultiTypeSerializer(6)

        @JvmStatic
        @Throws(Exception::class)
        fun fromValue(i: Int): q9 {
            // Looks the value up in q9.c. A missing entry throws a checked Exception naming this
            // class and the value, for example ending in ": 7".
            return q9.c.get(i) as q9? ?: throw Exception("Invalid for value enum " + MultiTypeSerializer::class.java.name + ": " + i)
        }

        @JvmStatic
        fun createDefaultConfig(gca: TimeSource): RemoteSettings {
            val hp = SessionSettings(8, 4)
            val lh = FeatureFlags(true, false, false)
            val l = System.currentTimeMillis() + 3600000
            return RemoteSettings(l, hp, lh, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun handleRecallAction(activity: Activity, k: RecallOffer): Boolean {
            val a = BillingRecall.registry
            // A restricted install handles no recall action, so the caller gets false.
            if (PlayInstall.isRestricted(activity)) {
                return false
            }
            val c = k.action
            // Switching on hashCode and then comparing the string keeps a different action with a
            // colliding hash from matching. Any unknown action returns false.
            when (c.hashCode()) {
                -299462275 -> {
                    if (c == "open_paywall") {
                        val s = VipActivity.TAG
                        // Opens the VIP screen tagged with the source billing_recall_inapp and
                        // reports the action as handled.
                        VipLauncher.open(activity, "billing_recall_inapp", false)
                        return true
                    }
                    return false
                }
                -191633394 -> {
                    if (c == "gp_recover") {
                        // The bottom sheet needs a FragmentActivity; other activities get
                        // RecoverOffer.showFallback.
                        if (activity !is FragmentActivity) {
                            val a2 = RecoverOffer.registry
                            RecoverOffer.showFallback(activity, k)
                            return true
                        }
                        val a3 = RecoverOffer.registry
                        val activity1: FragmentActivity = activity
                        val dialog = BottomSheetDialog(activity1, R.style.BottomSheetDialogTheme)
                        // The same BooleanRef is passed to both the sheet content and the cancel
                        // handler, so they share one flag.
                        val ref = BooleanRef()
                        val view = ComposeView(activity1)
                        view.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.Default)
                        val a4 = RecoverSheetContent(activity1, k, ref, dialog, 0)
                        view.setContent(androidx.compose.runtime.internal.a_2(a4, true, -1319994761))
                        // A dialog window sits outside the activity's view tree. The ComposeView
                        // is therefore given the activity as its lifecycle, saved-state and
                        // ViewModel owner before attaching; without these, Compose cannot find the
                        // owners when it composes.
                        view.setViewTreeLifecycleOwner(activity1)
                        view.setViewTreeSavedStateRegistryOwner(activity1)
                        view.setViewTreeViewModelStoreOwner(activity1)
                        dialog.setContentView(view)
                        dialog.setCancelable(true)
                        // A back press cancels the sheet and runs CancelHandler, but a touch
                        // outside does not dismiss it.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setOnCancelListener(CancelHandler(2, ref, k))
                        // The show event is logged before the dialog appears.
                        RecoverOffer.logEvent("op_action_show", k)
                        dialog.show()
                        return true
                    }
                    return false
                }
                687162407 -> {
                    if (c == "open_offer") {
                        // Without a FragmentActivity, the offer dialog is skipped and the VIP
                        // screen opens instead, still returning true.
                        if (activity !is FragmentActivity) {
                            val s2 = VipActivity.TAG
                            VipLauncher.open(activity, "billing_recall_inapp", false)
                            return true
                        }
                        OfferDialog.show(activity, k)
                        return true
                    }
                    return false
                }
                else -> return false
            }
        }
    }

    override fun onPrepareMenu(builder: MenuBuilder): Boolean {
        return false
    }

    override fun resolveEnumValue(i: Int): Any {
        // Kind 28 uses wg2's own lookup, falling back to USER_POPULATION_UNSPECIFIED. All other
        // kinds map 0 to 8 onto xv0 formats; for example, 3 gives FORMAT_REWARDED and 42 gives
        // UNRECOGNIZED.
        when (kind) {
            28 -> {
                val wg = wg2.a(i)
                return wg ?: wg2.USER_POPULATION_UNSPECIFIED
            }
            else -> {
                val xv: xv0?
                when (i) {
                    0 -> xv = xv0.FORMAT_UNKNOWN
                    1 -> xv = xv0.FORMAT_BANNER
                    2 -> xv = xv0.FORMAT_INTERSTITIAL
                    3 -> xv = xv0.FORMAT_REWARDED
                    4 -> xv = xv0.FORMAT_REWARDED_INTERSTITIAL
                    5 -> xv = xv0.FORMAT_APP_OPEN
                    6 -> xv = xv0.FORMAT_NATIVE
                    7 -> xv = xv0.FORMAT_ICON
                    8 -> xv = xv0.FORMAT_SWIPEABLE_INTERSTITIAL
                    else -> xv = null
                }
                return xv ?: xv0.UNRECOGNIZED
            }
        }
    }

    override fun accept(o: Any?) {}

    override fun copyRange(bs: ByteArray, i: Int, i1: Int): ByteArray {
        // i1 is a length, not an end index. For bs of size 10 with i = 2 and i1 = 3, this returns
        // elements 2, 3 and 4. Arrays.copyOfRange pads with zeros when i + i1 exceeds the array
        // size, and throws when i is past the end.
        return Arrays.copyOfRange(bs, i, i1 + i)
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun onScrolled(view: NestedScrollView, i: Int) {}

    @Throws(IOException::class)
    override fun close(o: Any) {
        (o as ParcelFileDescriptor).close()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(s: String, provider: Provider?): Any {
        // With no provider, KeyFactory uses its default provider lookup for algorithm s.
        if (provider == null) {
            return KeyFactory.getInstance(s)
        }
        return KeyFactory.getInstance(s, provider)
    }

    override fun getDefaultValue(): Any {
        return DEFAULT_SESSION_CONFIG
    }

    override fun onCloseMenu(builder: MenuBuilder, z: Boolean) {}

    // Reads the whole body into memory so it can be used after the original is closed.
    override fun convert(o: Any): Any {
        val body = o as ResponseBody
        // The finally block closes the original body even when reading or building fails.
        try {
            val mc = BufferedBytes()
            body.source().readAll(mc)
            val type = body.contentType()
            val contentLength = body.contentLength()
            // The in-memory copy keeps the original content type and declared length.
            return mc.asResponseBody(type, contentLength)
        } finally {
            body.close()
        }
    }

    @Throws(IOException::class)
    override fun wrapOutput(l: EncodedOutputStream): OutputStream {
        return GZIPOutputStream(l)
    }

    override fun getEncoding(): String {
        return "gzip"
    }

    @Throws(IOException::class)
    override fun wrapInput(r: EncodedInputStream): InputStream {
        return GZIPInputStream(r)
    }

    override fun buildFromJson(gca: TimeSource, obj: JSONObject): RemoteSettings {
        // The JSON is ignored; the result always holds the fixed defaults from
        // createDefaultConfig.
        return createDefaultConfig(gca)
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, o: Any) {
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun arrange(density: DensityScope, i: Int, sizes: IntArray, direction: LayoutDirection, outPositions: IntArray) {
        // The density, total size i and layout direction are not used.
        ArrangementHelper.placeLeftOrTop(sizes, outPositions, false)
    }

    @Throws(CorruptionException::class)
    override fun readFrom(stream: FileInputStream): Any {
        try {
            val d = JsonFormat.DEFAULT
            // Reads the whole file and decodes it as UTF-8 JSON. Any failure, including a wrong
            // cast, is rethrown as CorruptionException.
            val bs = stream.readBytes()
            val s = String(bs, Charsets.UTF_8)
            return d.decode(StoredSessionConfig.serializer(), s) as StoredSessionConfig
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    override fun build(wp: LoaderRegistry): DataLoader {
        // Wraps the registry's loader for Uri to InputStream.
        return WrappedDataLoader(wp.build(Uri::class.java, InputStream::class.java), 0)
    }

    override fun toString(): String {
        // Only kinds 8 and 16 have their own names; the others use the default Object string.
        return when (kind) {
            8 -> "AbsoluteArrangement#Left"
            16 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, o: Any) {
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun writeTo(o: Any, m: SerializerOutput) {
        val gq = o as StoredSessionConfig
        // Mirrors readFrom by writing the JSON text as UTF-8 bytes.
        val bytes = JsonFormat.DEFAULT.encode(StoredSessionConfig.serializer(), gq).toByteArray(Charsets.UTF_8)
        m.write(bytes)
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }
}
