/*
 * Runs a five-page onboarding pager. onCreate builds the pages and hands them to OnboardingAdapter
 * with a WelcomePageClickAction that shares a mutable start time. The click action moves the pager
 * on, and after the last page calls finishWelcome, which opens the purchase screen or falls back
 * to playRevealAnimation. onPause stops the video of the page on screen, found through
 * currentPage, and onStart restarts it only after such a pause.
 */
package qr.barcode.scanner.anyscan.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AnimatorEndListener
import app.core.Analytics3
import app.core.BackPressedAction
import app.core.BillingProvider
import app.core.OnboardingAdapter
import app.core.PageChangeCallback
import app.core.RemoteConfig
import app.core.StatusBarUtils
import app.core.WelcomePage
import app.core.WelcomePageViewHolder
import app.core.VipLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityWelcomeBinding
    /**
     * WelcomePageClickAction reads items.size from this to find the last page.
     */
    lateinit var adapter: OnboardingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, true, BackPressedAction(5))

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.enableEdgeToEdge(window)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.TRANSPARENT
        }
        StatusBarUtils.hideNavigationBars(this)

        Analytics3.logEvent("welcome_page_show")

        val pages = arrayOf(
            WelcomePage(
                text = getString(R.string.welcome_text_0),
                showStartButton = false,
                videoResId = R.raw.welcome_video0,
            ),
            WelcomePage(
                text = getString(R.string.welcome_text_1),
                showStartButton = false,
                videoResId = R.raw.welcome_video1,
            ),
            WelcomePage(
                text = getString(R.string.welcome_text_2),
                showStartButton = false,
                videoResId = R.raw.welcome_video2,
            ),
            WelcomePage(
                text = getString(R.string.welcome_text_3),
                showStartButton = false,
                videoResId = R.raw.welcome_video3,
            ),
            WelcomePage(
                text = getString(R.string.welcome_text_4),
                showStartButton = true,
                videoResId = R.raw.welcome_video4
            )
        )

        val list = pages.toList()

        // A Ref box lets WelcomePageClickAction read and reset this same start time on each click.
        val startTime = Ref.LongRef().apply {
            element = System.currentTimeMillis()
        }

        adapter = OnboardingAdapter(list, WelcomePageClickAction(startTime, this))

        binding.viewPager.run {
            offscreenPageLimit
            adapter = this@WelcomeActivity.adapter

            registerOnPageChangeCallback(PageChangeCallback(this@WelcomeActivity, 3))
        }
    }

    /**
     * Set in onPause and cleared in onStart, so only a return from a pause replays the video.
     */
    var wasPaused = false

    override fun onPause() {
        super.onPause()
        wasPaused = true
        // With no page holder found, nothing is stopped.
        currentPage()?.run {
            val pos = this@WelcomeActivity.binding.viewPager.currentItem
            (itemBinding.second as android.widget.VideoView).stopPlayback()
            videoState.value = null
        }
    }

    override fun onStart() {
        super.onStart()
        if (wasPaused) {
            currentPage()?.run {
                play(this@WelcomeActivity.binding.viewPager.currentItem)
            }
            wasPaused = false
        }
    }

    /**
     * Looks up the holder through the pager's first child; a failed cast, an unbound position or
     * any exception gives null.
     */
    fun currentPage() = kotlin.runCatching {
        val pos = binding.viewPager.currentItem
        val rcv = binding.viewPager.getChildAt(0) as RecyclerView
        val vh = rcv.findViewHolderForAdapterPosition(pos)
        vh as? WelcomePageViewHolder
    }.getOrElse { null }

    fun finishWelcome() {
        // Only the exact value purchase takes the purchase path; any other value plays the reveal.
        val welcomeLand = RemoteConfig.getString("conf_welcome_land_page")
        if (welcomeLand == "purchase") {
            val prices = BillingProvider.getInstance(this).products.value
            // An empty product list is recorded as a non-fatal, and the reveal plays instead, so
            // the user still leaves the welcome.
            if (prices.isEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(Exception("bill_not_ready"))
                playRevealAnimation()
            } else {
                VipLauncher.open(this, "welcome", RemoteConfig.getBoolean("start_camera_after_welcome"))
                finishAfterTransition()
            }
            return
        } else {
            playRevealAnimation()
            return
        }
    }

    /**
     * Covers the screen with a blue overlay and grows it as a circle centred on the current page's
     * compose view; the end listener acts when the 400 ms animation ends.
     */
    fun playRevealAnimation() {
        val overlay = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#2196F3"))
        }

        val root = binding.root as ViewGroup

        root.addView(overlay)

        val welcomeText = binding.viewPager.getChildAt(0).findViewById<View>(R.id.compose)

        val textLoc = IntArray(2)
        welcomeText.getLocationInWindow(textLoc)

        // Reveal starts from the centre of the page's compose view
        val centerX = welcomeText.width / 2 + textLoc[0]
        val centerY = welcomeText.height / 2 + textLoc[1]

        // The radius reaches the farthest corner of the overlay, e.g. centre (300, 800) on a
        // 1080×2400 overlay gives hypot(780, 1600) = 1780.
        val maxRadius = Math.hypot(
            Math.max(centerX, overlay.width - centerX).toDouble(),
            Math.max(centerY, overlay.height - centerY).toDouble()
        ).toFloat()

        // The circle starts at half the compose view's width rather than at zero.
        ViewAnimationUtils.createCircularReveal(
            overlay,
            centerX,
            centerY,
            welcomeText.width / 2f,
            maxRadius
        ).apply {
            duration = 400

            addListener(AnimatorEndListener(this@WelcomeActivity, 2))

            start()
        }
    }
}
