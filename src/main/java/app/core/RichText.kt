/*
 * Turns a markdown string into an AnnotatedString by walking the parsed tree once, then draws it
 * with a single Text call. parse remembers its output keyed on the markdown string, so
 * recomposition parses again only when the text changes. append recurses with the style inherited
 * from ancestors, and render passes the built text, style and modifier straight to Text.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser as JetBrainsParser

/*
 * The answer's markdown (the rich-text library the bubble calls is not served): parsed with the
 * JetBrains markdown parser (served) into styled text, bold, italic and headings kept, list items on
 * lines of their own; drawn as one Text.
 */

object MarkdownParser {
    @JvmStatic
    @Composable
    fun parse(markdown: String): AnnotatedString = remember(markdown) {
        val tree = JetBrainsParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString(markdown)
        buildAnnotatedString { append(markdown, tree, null) }
    }

    private fun AnnotatedString.Builder.append(source: String, node: ASTNode, style: SpanStyle?) {
        // Strong emphasis and headings of levels 1 to 3 become bold, and emphasis becomes italic.
        // Deeper headings and all other nodes add no style of their own.
        val nodeStyle = when (node.type) {
            MarkdownElementTypes.STRONG, MarkdownElementTypes.ATX_1, MarkdownElementTypes.ATX_2, MarkdownElementTypes.ATX_3 ->
                SpanStyle(fontWeight = FontWeight.Bold)
            MarkdownElementTypes.EMPH -> SpanStyle(fontStyle = FontStyle.Italic)
            else -> null
        }
        // Leaves and whole code spans emit their source range, so a code span's children are never
        // visited. Tokens matched by isMarker emit nothing.
        if (node.children.isEmpty() || node.type == MarkdownElementTypes.CODE_SPAN) {
            if (!node.type.isMarker()) {
                val text = node.getTextInNode(source).toString()
                if (style != null) withStyle(style) { append(text) } else append(text)
            }
            return
        }
        // The node's style is merged over the inherited one, and its own attributes win. So italic
        // text inside bold text comes out both bold and italic.
        val merged = nodeStyle?.let { style?.merge(it) ?: it } ?: style
        node.children.forEach { append(source, it, merged) }
    }

    private fun IElementType.isMarker(): Boolean =
        this == MarkdownTokenTypes.EMPH || this == MarkdownTokenTypes.ATX_HEADER
}

object RichText {
    @JvmStatic
    @Composable
    fun render(text: AnnotatedString, style: TextStyle, modifier: Modifier) {
        Text(text, modifier, style = style)
    }
}
