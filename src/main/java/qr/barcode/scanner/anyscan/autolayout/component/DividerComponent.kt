/*
 * Renders a coloured divider row, with an optional action button, into a parent layout. Each
 * instance registers itself once in a shared companion list. It then checks for cached content
 * under a key built from the plan's cached entity and the style key. If that cache file has
 * content, the divider collapses and a markdown section read from the file is inserted in its
 * place. The button click hides the button, runs the action, and collapses or expands the row.
 * setCollapsed does nothing until render has bound the view.
 */
package qr.barcode.scanner.anyscan.autolayout.component

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.core.Billing
import app.core.DividerStyle
import app.core.EmptyScope
import app.core.LanguageItemBinding
import app.core.AutoLayoutPlan
import app.core.ScannerPrefs
import app.core.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.extension.cacheFile
import qr.barcode.scanner.extension.hasContent
import qr.barcode.scanner.extension.md5

class DividerComponent @JvmOverloads constructor(
  val action: ((DividerComponent, View) -> Unit)? = null,
  val data: DividerStyle = DividerStyle()
) {

  companion object {
    /**
     * Shared by all DividerComponent objects; render adds an instance only if it is not already
     * present.
     */
    val instances = ArrayList<DividerComponent>()
  }

  lateinit var binding: LanguageItemBinding
  /**
   * Set once per render from the cache-file check; the click handler reads this stored value, so a
   * file written after render does not change which branch it takes.
   */
  private var cached: Boolean = false

  fun render(parent: ViewGroup) {
    if (!instances.contains(this)) {
      instances.add(this)
    }

    val latest = AutoLayoutPlan.cachedObject
    val content = latest?.entity ?: ""
    // A null entity counts as an empty string, so entity "abc" with key "x" hashes "abcx", while
    // no entity hashes "x" alone.
    val dataKey = (content + data.key).md5()
    cached = dataKey.cacheFile().hasContent()

    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.layout_component_divider, parent, false)
    parent.addView(view)
    binding = LanguageItemBinding.bind(view)
    binding.apply {
      root.tag = DividerComponent::class.simpleName
      val divider = this.divider
      val button = this.button

      // The button is wired only when an action exists and either the preference is enabled or the
      // user is not premium; otherwise it keeps the layout's own visibility.
      if (action != null && (ScannerPrefs.isDeepLearnEnabled() || !Billing.isPremium())) {
        val parentView = root
        val latest1 = AutoLayoutPlan.cachedObject
        val content1 = latest1?.entity ?: ""
        val dataKey1 = (content1 + data.key).md5()

        // update button visibility
        button.visibility = when (dataKey1.cacheFile().hasContent()) {
          true -> View.GONE
          false -> View.VISIBLE
        }

        button.setOnClickListener {
          button.visibility = View.GONE
          action.invoke(this@DividerComponent, parentView)

          if (cached) {
            setCollapsed(true)
          } else {
            setCollapsed(false)
          }
        }
      }
      // Style margins are converted with dp before use; the cast requires the divider's parent
      // layout to supply MarginLayoutParams.
      val layoutParams = (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = data.top.dp
        bottomMargin = data.bottom.dp
        leftMargin = data.left.dp
        rightMargin = data.right.dp
      }
      divider.layoutParams = layoutParams

      // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, which
      // would abort render here.
      divider.setBackgroundColor(Color.parseColor(data.color))

      if (cached) {
        // Show the cached content as a markdown section below the divider
        setCollapsed(true)
        // The file is read on the IO dispatcher and views change on Main; a failed read yields
        // null and no markdown section is added.
        EmptyScope.INSTANCE.launch(Dispatchers.Main) {
          val content = withContext(Dispatchers.IO) {
            val bytes = runCatching { dataKey.cacheFile().readBytes() }.getOrNull() ?: return@withContext null
            String(bytes)
          } ?: return@launch

          TransitionManager.beginDelayedTransition(parent, ChangeBounds().apply {
            duration = 300
          })

          // Taken after the read finishes, so the index reflects the divider's position at that
          // moment.
          val dividerIndex = parent.indexOfChild(root)

          CollapsableMarkdownComponent(
            true,
            MarkdownData(content), dividerIndex,
            dataKey
          ).render(parent)
        }
      }
    }
  }

  fun setCollapsed(collapsed: Boolean) {
    // Guards calls that arrive before render has inflated and bound the view.
    if (!this::binding.isInitialized) return
    if (collapsed) {
      binding.root.layoutParams.apply {
        // Expanding does not restore this height, so after one collapse the root stays 24dp tall.
        height = 24f.dp
      }.let {
        binding.root.layoutParams = it
      }
      binding.divider.visibility = View.GONE
      binding.button.visibility = View.GONE
    } else {
      binding.divider.visibility = View.VISIBLE
      binding.button.visibility = View.VISIBLE
    }
  }
}
