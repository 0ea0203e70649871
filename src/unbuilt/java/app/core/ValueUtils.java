/*
 * Groups static helpers that do not depend on each other. They cover an inline-link matcher that
 * walks a token iterator and returns the nodes it found, NaN-checked rounding to int and long, and
 * index and range checks that throw with formatted messages. A composable lambda is built once
 * from a ContentLambda in the static initializer.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.EmptyList;

public abstract class ValueUtils {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        ContentLambda content = new ContentLambda(8);
        composableLambda = new androidx.compose.runtime.internal.a_2(content, false, -1427656527);
    }

    // Parses an inline link: link text, then "(" destination and optional title ")"
    public static ParseResult findMatch(TokenIterator iterator) {
        Intrinsics.f(iterator, "iterator");
        // The start index is kept so the final INLINE_LINK span covers the whole link, text
        // included.
        int start = iterator.index;
        ParseResult linkText = LinkParsing.parseLinkText(iterator);
        // No link text means no match, and null is returned.
        if (linkText != null) {
            TokenIterator textEnd = linkText.position;
            TokenType nextType = textEnd.peekNextType();
            TokenType openParen = TokenTypes.LPAREN;
            if (Intrinsics.areEqual(nextType, openParen)) {
                // Two steps move from the end of the link text over the opening parenthesis to the
                // first token inside it.
                TokenIterator cursor = textEnd.advance().advance();
                TokenType whitespace = TokenTypes.WHITESPACE;
                if (Intrinsics.areEqual(cursor.getType(), whitespace)) {
                    cursor = cursor.advance();
                }
                // Only one whitespace token is skipped. A second leaves the cursor on whitespace,
                // so no destination or title is found and the final check fails.
                boolean atWhitespace = Intrinsics.areEqual(cursor.getType(), whitespace);
                TokenType closeParen = TokenTypes.RPAREN;
                ParseResult destination;
                // An empty destination, as in [text](), yields no destination node, and the link
                // still matches because the cursor is already on the closing parenthesis.
                if (!atWhitespace && !Intrinsics.areEqual(cursor.getType(), closeParen)) {
                    int destinationStart = cursor.index;
                    boolean bracketed = Intrinsics.areEqual(cursor.getType(), TokenTypes.LT);
                    TokenIterator destinationEnd;
                    // A destination starting with < runs to the first > and may contain anything
                    // else. Otherwise the scan ends at the token before the next space, control
                    // character, null type or unbalanced closing parenthesis.
                    if (bracketed) {
                        destinationEnd = cursor.advance();
                    } else {
                        destinationEnd = cursor;
                    }
                    // openParens is a 0/1 flag allowing one nested pair: a second ( stops the
                    // scan, and a following ) clears the flag or, with none open, ends the
                    // destination. With tokens a ( b ) c before the outer ), the scan stops on c
                    // and keeps the inner pair.
                    int openParens = 0;
                    for (; destinationEnd.getType() != null && (!bracketed || !Intrinsics.areEqual(destinationEnd.getType(), TokenTypes.GT)); destinationEnd = destinationEnd.advance()) {
                        if (!bracketed) {
                            if (Intrinsics.areEqual(destinationEnd.getType(), openParen)) {
                                if (openParens != 0) {
                                    break;
                                }
                                openParens = 1;
                            }
                            TokenType following = destinationEnd.peekNextType();
                            char nextChar = destinationEnd.charLookup(1);
                            if (nextChar == '\0' || Character.isSpaceChar(nextChar) || CharUtils.isControlChar(nextChar) || following == null) {
                                break;
                            }
                            if (following.equals(closeParen)) {
                                if (openParens == 0) {
                                    break;
                                }
                                openParens = 0;
                            }
                        }
                    }
                    // The span ends at destinationEnd.index + 1 so the last token, the > in the
                    // bracketed form, is included. A null token type at the end or a ( left open
                    // gives no destination.
                    if (destinationEnd.getType() != null && openParens == 0) {
                        Object companion = IntSpan.Companion;
                        int end = destinationEnd.index + 1;
                        IntSpan span = new IntSpan(destinationStart, end, 1);
                        TokenType destinationType = ElementTypes.LINK_DESTINATION;
                        Collection nodes = (Collection) CollectionUtil.listOf(new RangeNode(span, destinationType));
                        EmptyList empty = EmptyList.a;
                        destination = new ParseResult(destinationEnd, nodes, empty);
                    } else {
                        destination = null;
                    }
                } else {
                    destination = null;
                }
                if (destination != null) {
                    // The cursor moves past the destination and at most one whitespace token.
                    cursor = destination.position.advance();
                    if (Intrinsics.areEqual(cursor.getType(), whitespace)) {
                        cursor = cursor.advance();
                    }
                }
                ParseResult title;
                titleBlock: {
                    if (!Intrinsics.areEqual(cursor.getType(), whitespace)) {
                        int titleStart = cursor.index;
                        TokenType closing;
                        // A title opens with a single quote, a double quote or (, and its closing
                        // token is the same quote or ). It is found by a plain scan with no
                        // escapes or nesting, and no closing token means no title.
                        if (!Intrinsics.areEqual(cursor.getType(), TokenTypes.SINGLE_QUOTE) && !Intrinsics.areEqual(cursor.getType(), TokenTypes.DOUBLE_QUOTE)) {
                            if (!Intrinsics.areEqual(cursor.getType(), openParen)) {
                                title = null;
                                break titleBlock;
                            }
                            closing = closeParen;
                        } else {
                            closing = cursor.getType();
                        }
                        TokenIterator titleEnd;
                        for (titleEnd = cursor.advance(); titleEnd.getType() != null && !Intrinsics.areEqual(titleEnd.getType(), closing); titleEnd = titleEnd.advance()) {}
                        if (titleEnd.getType() != null) {
                            Object companion = IntSpan.Companion;
                            int end = titleEnd.index + 1;
                            IntSpan span = new IntSpan(titleStart, end, 1);
                            TokenType titleType = ElementTypes.LINK_TITLE;
                            Collection nodes = (Collection) CollectionUtil.listOf(new RangeNode(span, titleType));
                            EmptyList empty = EmptyList.a;
                            title = new ParseResult(titleEnd, nodes, empty);
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                }
                if (title != null) {
                    cursor = title.position.advance();
                    if (Intrinsics.areEqual(cursor.getType(), whitespace)) {
                        cursor = cursor.advance();
                    }
                }
                // Any other token here, such as trailing text before ), means no match.
                if (Intrinsics.areEqual(cursor.getType(), closeParen)) {
                    Collection textNodes = linkText.nodes;
                    Collection destinationNodes;
                    Iterable destinationIterable;
                    if (destination != null && (destinationNodes = destination.nodes) != null) {
                        destinationIterable = (Iterable) destinationNodes;
                    } else {
                        destinationIterable = EmptyList.a;
                    }
                    // Nodes are passed in order: link text, destination, title, with each absent
                    // part as an empty list, then the INLINE_LINK node. Remaining ranges come from
                    // the link text only.
                    ArrayList withDestination = kotlin.collections.a_2.G(textNodes, destinationIterable);
                    Collection titleNodes;
                    Iterable titleIterable;
                    if (title != null && (titleNodes = title.nodes) != null) {
                        titleIterable = (Iterable) titleNodes;
                    } else {
                        titleIterable = EmptyList.a;
                    }
                    ArrayList withTitle = kotlin.collections.a_2.G(withDestination, titleIterable);
                    Object companion = IntSpan.Companion;
                    int end = cursor.index + 1;
                    IntSpan span = new IntSpan(start, end, 1);
                    TokenType linkType = ElementTypes.INLINE_LINK;
                    ArrayList allNodes = kotlin.collections.a_2.H(withTitle, new RangeNode(span, linkType));
                    Collection remainingRanges = linkText.remainingRanges;
                    return new ParseResult(cursor, allNodes, remainingRanges);
                }
            }
        }
        return null;
    }

    public static int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Values beyond the int range clamp to its ends, so 3.0E9 gives Integer.MAX_VALUE. Inside
        // the range, Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
        if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        }
        if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    public static int roundFloatToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) already saturates at the int limits, so no clamping is needed here.
        return Math.round(f);
    }

    public static long roundDoubleToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(double) saturates at the long limits, and only NaN is rejected.
        return Math.round(value);
    }

    public static void checkIndex(int index, int size) {
        String message;
        // Valid when 0 <= index < size. A negative index is reported first, and index 5 with size
        // 3 reports index 5 against size 3. An index past a negative size throws
        // IllegalArgumentException instead.
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size >= 0) {
                    message = StringFormat.format("%s (%s) must be less than size (%s)", "index", index, size);
                } else {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
                }
            } else {
                message = StringFormat.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkRangeBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Valid when 0 <= start <= end <= size. Errors are named in order: start outside
            // 0..size, then end outside it, else end before start, so start 2, end 1, size 5 gives
            // the third message.
            if (start < 0 || start > size) {
                message = outOfBoundsMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = outOfBoundsMessage(end, size, "end index");
            } else {
                message = StringFormat.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String outOfBoundsMessage(int index, int size, String description) {
        // A negative index is reported before the size is checked; a negative size with a
        // non-negative index throws IllegalArgumentException rather than returning.
        if (index < 0) {
            return StringFormat.format("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return StringFormat.format("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
    }
}
