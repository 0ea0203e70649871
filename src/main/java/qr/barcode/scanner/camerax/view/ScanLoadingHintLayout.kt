/*
 * Shows a three-row scanning checklist that moves forward by itself and can be completed on
 * demand. start runs a main-thread coroutine through steps 0 to 2 with random pauses. fastForward
 * ends that sequence through the shared running flag and moves step on to 3. setLoading turns each
 * step number into a pending, in-progress or done state for every row, and updateStep applies it;
 * rows fill from row 3 up to row 1. Detaching cancels the coroutine and resets all rows to
 * pending.
 */
package qr.barcode.scanner.camerax.view

import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.ScanLoadingHintBinding
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AdPolicy
import kotlin.random.Random

class ScanLoadingHintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ScanLoadingHintBinding

    private val scope = MainScope()
    /**
     * Cleared by fastForward. start's coroutine checks it before each phase, so a phase whose
     * delay is still running is skipped once that delay ends.
     */
    private var running = false
    /**
     * Last step shown: -1 for none, 0 to 3 for setLoading's cases; fastForward continues from
     * here.
     */
    private var step = -1

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.scan_loading_hint, this, false)
        addView(view)
        binding = ScanLoadingHintBinding.bind(view)
        orientation = LinearLayout.VERTICAL
        setLoading(-1)
    }

    // state: 0 = pending, 1 = in progress, 2 = done
    fun updateStep(progress: View, textView: TextView, checkView: ImageView, state: Int) {
        progress.visibility = if (state == 1) View.VISIBLE else View.GONE
        checkView.visibility = if (state == 2) View.VISIBLE else View.GONE
        textView.setTextColor(if (state == 0) context.getColor(R.color.hint_text) else Color.WHITE)
        textView.setTypeface(null, if (state == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun setLoading(index: Int) {
        val b = binding
        // AdPolicy is checked again on every step change, not just once at inflation.
        b.subtitle.text = if (AdPolicy.shouldShowScanPopAd()) context.getString(R.string.scan_pop_ads_tips) else context.getString(R.string.ai_scanning_subtitle)
        b.subtitle.visibility = if (AdPolicy.shouldShowScanPopAd()) View.VISIBLE else View.GONE

        if (index == -1) {
            updateStep(b.progressBar3, b.textView3, b.check3, 0)
            updateStep(b.progressBar2, b.textView2, b.check2, 0)
            updateStep(b.progressBar1, b.textView1, b.check1, 0)
        } else when (index) {
            0 -> {
                updateStep(b.progressBar3, b.textView3, b.check3, 1)
                updateStep(b.progressBar2, b.textView2, b.check2, 0)
                updateStep(b.progressBar1, b.textView1, b.check1, 0)
            }
            1 -> {
                updateStep(b.progressBar3, b.textView3, b.check3, 2)
                updateStep(b.progressBar2, b.textView2, b.check2, 1)
                updateStep(b.progressBar1, b.textView1, b.check1, 0)
            }
            2 -> {
                updateStep(b.progressBar3, b.textView3, b.check3, 2)
                updateStep(b.progressBar2, b.textView2, b.check2, 2)
                updateStep(b.progressBar1, b.textView1, b.check1, 1)
            }
            3 -> {
                updateStep(b.progressBar3, b.textView3, b.check3, 2)
                updateStep(b.progressBar2, b.textView2, b.check2, 2)
                updateStep(b.progressBar1, b.textView1, b.check1, 2)
            }
        }
    }

    fun start() {
        running = true
        scope.launch {
            if (running) {
                setLoading(0)
                step = 0
                // nextInt(1000) gives 0 to 999, so this phase lasts 2000 to 2999 ms and the next
                // one 3000 to 3999 ms; step 2 then stays until fastForward.
                delay(Random.nextInt(1000) + 2000L)
            }
            if (running) {
                setLoading(1)
                step = 1
                delay(Random.nextInt(1000) + 3000L)
            }
            if (running) {
                setLoading(2)
                step = 2
            }
        }
    }

    suspend fun fastForward() {
        running = false
        // From step 1 this shows steps 2 and 3 with 200 ms pauses between them; from -1 it runs
        // through all four; at 3 it returns at once.
        while (step < 3) {
            step++
            setLoading(step)
            delay(200)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scope is not recreated, so a start after this point launches nothing.
        scope.cancel()
        setLoading(-1)
    }
}
