/*
 * Repairs JSON-like text in one pass and returns the result as a string. It first trims backticks
 * from both ends, then whitespace and any leading marker words, and returns "{}" if nothing is
 * left. The scan then copies characters while tracking four things: whether it is inside a string,
 * whether the previous backslash escapes the next character, a stack of open brackets, and the
 * last token written. From these it decides which commas to add or drop, which closers to keep,
 * and what to append at the end.
 */
package qr.barcode.scanner.anyscan.autolayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class JsonRepairer {
    /** The last token written while repairing. */
    enum TokenType { NONE, COLON, COMMA, OPEN_BRACE, OPEN_BRACKET, CLOSE_BRACE, CLOSE_BRACKET, STRING, VALUE }

    /**
     * Turns loosely formatted model output into parseable JSON: strips backticks and format markers,
     * drops trailing commas, inserts missing commas, closes open strings and brackets.
     * Returns the input unchanged if anything fails.
     */
    public static final java.lang.String repairJson(java.lang.String input) {
        Intrinsics.checkNotNullParameter(input, "<this>");
        try {
            // The only character trimmed is the backtick; the inner loop ends with matchIndex at
            // -1 when the character matches none.
            char[] trimChars = {'`'};
            int start = 0;
            int end = input.length() - 1;
            // The loop first moves start past leading backticks, then switches to moving end back
            // past trailing ones. For "```{}```", start stops at 3 and end at 4, leaving "{}". An
            // all-backtick input leaves an empty string.
            boolean fromEnd = false;
            while (start <= end) {
                char ch = input.charAt(!fromEnd ? start : end);
                int matchIndex = 0;
                while (true) {
                    if (matchIndex >= 1) {
                        matchIndex = -1;
                        break;
                    }
                    if (ch == trimChars[matchIndex]) {
                        break;
                    }
                    matchIndex++;
                }
                boolean matches = matchIndex >= 0;
                if (!fromEnd) {
                    if (matches) {
                        start++;
                    } else {
                        fromEnd = true;
                    }
                } else if (!matches) {
                    break;
                } else {
                    end--;
                }
            }
            String text = StringsKt.trim((CharSequence) input.subSequence(start, end + 1).toString()).toString();
            // Markers are removed in list order, each at most once, so "json\n{...}" becomes
            // "{...}" after the trim below.
            for (String marker : (List<String>) CollectionsKt.listOf(new String[]{"json", "JSON", "Json", "data", "DATA", "string", "STRING"})) {
                // Removes each marker word only where it opens the text, such as a fence label.
                text = StringsKt.removePrefix(text, (CharSequence) marker);
            }
            String cleaned = StringsKt.trim((CharSequence) text).toString();
            if (StringsKt.isBlank(cleaned)) {
                return "{}";
            }
            ArrayList stack = new ArrayList();
            StringBuilder builder = new StringBuilder();
            TokenType lastToken = TokenType.NONE;
            // Text that opens with neither brace nor bracket is wrapped in an object whose closing
            // brace comes from the final stack loop, so "\"a\": 1" becomes "{\"a\": 1}".
            if (!StringsKt.startsWith(cleaned, "{", false) && !StringsKt.startsWith(cleaned, "[", false)) {
                builder.append("{");
                stack.add('{');
            }
            boolean escaped = false;
            boolean inString = false;
            int index = 0;
            while (index < cleaned.length()) {
                char c = cleaned.charAt(index);
                // A backslash that is not itself escaped is copied and escapes only the next
                // character, so "\\\\" counts as one escaped backslash. This holds inside and
                // outside strings.
                if (c == '\\' && !escaped) {
                    builder.append(c);
                    escaped = true;
                    index++;
                } else if (c != '\"' || escaped) {
                    if (!inString) {
                        // Whitespace outside strings is copied and leaves lastToken unchanged, so
                        // a close followed by a space and a value still gets a comma.
                        if (c != '\t' && c != '\n' && c != '\r' && c != ' ') {
                            if (c != ',') {
                                if (c == ':') {
                                    builder.append(c);
                                    lastToken = TokenType.COLON;
                                } else if (c == '{' || c == '[') {
                                    // A new container right after a close gets a separating comma,
                                    // so "{}{}" becomes "{},{}".
                                    if (lastToken == TokenType.CLOSE_BRACE || lastToken == TokenType.CLOSE_BRACKET) {
                                        builder.append(',');
                                    }
                                    stack.add(Character.valueOf(c));
                                    builder.append(c);
                                    lastToken = c == '{' ? TokenType.OPEN_BRACE : TokenType.OPEN_BRACKET;
                                } else if (c == ']') {
                                    // A ']' is written only when it closes the innermost open '[';
                                    // any other ']' is dropped.
                                    if (!stack.isEmpty() && ((Character) CollectionsKt.last(stack)).charValue() == '[') {
                                        stack.remove(CollectionsKt.getLastIndex(stack));
                                        builder.append(c);
                                        lastToken = TokenType.CLOSE_BRACKET;
                                    }
                                } else if (c != '}') {
                                    if (lastToken == TokenType.CLOSE_BRACE || lastToken == TokenType.CLOSE_BRACKET) {
                                        builder.append(',');
                                    }
                                    builder.append(c);
                                    lastToken = TokenType.VALUE;
                                } else if (!stack.isEmpty() && ((Character) CollectionsKt.last(stack)).charValue() == '{') {
                                    stack.remove(CollectionsKt.getLastIndex(stack));
                                    builder.append(c);
                                    lastToken = TokenType.CLOSE_BRACE;
                                }
                            } else {
                                // Look past whitespace to drop a trailing comma before a closing bracket
                                int afterComma = index + 1;
                                int lookahead = afterComma;
                                Character nextChar;
                                while (true) {
                                    if (lookahead >= cleaned.length()) {
                                        nextChar = null;
                                        break;
                                    }
                                    if (!CharsKt.isWhitespace(cleaned.charAt(lookahead))) {
                                        nextChar = Character.valueOf(cleaned.charAt(lookahead));
                                        break;
                                    }
                                    lookahead++;
                                }
                                // When the next non-whitespace character is a closer, only the
                                // comma is skipped, so "[1, ]" becomes "[1 ]". A comma at the very
                                // end is kept.
                                if ((nextChar != null && nextChar.charValue() == '}') || (nextChar != null && nextChar.charValue() == ']')) {
                                    index = afterComma;
                                    continue;
                                } else {
                                    builder.append(c);
                                    lastToken = TokenType.COMMA;
                                }
                            }
                        } else {
                            builder.append(c);
                        }
                    } else {
                        // Characters inside a string are copied as they are. If the string is
                        // still open at the last character, a closing quote is added.
                        builder.append(c);
                        if (index == cleaned.length() - 1 && inString) {
                            builder.append('\"');
                            inString = false;
                        }
                    }
                    escaped = false;
                    index++;
                } else {
                    // An unescaped quote flips inString, and only a closing quote sets lastToken
                    // to STRING.
                    boolean toggled = !inString;
                    builder.append(c);
                    if (inString) {
                        lastToken = TokenType.STRING;
                    }
                    escaped = false;
                    inString = toggled;
                    index++;
                }
            }
            // Containers still open are closed innermost first, so "{\"a\":[1" becomes
            // "{\"a\":[1]}".
            while (!stack.isEmpty()) {
                builder.append(((Character) stack.remove(CollectionsKt.getLastIndex(stack))).charValue() == '{' ? '}' : ']');
            }
            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        } catch (Exception e) {
            return input;
        }
    }
}
