/*
 * Builds the scan result detail screen either by handing the result to an AutoLayoutRenderer or by
 * filling the auto layout by hand with the header, components, a recommendation card, an optional
 * search block, ad slots and a spacer. Both paths then animate the layout, log analytics, request
 * a native ad for the top slot and wire the bottom bar buttons. The favorite state is read once
 * from the repository by scan timestamp. While the activity is at least STARTED, the loading flow
 * drives the bottom bar animation and any result emission closes the screen with RESULT_OK.
 */
package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.core.AdAnalytics
import app.core.AdAdapter
import app.core.AdLoadOptions
import app.core.AdManager
import app.core.AutoLayoutRenderer
import app.core.DetailClickListener
import app.core.Dp
import app.core.LayoutEffects
import app.core.RecommendComponent
import app.core.RemoteConfig
import app.core.ResultCard
import app.core.ScrollChangeListener
import app.core.VisibilityAnimatorListener
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.SearchData
import qr.barcode.scanner.extension.externalImageFile
import java.util.Objects

/**
 * Positive displayMode renders through AutoLayoutRenderer; zero or below builds the views by hand
 * into the auto layout, under the basic info header.
 */
internal suspend fun AnyscanDetailActivity.initViewsBody(scope: CoroutineScope) {
        // The bottom bar starts hidden and is shown again below only when the result has no
        // components.
        setBottomBarVisible(false)

        // The basic info is filled in its own coroutine, so the rest of the setup does not wait
        // for it.
        if (recognizeResultPro.displayMode <= 0) {
            binding.content.infoHeader.visibility = View.VISIBLE
            binding.content.infoContainer.visibility = View.VISIBLE

            val content = binding.content
            lifecycleScope.launch {
                SetupBasicInfoJob(content, this@initViewsBody)()
            }
        }

        // The page is laid out edge to edge; its root keeps clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // Stamped before any view is built for either mode.
        renderStartTime = System.currentTimeMillis()
        AnyscanDetailActivity::class.simpleName
        Objects.toString(recognizeResultPro)

        val layout = autoLayout
        val result = recognizeResultPro
        val slots = disposables
        val components = result.components
        if (components.isEmpty()) {
            setBottomBarVisible(true)
        }

        if (result.displayMode > 0) {
            val scrollView = binding.content.scrollView
            // The scroll listener is attached only in renderer mode.
            scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, scrollView))

            val renderer = AutoLayoutRenderer(autoLayout)
            autoLayoutRenderer = renderer
            // Setting the state hands the whole result to the renderer, whose reference is kept in
            // autoLayoutRenderer.
            renderer.state.value = result

            // The image file is keyed by the scan timestamp and applied asynchronously.
            val file = externalImageFile(recognizeObject.timestamp)
            lifecycleScope.launch {
                UpdateImageJob(file, this@initViewsBody, result)()
            }
        } else {
            // Clearing first keeps a repeated build from stacking duplicate views.
            layout.removeAllViews()

            // The header is optional and renders with the flag true, while components below render
            // with false.
            result.header?.render(layout, true, this::onComponentAction)
            slots.topAdComponent.inflateAdLayout(layout)

            // The middle ad slot goes after half of the views present before the components
            val middle = layout.childCount / 2

            // If the header and top ad slot leave 2 children, middle is 1 and the middle ad
            // follows the second component; when middle is past the last index, no middle ad is
            // added.
            components.forEachIndexed { index, component ->
                (component as ComponentData).render(layout, false, this::onComponentAction)
                // The recommendation card goes right after the first component and is tagged with
                // its class simple name.
                if (index == 0) {
                    val recommend = RecommendComponent(recognizeResultPro)
                    val view = LayoutInflater.from(layout.context)
                        .inflate(R.layout.layout_recommend_component, layout, false)
                    layout.addView(view)

                    // A layout without the compose child fails here with its resource name in the
                    // message.
                    val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.compose)
                        )
                    val root = view as LinearLayout
                    println("render RecommendComponent")
                    composeView.setContent {
                        ResultCard(recommend.plan)
                    }
                    root.tag = RecommendComponent::class.simpleName
                }
                if (index == middle) {
                    slots.middleAdComponent.inflateAdLayout(layout)
                }
            }

            val searchCategories = RemoteConfig.getString("conf_search_categories")
            // Matching is a substring check on the config string, and "*" enables search for every
            // category.
            if (searchCategories.contains(recognizeObject.category) || searchCategories == "*") {
                SearchData(recognizeObject.entity).render(layout, false, null)
            }

            slots.bottomAdComponent.inflateAdLayout(layout)

            // Bottom spacer so the last component is not covered by the bottom bar
            View(layout.context).also {
                // A width of -1 is MATCH_PARENT, and the 72 dp height is converted to pixels.
                it.layoutParams = LinearLayout.LayoutParams(
                    -1, Dp.toPx(72f)
                )

                layout.addView(it)
            }
        }

        // Runs for both modes, after all views are in place.
        LayoutEffects.animate(autoLayout)

        AdAnalytics.logAnyscanResult()

        // A loaded native ad goes into the top slot (the ads stand-in never fills).
        AdManager.getSlot(this, "slot_anyscan_result_native").load(
            this,
            AdLoadOptions().apply { adTypes = setOf(*arrayOf("adm")) }
        ) { ad: AdAdapter -> disposables.updateAd(ad, 0) }

        val bottomBar = binding.bottomBar

        scope.launch {
            // first() takes only the current stored value, so later changes do not update the
            // button; a missing result or any likeStatus other than 1 leaves it unselected.
            val scanResult = ScannerApp.repository().getResult(recognizeObject.timestamp).first()
            val favoriteButton = binding.bottomBar.favoriteButton
            favoriteButton.isSelected = scanResult?.likeStatus == 1
            favoriteButton.setOnClickListener(LikeClickListener(this@initViewsBody))
        }

        // The second argument, 0 here and 1 for the card, is what tells the two listeners apart.
        bottomBar.actionButton.setOnClickListener(DetailClickListener(this, 0))

        bottomBar.card.setOnClickListener(DetailClickListener(this, 1))

        // The loading animation hides itself when it ends.
        bottomBar.loadingAnimation.addAnimatorListener(VisibilityAnimatorListener(0, bottomBar.loadingAnimation))

        // Suspends until the activity is destroyed; both collectors restart at each STARTED and
        // are cancelled at each stop.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                loadingViewModel.isLoading.collectLatest { visible ->
                    val animation = binding.bottomBar.loadingAnimation
                    // GONE when not loading, and playback starts from the collector each time
                    // loading turns on.
                    animation.visibility = if (visible) View.VISIBLE else View.GONE
                    if (visible) {
                        animation.playAnimation()
                    }
                }
            }
            launch {
                resultViewModel.resultFlow.collectLatest {
                    // The emitted value is ignored; any emission finishes the activity with
                    // "navigateToScan" under the "data" extra.
                    val intent = Intent()
                    intent.putExtra("data", "navigateToScan")
                    setResult(Activity.RESULT_OK, intent)
                    finishAfterTransition()
                    applyExitAnimation()
                }
            }
        }
    }
