/*
 * Restyles a loaded markdown view. It sets the text colour, then runs a script in the page that
 * clears the background of the page and of the markdown container's lists, tables, code and
 * quotes, so the view shows whatever is behind it.
 */
package app.core;

import com.mukesh.MarkdownView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called by the collapsable markdown component's view once its content is loaded: grey text on a
 * transparent page (kind 9 of the R8 lambda group that stands as FunctionLambda and TaggedLambda,
 * moved here unchanged).
 */
public final class MarkdownStyleCallback implements Invokable {
    @Override
    public final Object invoke(Object obj) {
        MarkdownView markdownView = (MarkdownView) obj;
        // Throws if the view passed in is null.
        Intrinsics.checkNotNullParameter(markdownView, "it");
        // The colour is a hex string handed straight to the view. The script below is wrapped in a
        // function that calls itself, so its loop variables stay out of the page's global scope.
        // It styles only the elements present when it runs, so markdown rendered later keeps its
        // own background.
        markdownView.setColor("#656E75");
        // Makes the page, lists, tables, code and quote blocks transparent
        String jsCode = "(function() {\n    // 设置根元素和body透明\n    document.documentElement.style.backgroundColor = \"transparent\";\n    document.body.style.backgroundColor = \"transparent\";\n    \n    // 设置markdown容器透明\n    var elements = document.querySelectorAll(\".markdown-light\");\n    for (var i = 0; i < elements.length; i++) {\n        elements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置列表透明\n    var listElements = document.querySelectorAll(\".markdown-light ul\");\n    for (var i = 0; i < listElements.length; i++) {\n        listElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置表格透明\n    var tableElements = document.querySelectorAll(\".markdown-light table, .markdown-light th, .markdown-light td\");\n    for (var i = 0; i < tableElements.length; i++) {\n        tableElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置代码块透明\n    var codeElements = document.querySelectorAll(\".markdown-light pre, .markdown-light code\");\n    for (var i = 0; i < codeElements.length; i++) {\n        codeElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置引用块透明\n    var blockquoteElements = document.querySelectorAll(\".markdown-light blockquote\");\n    for (var i = 0; i < blockquoteElements.length; i++) {\n        blockquoteElements[i].style.backgroundColor = \"transparent\";\n    }\n})();";
        // No callback is passed, so the script's result is discarded.
        markdownView.evaluateJavascript(jsCode, null);
        return Unit.INSTANCE;
    }
}
