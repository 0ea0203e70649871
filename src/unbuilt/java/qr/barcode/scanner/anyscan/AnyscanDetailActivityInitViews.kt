package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.core.AdAnalytics
import app.core.AdLoadCallback
import app.core.AnimationListener
import app.core.AutoLayoutRenderer
import app.core.DetailClickListener
import app.core.Dp
import app.core.InsetsListener
import app.core.LayoutEffects
import app.core.RecommendComponent
import app.core.RecommendContent
import app.core.ScrollChangeListener
import app.core.SearchComponent
import app.core.ViewBinder
import app.core.ViewFinder
import app.core.ViewUtils
import app.core.launchTask
import app.core.repository
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.anyscan.autolayout.data.SearchData
import qr.barcode.scanner.extension.getResultImageFile
import java.util.Objects

/**
 * Positive displayMode renders through AutoLayoutRenderer; zero or below builds the views by hand
 * into result1.
 */
internal suspend fun AnyscanDetailActivity.initViewsBody(scope: CoroutineScope) {
        // The bottom bar stays hidden until there is content; it is shown at once only when there
        // are no components.
        setBottomBarVisible(false)

        // This is the same condition as the hand-built branch below, so the info header appears
        // only with that layout.
        if (recognizeResultPro.displayMode <= 0) {
            binding.content.infoHeader.visibility = View.VISIBLE
            binding.content.infoContainer.visibility = View.VISIBLE

            val content = binding.content
            lifecycleScope.launchTask {
                loadBasicInfo(content)
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(28))

        renderStartTime = System.currentTimeMillis()
        AnyscanDetailActivity::class.simpleName
        Objects.toString(recognizeResultPro)

        val layout = result1
        val result = recognizeResultPro
        val slots = adSlots
        val components = result.components
        if (components.isEmpty()) {
            setBottomBarVisible(true)
        }

        if (result.displayMode > 0) {
            val scrollView = binding.content.scrollView
            scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, scrollView))

            val renderer = AutoLayoutRenderer(result1)
            autoLayoutRenderer = renderer
            renderer.state.value = result

            val file = getResultImageFile(recognizeObject.id)
            lifecycleScope.launchTask {
                renderTopImage(file, result)
            }
        } else {
            // Clearing first keeps a repeated call from stacking a second copy of every view.
            layout.removeAllViews()

            ViewBinder(result.header).addTo(layout)
            slots.top.attachTo(layout)

            // The middle ad slot goes after half of the views present before the components
            val middle = layout.childCount / 2

            // With two children present before this loop, middle is 1, so the middle slot follows
            // the second component. With no components it is never attached.
            components.forEachIndexed { index, component ->
                component.render(layout, false, this::onComponentAction)
                // The recommend block is inserted once, right after the first component.
                if (index == 0) {
                    val recommend = RecommendComponent(recognizeResultPro)
                    val view = LayoutInflater.from(layout.context)
                        .inflate(R.layout.layout_recommend_component, layout, false)
                    layout.addView(view)

                    // A layout without the compose view fails here rather than rendering an empty
                    // block.
                    val composeView = ViewFinder.findById(R.id.compose, view) as ComposeView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.compose)
                        )
                    val root = view as LinearLayout
                    println("render RecommendComponent")
                    composeView.setContent {
                        RecommendContent(recommend)
                    }
                    // The class name is set as the tag so this view can be found by tag later.
                    root.tag = RecommendComponent::class.simpleName
                }
                if (index == middle) {
                    slots.middle.attachTo(layout)
                }
            }

            val searchCategories = ViewUtils.getString("conf_search_categories")
            // "*" enables search for every category. Otherwise contains() is a substring match on
            // the whole config string.
            if (searchCategories.contains(recognizeObject.category) || searchCategories == "*") {
                SearchComponent(SearchData(recognizeObject.text)).render(layout)
            }

            slots.bottom.attachTo(layout)

            // Bottom spacer so the last component is not covered by the bottom bar
            View(layout.context).also {
                // -1 is MATCH_PARENT for the width, and 72dp is the height.
                it.layoutParams = LinearLayout.LayoutParams(
                    -1, Dp.toPx(72f)
                )

                layout.addView(it)
            }
        }

        LayoutEffects.animate(result1)

        AdAnalytics.track()

        adLoader.load(
            "slot_anyscan_result_native",
            arrayOf("adm"),
            AnyscanDetailActivity.nativeAdStyle,
            AdLoadCallback(this, 0)
        )

        val bottomBar = binding.bottomBar

        // first() reads a single emission, so the favorite state is set once here and is not kept
        // in sync afterwards.
        scope.launch {
            val scanResult = ScannerApp.repository.database.resultDao()
                .observeById(recognizeObject.id).first()
            val favoriteButton = binding.bottomBar.favoriteButton
            favoriteButton.isSelected = scanResult.favorite == 1
            favoriteButton.setOnClickListener(FavoriteClickListener(this@initViewsBody))
        }

        bottomBar.actionButton.setOnClickListener(DetailClickListener(this, 0))

        bottomBar.card.setOnClickListener(DetailClickListener(this, 1))

        bottomBar.loadingAnimation.addAnimatorListener(AnimationListener(this, 2))

        // repeatOnLifecycle suspends until the lifecycle is destroyed, so nothing placed after it
        // would run. The collectors are cancelled on stop and restarted on each start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // collectLatest drops an unfinished handler when a newer loading value arrives.
                loadingViewModel.isLoading.collectLatest { visible ->
                    val animation = binding.bottomBar.loadingAnimation
                    animation.visibility = if (visible) View.VISIBLE else View.GONE
                    if (visible) {
                        animation.f()
                    }
                }
            }
            launch {
                // Every navigate event returns "navigateToScan" under "data" with RESULT_OK and
                // closes this screen.
                navigationViewModel.navigateEvents.collectLatest {
                    val intent = Intent()
                    intent.putExtra("data", "navigateToScan")
                    setResult(Activity.RESULT_OK, intent)
                    finishAfterTransition()
                    applyExitAnimation()
                }
            }
        }
    }
