/*
 * Renders one item of a sealed, serializable component model into a ViewGroup by switching on its
 * concrete subtype. Each branch inflates a binding, adds its root to the group, fills or hides the
 * title and content, and tags the root with a class-name string. Most branches then append a
 * DividerComponent carrying this item's label and the caller's callback, so the divider sits right
 * after the item in the group. GroupData renders its children recursively into its own root, and
 * MarkdownData routes the callback through a ComponentItem holder.
 */
package qr.barcode.scanner.anyscan.autolayout.data

import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentAdBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentDebugBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentGroupBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentMdBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentQaBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentTableBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentTextBinding
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutComponentTextlistBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import app.core.MarkdownCopyClickListener
import app.core.MarkdownLoadCallback
import app.core.DividerStyle
import app.core.CopyLongClickListener
import app.core.Dp
import app.core.TextListComponentTag
import app.core.ComponentItem
import app.core.AdComponent
import app.core.SearchBarComponent
import app.core.ViewStyler
import app.core.TextComponentTag
import app.core.QAComponentTag
import app.core.TableComponentTag
import app.core.GroupComponentTag
import app.core.DebugComponentTag
import app.core.HeaderRowInvokable
import app.core.RowInvokable
import app.core.addInflatedView
import app.core.gone
import app.core.truncate
import app.core.visible
import kotlinx.serialization.Serializable
import org.json.JSONObject
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent
import qr.barcode.scanner.widgets.AlignedDrawableTextView
import qr.barcode.scanner.widgets.ExpandableTextView

@Serializable
sealed interface ComponentData : java.io.Serializable {

    /**
     * Used as the label of the DividerStyle appended after most rendered items.
     */
    val label: String

    /**
     * isFirst is forwarded only to ViewStyler.apply for the title, and callback is forwarded to
     * the dividers (or to ComponentItem for markdown).
     */
    fun render(group: ViewGroup, isFirst: Boolean, callback: ((DividerComponent, View) -> Unit)?) {
        when (val data = this) {
            is TextData -> {
                val binding =
                    LayoutComponentTextBinding.inflate(
                        LayoutInflater.from(group.context),
                        group,
                        false
                    )
                // The root is attached before its children are filled, and the trailing divider is
                // rendered afterwards so that it follows this item in the group's child order.
                group.addView(binding.root)
                val rootView = binding.root
                with(binding) {
                    title.run {
                        // A null or blank title hides the title view, and icon styling is applied
                        // only when a title is shown.
                        if (data.title.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.title
                            ViewStyler.apply(this, data.icon, isFirst)
                        }
                    }

                    info.run {
                        if (data.content.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.content
                        }
                    }

                    // The tag is the qualified name string rather than a class object, so other
                    // code can identify rendered views by comparing strings.
                    rootView.tag = TextComponentTag::class.qualifiedName

                    DividerComponent(callback, DividerStyle(label = label))
                        .render(group)
                }
            }
            is TextListData -> {
                val binding =
                    LayoutComponentTextlistBinding.inflate(
                        LayoutInflater.from(group.context),
                        group,
                        false
                    )
                group.addView(binding.root)
                val rootView = binding.root
                with(binding) {
                    title.run {
                        if (data.title.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.title
                            ViewStyler.apply(this, data.icon, isFirst)
                        }
                    }

                    // Blank items are skipped but still consume their index, so ordered numbering
                    // keeps list positions: items "a", "", "c" render as "1. a" and "3. c".
                    data.items.forEachIndexed { index, it ->
                        if (it.isBlank()) return@forEachIndexed
                        val itemText = if (data.ordered) "${index + 1}. $it" else it
                        val textView = AlignedDrawableTextView(group.context)
                        textView.textView.text = itemText
                        content.addView(textView)

                        // Inner dividers depend on the item's index in the full list; for "a", "b"
                        // the result is a, divider, b.
                        if (index < data.items.size - 1) {
                            // Separators between list entries use a zero-valued style and get no
                            // callback or label.
                            DividerComponent(data = DividerStyle(0f, 0f))
                                .render(content)
                        }
                    }

                    root.tag = TextListComponentTag::class.qualifiedName

                    DividerComponent(callback, DividerStyle(label = label))
                        .render(group)
                }
            }
            is QAData -> {
                val binding =
                    LayoutComponentQaBinding.inflate(LayoutInflater.from(group.context), group, false)
                group.addView(binding.root)
                // The cast is needed because children are added with LinearLayout.LayoutParams; it
                // throws if the layout's root is not a LinearLayout.
                val rootView = binding.root as LinearLayout

                with(binding) {
                    title.run {
                        if (data.title.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.title
                            ViewStyler.apply(this, data.icon, isFirst)
                        }
                    }

                    data.items.forEachIndexed { index, item ->
                        val question = item.question
                        val answer = item.answer

                        val expandableTextView = ExpandableTextView(group.context)
                        expandableTextView.questionText.text = question
                        expandableTextView.answerText.text = answer
                        expandableTextView.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                        // Only the last entry's first child loses its bottom margin, so the list
                        // ends without a trailing gap. This requires that child to carry
                        // LinearLayout.LayoutParams.
                        if (index == data.items.size - 1) {
                            val container = expandableTextView.getChildAt(0)
                            val params = container.layoutParams as LinearLayout.LayoutParams
                            params.bottomMargin = Dp.toPx(0f)
                            container.layoutParams = params
                        }

                        rootView.addView(expandableTextView)
                    }

                    root.tag = QAComponentTag::class.qualifiedName

                    DividerComponent(callback, DividerStyle(label = label))
                        .render(group)
                }
            }
            is TableData -> {
                val binding =
                    LayoutComponentTableBinding.inflate(
                        LayoutInflater.from(group.context),
                        group,
                        false
                    )
                group.addView(binding.root)
                val rootView = binding.root
                with(binding) {
                    title.run {
                        if (data.title.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.title
                            ViewStyler.apply(this, data.icon, isFirst)
                        }
                    }

                    // The header row comes first, then the data rows in order.
                    tableLayout.addInflatedView(TableRow::class.java, 0, HeaderRowInvokable(data.headers))

                    // Each row is passed its zero-based position together with its data.
                    data.rows.forEachIndexed { index, item ->
                        tableLayout.addInflatedView(TableRow::class.java, 0, RowInvokable(item, index))
                    }

                    rootView.tag = TableComponentTag::class.qualifiedName

                    DividerComponent(callback, DividerStyle(label = label))
                        .render(group)
                }
            }
            is GroupData -> {
                val binding =
                    LayoutComponentGroupBinding.inflate(
                        LayoutInflater.from(group.context),
                        group,
                        false
                    )
                group.addView(binding.root)
                val rootView = binding.root

                with(binding) {
                    title.run {
                        if (data.title.isNullOrBlank()) gone()
                        else {
                            visible()
                            text = data.title
                            ViewStyler.apply(this, data.icon, isFirst)
                        }
                    }

                    // Each child is rendered into the group's own root with isFirst set to true
                    // and the same callback, and no divider is appended after the group itself.
                    data.items.forEach { it.render(rootView, true, callback) }

                    // Mark this group view as a GroupComponentTag
                    rootView.tag = GroupComponentTag::class.qualifiedName
                }
            }
            is DebugData -> {
                val binding =
                    LayoutComponentDebugBinding.inflate(
                        LayoutInflater.from(group.context),
                        group,
                        false
                    )
                group.addView(binding.root)
                val rootView = binding.root

                with(binding) {
                    // If primaryText is null (the !! throws inside runCatching) or is not valid
                    // JSON, secondaryText is used instead. If the JSON parses but has no
                    // errorMessage key, optString yields "", which takeIf turns into null, so
                    // secondaryText is not consulted in that case.
                    val errorMessage =
                        runCatching {
                                JSONObject(data.primaryText!!).optString("errorMessage")
                            }
                            .getOrElse { data.secondaryText }
                            .takeIf { !it.isNullOrBlank() }

                    errorMessage?.let {
                        // The error view is made visible only for a non-blank message. Otherwise
                        // it keeps whatever visibility the layout gives it.
                        binding.errorMessage.visible()
                        binding.errorMessage.text = it.truncate(50)
                    }

                    // A primaryText that is not JSON is shown whole, so "abc" displays as "abc".
                    // JSON without a rawContent key yields "" and leaves debugInfo untouched.
                    val rawContent =
                        runCatching {
                                JSONObject(data.primaryText!!).optString("rawContent")
                            }
                            .getOrElse { data.primaryText }
                            .takeIf { !it.isNullOrBlank() }

                    rawContent?.let {
                        debugInfo.visible()
                        debugInfo.text = it
                        // A long press copies exactly the text being displayed.
                        debugInfo.setOnLongClickListener(CopyLongClickListener(it))
                    }

                    rootView.tag = DebugComponentTag::class.qualifiedName
                    // A default divider with no callback or label.
                    DividerComponent().render(group)
                }
            }
            is AdData -> {
                val binding =
                    LayoutComponentAdBinding.inflate(LayoutInflater.from(group.context), group, false)
                group.addView(binding.root)
                val rootView = binding.root
                with(rootView) {
                    // The ad view starts GONE and is only tagged here, so showing it is left to
                    // code that finds it by this tag.
                    visibility = View.GONE
                    tag = AdComponent::class.qualifiedName
                }
            }
            is SearchData -> {
                // The search bar handles its own inflation entirely; no tag or divider is added in
                // this branch.
                SearchBarComponent(data).inflateSearchBar(group)
            }
            is MarkdownData -> {
                // The holder pairs the callback with the data and is shared by the markdown load
                // callback, the copy listener and the divider's onAction.
                val holder = ComponentItem(callback, data)
                // Because the binding is inflated with a null parent, the root's XML layout_*
                // attributes are not applied, and group.addView gives it default layout params.
                val binding =
                    LayoutComponentMdBinding.inflate(
                        LayoutInflater.from(group.context),
                        null,
                        false
                    )
                with(binding) {
                    // Markdown loading starts before the root is attached to the group.
                    markdown.b(data.content, MarkdownLoadCallback(holder))

                    copy.apply {
                        visibility = if (data.copyable) View.VISIBLE else View.GONE
                        setOnClickListener(MarkdownCopyClickListener(holder))
                    }

                    group.addView(root)
                    // The divider is added after root, so it follows the markdown block.
                    DividerComponent(holder.onAction, DividerStyle(label = label)).render(group)
                    root.tag = ComponentItem::class.qualifiedName
                }
            }
        }
    }
    companion object
}
