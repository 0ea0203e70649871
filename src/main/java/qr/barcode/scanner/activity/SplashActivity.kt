/*
 * Shows the launch screen and sends the user on to either the welcome flow or the main screen. A
 * first run is detected by a zero first-start time; it hides the normal splash content, highlights
 * the app name in the welcome title and runs a short fade-in that hands off to a completion
 * action. Other runs decide whether an open ad is wanted, compute a wait of at least 1000 ms, load
 * ad slots after an awaited policy handle and post a delayed launch runnable. The launched flag
 * guards both navigation methods, so each instance starts at most one next screen.
 */
package qr.barcode.scanner.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.ActivitySplashBinding
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity
import app.core.*

class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    // Set by either companion navigation method; once true, both return early without starting
    // another activity.
    var launched = false
    // Set only on the non-first-run path; tryLaunch measures elapsed time from it.
    var startTime = 0L
    // When true, tryLaunch refuses to navigate but onResume calls navigateToMain directly; this
    // class only reads it.
    var pendingLaunch = false
    var adLoaded = false
    var firstLaunch = false

    var showAd = true
    // Starts false, and tryLaunch navigates only once it is true.
    var allowLaunch = false
    // Never below 1000 ms: a remote value of 500 gives 1000, while 3000 stays 3000.
    var adWaitMillis = 0L
    var animationDone = false
    var exitStarted = false
    // Held in a field so onDestroy can remove the same instance that onCreate posts.
    val launchRunnable = SplashRunnable(this, 0)

    // Any non-null value lets tryLaunch proceed before the wait has run out.
    var pendingTarget: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.hideNavigationBars(this)
        StatusBarUtils.enableEdgeToEdge(window)
        StatusBarUtils.setLightStatusBar(this, true)

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        // Reset on each create so the navigation guards start open.
        launched = false
        
        // A first-start time of 0 means none has been recorded yet.
        firstLaunch = ScannerPrefs.getFirstAppStartTime() == 0L

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // The platform splashScreen exit listener exists only from Android 12 (API S) on.
            splashScreen.setOnExitAnimationListener(ExitListener(this))
        }

        if (firstLaunch) {
            binding.centerGroup.visibility = View.GONE
            binding.splashIcon.visibility = View.GONE

            val welcomeText = getString(R.string.welcome_to_app)
            val spannable = android.text.SpannableString(welcomeText)
            // Matched case-insensitively; at -1 the span is skipped and the title shows plain.
            val start = welcomeText.indexOf("All Scanner", ignoreCase = true)
            if (start >= 0) {
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(getColor(R.color.colorAccent)),
                    start,
                    start + "All Scanner".length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.welcomeAnimation.welcomeTitle.text = spannable

            binding.welcomeAnimation.root.visibility = View.VISIBLE

            animateFadeIn(
                binding.welcomeAnimation.textContainer1,
                binding.welcomeAnimation.topLeftImg1,
                binding.welcomeAnimation.topRightImg1,
                SplashAction(this, 3)
            )

            // Returning here skips ad loading and the delayed launch, so a first run moves on only
            // through the fade-in's end action.
            return
        }

        showAd = AdPolicy.shouldShowOpenAd()

        adWaitMillis = if (showAd) {
            val remoteTime = RemoteConfig.getLong("conf_open_ad_wait")
            if (remoteTime >= 1000L) remoteTime else 1000L
        } else 1000L

        startTime = System.currentTimeMillis()

        lifecycleScope.launch {

            // Slots are requested only after this handle completes.
            AdPolicy.coroutineHandle.await()

            if (showAd) {
                val loadCount = Ref.IntRef()
                // Both ad slots share one callback and one load counter.
                val callback = AdCallback(7, this@SplashActivity, loadCount)

                AdManager.getSlot(this@SplashActivity, "slot_open_ad")
                    .observe(this@SplashActivity, AdLoadListener(), callback)

                AdManager.getSlot(this@SplashActivity, "slot_switch_ad")
                    .observe(this@SplashActivity, AdLoadListener(), callback)
            }

            if (AdPolicy.shouldShowHomeBottomAd()) {
                val context = this@SplashActivity
                // A failure while sizing or loading the banner is recorded to Crashlytics instead
                // of stopping the coroutine.
                runCatching {
                    val slot = AdManager.getSlot(context, "slot_home_bottom")
                    // Screen width is converted from px to dp for the adaptive banner size.
                    slot.adSize = BannerSizes.adaptive(
                        ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context)),
                        context,
                        0
                    )
                    slot.load(context)
                }.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }

        if (!showAd) {
            Analytics3.logEvent("open_ad_splash_no_need")
        }

        // Posted whether or not an ad is wanted, with a delay equal to adWaitMillis.
        binding.root.postDelayed(launchRunnable, adWaitMillis)
    }

    override fun onDestroy() {
        // Removes the pending launch so it cannot fire after the activity is destroyed.
        binding.root.removeCallbacks(launchRunnable)
        binding.splashIcon.release()
        binding.welcomeAnimation.logoImg.release()
        super.onDestroy()
        ActivityTracker.unregister(this)
        // Clears the listener on both slots that onCreate observed.
        AdManager.getSlot(this@SplashActivity, "slot_open_ad").listener = null
        AdManager.getSlot(this@SplashActivity, "slot_switch_ad").listener = null
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Set before the post so startExitAnimation's first check can pass.
        animationDone = true
        binding.root.postOnAnimation(SplashRunnable(this, 1))
    }

    override fun onResume() {
        super.onResume()
        if (pendingLaunch) {
            navigateToMain(this)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // Guards binding, which is assigned only inside onCreate.
            if (::binding.isInitialized) {
                binding.root.postOnAnimation(SplashRunnable(this, 2))
            }
        }
    }

    // Opens the main screen once the wait time has passed or an ad result is already known.
    fun tryLaunch() {
        val now = System.currentTimeMillis()
        // Example: startTime 10000, wait 3000 and now 12000 give 2000, which is false, so
        // navigation then needs pendingTarget or adLoaded.
        val canLaunch = now - startTime >= adWaitMillis
        if (!pendingLaunch && allowLaunch && (canLaunch || pendingTarget != null || adLoaded)) {
            navigateToMain(this)
        }
    }

    fun startExitAnimation() {
        // Exit animation runs only after the enter animation ends, never on a first run, and only
        // while the window is live and focused.
        if (!animationDone) return
        if (firstLaunch) return
        if (exitStarted) return
        if (isFinishing || isDestroyed || !hasWindowFocus()) return
        
        // Set before playExit so any later call returns early and the exit plays once.
        exitStarted = true
        binding.splashIcon.playExit(SplashAction(this, 2))
    }

    fun animateFadeIn(
        textContainer: View,
        topLeftImg: LottieAnimationView,
        topRightImg: LottieAnimationView,
        onEnd: () -> Unit
    ) {
        ScreenUtils.getScreenWidth(this)
        val fadeDistance = ScreenUtils.dpToPx(this, 40f).toFloat()
        // With y at 300 and 40 dp equal to 100 px, the start offset is 400, which animates to 0.
        val startY = textContainer.y + fadeDistance

        val textStep = SplashStep(12, topLeftImg, topRightImg, onEnd)

        textContainer.alpha = 0f
        textContainer.translationY = startY

        val translateY = ObjectAnimator.ofFloat(textContainer, "translationY", startY, 0f)
        val alphaAnim = ObjectAnimator.ofFloat(textContainer, "alpha", 0f, 1f)

        val fadeIn = AnimatorSet().apply {
            playTogether(translateY, alphaAnim)
            // The listener receives textStep, which carries the two images and onEnd on to the
            // next step.
            addListener(FadeListener(2, textContainer, textStep))
            // Slide and fade run together over 150 ms at a constant rate.
            duration = 150
            interpolator = LinearInterpolator()
        }

        fadeIn.start()
    }

    companion object {
        /**
         * End of the first run's splash chain (the welcome animation and the progress step): the
         * welcome pages come between the splash and main; their last page writes first_app_start
         * and opens main.
         */
        fun navigateToMainAfterInterstitial(activity: SplashActivity) {
            // Same guard as navigateToMain, so whichever path runs first wins.
            if (activity.launched || activity.isFinishing || activity.isDestroyed) return
            activity.launched = true
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
            activity.finish()
        }

        fun navigateToMain(activity: SplashActivity) {

            if (activity.launched || activity.isFinishing || activity.isDestroyed) return

            activity.launched = true

            val extras = activity.intent.extras
            // A payload is built only when the extras hold a notify_fcm string; extras are
            // therefore non-null at the !! call.
            val source = if (extras?.getString("notify_fcm") != null) {
                FcmPayload(activity.intent.extras!!)
            } else null
            val bundle = Bundle().apply {
                putBoolean("extra_need_open_ad", false)
                // Falls back to "splash" when no payload supplies a source.
                putString("all.qrcodescanner.barcode.qrcode.scanner.extra_from", source?.from ?: "splash")
                // Added after the two fixed values, so payload keys with the same names overwrite
                // them.
                source?.let { putAll(it.data) }
            }

            Intent(activity, MainActivity::class.java).apply {
                putExtras(bundle)
            }.also(activity::startActivity)

            // Finishing removes the splash from the back stack.
            activity.finish()
        }
    }
}
