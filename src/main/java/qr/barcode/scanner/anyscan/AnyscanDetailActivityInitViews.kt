package qr.barcode.scanner.anyscan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.core.DetailClickListener
import app.core.Dp
import app.core.RemoteConfig
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.SearchData

/**
 * Builds the result's views by hand into the auto layout, under the basic info header, and wires the
 * bottom bar.
 */
internal suspend fun AnyscanDetailActivity.initViewsBody(scope: CoroutineScope) {
        // The bottom bar stays hidden until there is content; it is shown at once only when there
        // are no components.
        setBottomBarVisible(false)

        binding.content.infoHeader.visibility = View.VISIBLE
        binding.content.infoContainer.visibility = View.VISIBLE

        val content = binding.content
        lifecycleScope.launch {
            SetupBasicInfoJob(content, this@initViewsBody)()
        }

        val layout = autoLayout
        val result = recognizeResultPro
        val components = result.components
        if (components.isEmpty()) {
            setBottomBarVisible(true)
        }

        // Clearing first keeps a repeated call from stacking a second copy of every view.
        layout.removeAllViews()

        components.forEachIndexed { index, component ->
            (component as ComponentData).render(layout, false, null)
        }

        val searchCategories = RemoteConfig.getString("conf_search_categories")
        // "*" enables search for every category. Otherwise contains() is a substring match on
        // the whole config string.
        if (searchCategories.contains(recognizeObject.category) || searchCategories == "*") {
            SearchData(recognizeObject.entity).render(layout, false, null)
        }

        // Bottom spacer so the last component is not covered by the bottom bar
        View(layout.context).also {
            // -1 is MATCH_PARENT for the width, and 72dp is the height.
            it.layoutParams = LinearLayout.LayoutParams(
                -1, Dp.toPx(72f)
            )

            layout.addView(it)
        }

        val bottomBar = binding.bottomBar

        // first() reads a single emission, so the favorite state is set once here and is not kept
        // in sync afterwards.
        scope.launch {
            val scanResult = ScannerApp.repository().getResult(recognizeObject.timestamp).first()
            val favoriteButton = binding.bottomBar.favoriteButton
            favoriteButton.isSelected = scanResult?.likeStatus == 1
            favoriteButton.setOnClickListener(LikeClickListener(this@initViewsBody))
        }

        bottomBar.actionButton.setOnClickListener(DetailClickListener(this, 0))

        bottomBar.card.setOnClickListener(DetailClickListener(this, 1))

        // repeatOnLifecycle suspends until the lifecycle is destroyed, so nothing placed after it
        // would run. The collectors are cancelled on stop and restarted on each start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Every navigate event returns "navigateToScan" under "data" with RESULT_OK and
                // closes this screen.
                resultViewModel.resultFlow.collectLatest {
                    val intent = Intent()
                    intent.putExtra("data", "navigateToScan")
                    setResult(Activity.RESULT_OK, intent)
                    finishAfterTransition()
                }
            }
        }
    }
