/*
 * Runs one of twenty actions picked by kind, casting the captured p1, p2 and p3 to the types that
 * action expects, so a wrong argument order fails with ClassCastException inside run(). Most
 * branches refresh a clipboard-paste row: they store the clip text on an input tab, hide the row
 * when there is nothing usable, and otherwise show the text and attach a click listener built from
 * the tab. The rest swap listeners in a registry, replace a recorder's request, drop a future from
 * a tracker, flag splash completion, handle a SurfaceView request, cancel a surface update, run
 * WebView start-up, merge signal maps or forward a motion event.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.impl.Timebase
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import com.google.common.util.concurrent.ListenableFuture

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import app.core.cx0
import app.core.d76
import app.core.g76
import app.core.h2a
import app.core.ia9
import app.core.kh
import app.core.m87
import app.core.mz6
import app.core.ot6
import app.core.oz6
import app.core.ye8
import app.core.yp5
import app.core.zp5

import qr.barcode.scanner.activity.CreateActivity
import qr.barcode.scanner.activity.SplashActivity

/**
 * Runs one of several deferred actions, chosen by [kind], on the three captured values.
 */
class PasteButtonTask(
    @JvmField val kind: Int, @JvmField val p1: Any?, @JvmField val p2: Any?, @JvmField val p3: Any?
) : Runnable {

    /**
     * Kinds 0 to 18 have their own branches; every other value, including negatives, falls into
     * the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val owner = p1 as ListenerOwner
                val previous = p2 as StateListener?
                val next = p3 as StateListener?
                val registry: ListenerHost = owner.registry as ListenerRegistry
                // The old listener is detached first, when present, so at most next stays
                // attached; next is passed on even when it is null.
                if (previous != null) {
                    registry.detach(previous)
                }
                registry.attach(next)
            }

            1 -> {
                val tab = p1 as SocialInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                // tab.clipText is written before the emptiness check, so it is updated even when
                // the row ends up hidden.
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    view.setOnClickListener(SocialTabClickListener(tab, 3))
                }
            }

            2 -> {
                val tab = p1 as PhoneInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                val text = ClipboardUtils.getClipText(activity)
                tab.clipText = text
                val trimmed = if (text != null) text.trim() else null

                // The text is trimmed first, then must be an optional plus followed by 4 to 15
                // digits: " +123456789 " trims to "+123456789" and matches, while "123" (three
                // digits) and "12a4" do not.
                val isCustomPhone = if (!TextUtils.isEmpty(trimmed)) {
                    Pattern.compile("^[+]?[0-9]{4,15}$").matcher(trimmed!!).matches()
                } else false

                // Unlike the other paste rows, this one is shown only for phone-like text,
                // although tab.clipText keeps the untrimmed text in every case.
                if (!isCustomPhone) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    view.setOnClickListener(ClickListener(tab, 15))
                }
            }

            3 -> {
                val recorder = p1 as androidx.camera.video.d
                val request = p2 as d76
                val timebase = p3 as Timebase
                val current = recorder.n
                // d() is called on the previous request n only when one exists and its a() is
                // false; n and o are then replaced before h runs with the new pair and true.
                if (current != null && !current.a()) {
                    recorder.n.d()
                }
                recorder.n = request
                recorder.o = timebase
                recorder.h(request, timebase, true)
            }

            4 -> {
                val tracker = p1 as FutureTracker
                val listener = p2 as RequestCompleteListener?
                val future = p3 as ListenableFuture<*>?
                Objects.toString(listener)
                (tracker.pending as MutableList<Any?>).remove(future)
            }

            5 -> {
                val tab = p1 as ClipInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow as kind 1, with InputClickListener and argument 1.
                    view.setOnClickListener(InputClickListener(tab, 1))
                }
            }

            6 -> {
                val completed = p1 as Ref.BooleanRef
                val canNavigate = p2 as Ref.BooleanRef
                val activity = p3 as SplashActivity
                // completed is set whether or not navigation happens here, so a later check of it
                // sees that this step has finished.
                completed.element = true
                if (canNavigate.element) {
                    SplashActivity.navigateToMain(activity)
                }
            }

            7 -> {
                val tab = p1 as ClipInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, but clicks go to TextClickListener.
                    view.setOnClickListener(TextClickListener(tab, 1))
                }
            }

            8 -> (p1 as LayoutCache).update(p2 as LayoutNode, p3 as Map.Entry<*, *>)

            9 -> {
                val surfaceViewImpl = p1 as g76
                val request = p2 as d76
                val listener = p3 as kh
                val callback = surfaceViewImpl.f
                val previous = callback.b

                // Any request already held in callback.b gets d() before anything new is stored.
                if (previous != null) {
                    Objects.toString(previous)
                    ye8.c(3, "SurfaceViewImpl")
                    callback.b.d()
                }
                // When g is set, this call consumes the incoming request through d() and j.b(null)
                // without storing it, and clears g so only one request is handled that way.
                if (callback.g) {
                    callback.g = false
                    request.d()
                    request.j.b(null)
                } else {
                    callback.b = request
                    callback.d = listener
                    val size: Size = request.b
                    callback.a = size
                    callback.f = false
                    // When a() is false the holder is fixed to the request size, so a 1920x1080
                    // request gives setFixedSize(1920, 1080).
                    if (!callback.a()) {
                        ye8.c(3, "SurfaceViewImpl")
                        //Initialise Surface of the SurfaceView to the provided size
                        callback.h.e.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            10 -> {
                val tab = p1 as PasteInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, with ContentClickListener.
                    view.setOnClickListener(ContentClickListener(tab, 1))
                }
            }

            11 -> {
                val tab = p1 as SocialInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    view.setOnClickListener(SocialTabClickListener(tab, 3))
                }
            }

            12 -> {
                val tab = p1 as PasteInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, with ViewClickListener.
                    view.setOnClickListener(ViewClickListener(tab, 1))
                }
            }

            13 -> {
                val tab = p1 as FormInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, with ClickListener and argument 21.
                    view.setOnClickListener(ClickListener(tab, 21))
                }
            }

            14 -> {
                val cancelled = p1 as AtomicBoolean
                val node: yp5 = p2 as zp5
                val surface = p3 as ot6
                ia9.f("Surface update cancellation should only occur on main thread.", cx0.h())
                // The shared flag is set first, then surface is removed from both node.b.f and
                // node.e so neither collection keeps it.
                cancelled.set(true)
                (node.b.f as ArrayList<Any?>).remove(surface)
                node.e.remove(surface)
            }

            15 -> {
                val config = p1 as WebViewStartUpConfig
                val callback = p2 as WebViewCompat.WebViewStartUpCallback
                val ctx = p3 as Context
                h2a.f()
                // If mz6.r.b() is true, start-up goes to oz6.a.b with config and a wrapped
                // callback. Otherwise the default user agent is requested with the application
                // context only when config asks for UI-thread start-up tasks, and the callback is
                // posted to the main looper, so it runs on a later turn of the main thread even
                // when run() is already on it.
                if (mz6.r.b()) {
                    oz6.a.b(config, IndexedCallback(callback, 18))
                } else {
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(ctx.applicationContext)
                    }

                    Handler(Looper.getMainLooper()).post(IndexedRunnable(callback, 28))
                }
            }

            16 -> {
                val tab = p1 as FormInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, with ClickListener and argument 22.
                    view.setOnClickListener(ClickListener(tab, 22))
                }
            }

            17 -> {
                val tab = p1 as FieldInputTab
                val activity = p2 as CreateActivity
                val view: View = p3 as LinearLayout
                tab.clipText = ClipboardUtils.getClipText(activity)

                if (TextUtils.isEmpty(tab.clipText)) view.visibility = View.GONE
                else {
                    view.findViewById<TextView>(R.id.clip_text).text = ClipboardUtils.getClipText(activity)
                    // Same flow, with TabClickListener and argument 4.
                    view.setOnClickListener(TabClickListener(tab, 4))
                }
            }

            18 -> {
                val signalSource = p1 as dramerex.a63
                val map = p2 as HashMap<String, Any?>
                val ctx = p3 as Context
                val signals: dramerex.ub3 = signalSource.g
                val collected = HashMap<String, Any?>()
                // Each m87 is handed the same fresh map; if two of them write one key, the later
                // value stays.
                for (m in signals.a as Set<m87>) {
                    m.a(collected)
                }
                // putAll overwrites matching keys already in map; signalSource.a then sees the
                // merged map, and the "f" and "ctx" entries are added only after that call
                // returns.
                map.putAll(collected)
                signalSource.a(map)
                map.put("f", "q")
                map.put("ctx", ctx)
            }

            else -> {
                val scope = p1 as dramerex.w53
                val handler = p2 as com.google.zxing.qrcode.encoder.c
                val motionEvent = p3 as MotionEvent
                // Only wo3 is caught and reported through reporter.a with 15004 and -1L; any other
                // exception propagates after the finally block.
                try {
                    handler.a(motionEvent)
                } catch (e: dramerex.wo3) {
                    val reporter = scope.d
                    val eventId = dramerex.yk0.EVENT_ID_UNSPECIFIED
                    (reporter.a as dramerex.qm1).a(15004, -1L, e, null)
                } finally {
                    // The event is recycled however handler.a ends, so nothing may use it after
                    // this task runs.
                    motionEvent.recycle()
                }
            }
        }
    }
}
