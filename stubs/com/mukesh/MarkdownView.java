// Stand-in for com.mukesh.MarkdownView (the markdown view library is not served here). It is a
// text view that renders the markdown as HTML with the JetBrains markdown parser (served):
// b(text, onLoaded) loads a text and then calls onLoaded; a() renders the loaded text again;
// setColor sets the text colour; evaluateJavascript has no web page to run in and does nothing.
package com.mukesh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.ValueCallback;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import kotlin.jvm.functions.Function1;

import org.intellij.markdown.ast.ASTNode;
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor;
import org.intellij.markdown.html.HtmlGenerator;
import org.intellij.markdown.parser.MarkdownParser;

public class MarkdownView extends AppCompatTextView {
    private String markdown = "";

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(String text, Function1 onLoaded) {
        this.markdown = text == null ? "" : text;
        a();
        if (onLoaded != null) {
            onLoaded.invoke(this);
        }
    }

    public void a() {
        GFMFlavourDescriptor flavour = new GFMFlavourDescriptor();
        ASTNode tree = new MarkdownParser(flavour).buildMarkdownTreeFromString(markdown);
        String html = new HtmlGenerator(markdown, tree, flavour, false)
                .generateHtml(new HtmlGenerator.DefaultTagRenderer((node, tagName, attributes) -> attributes, false));
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    public void setColor(String color) {
        setTextColor(Color.parseColor(color));
    }

    /**
     * Unlike WebView's evaluateJavascript, the script never runs and the callback is never called,
     * so code waiting on it gets no result.
     */
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
    }
}
