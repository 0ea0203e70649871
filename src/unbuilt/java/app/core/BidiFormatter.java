/*
 * Adds Unicode bidi marks and embeddings so a piece of text keeps its own direction inside a
 * left-to-right or right-to-left context. getEntryDirection scans forward from the start and
 * getExitDirection scans backward from the end, both through a DirectionScanner that tracks
 * explicit embedding levels. Each returns -1 for left-to-right, 1 for right-to-left, or 0 when no
 * strong direction is found. unicodeWrap combines those results with a whole-text direction
 * estimate to choose the marks added around the text.
 */
package app.core;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM;
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;
    public static final String RLM;
    /**
     * Direction of the surrounding context this formatter writes into; LTR and RTL are the two
     * shared instances.
     */
    public final boolean isRtl;

    static {
        ValueBox directionalityEstimator = TextDirections.FIRST_STRONG_LTR;
        // U+200E LEFT-TO-RIGHT MARK and U+200F RIGHT-TO-LEFT MARK are invisible strong characters
        // that stop neighbouring text from taking on the wrapped text's direction.
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        ValueBox dir = TextDirections.LTR;
        this.isRtl = isRtl;
    }

    /**
     * Codes follow Character directionality: 0 L, 1 R, 2 AL, 9 BN, 14 LRE, 15 LRO, 16 RLE, 17 RLO,
     * 18 PDF. A strong character at embedding level 0 decides the result at once. Otherwise the
     * loop stops at the first level holding a non-neutral character and records it in firstLevel.
     * Example: RLE then 'a' opens level 1 with direction 1, 'a' sets firstLevel to 1, and 1 is
     * returned. An empty string returns 0.
     */
    public static int getEntryDirection(CharSequence str) {
        DirectionScanner scanner = new DirectionScanner(str);
        scanner.index = 0;
        int firstLevel = 0;
        int direction = 0;
        int ltrLevel = 0;
        while (scanner.index < scanner.length && firstLevel == 0) {
            byte directionality;
            CharSequence text = scanner.text;
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(scanner.index))) {
                int codePoint = Character.codePointAt(text, scanner.index);
                scanner.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.index++;
                char lastChar = scanner.lastChar;
                // Characters below U+0700 are looked up in a precomputed table instead of calling
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionScanner.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            ltrLevel++;
                            direction = -1;
                            continue;
                        case 16:
                        case 17:
                            ltrLevel++;
                            direction = 1;
                            continue;
                        case 18:
                            ltrLevel--;
                            direction = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (ltrLevel == 0) {
                    return 1;
                }
            } else if (ltrLevel == 0) {
                return -1;
            }
            firstLevel = ltrLevel;
        }
        if (firstLevel == 0) {
            return 0;
        }
        if (direction != 0) {
            return direction;
        }
        // Reached when a PDF cleared the direction. The loop walks back to find the opener of
        // firstLevel: each PDF seen going back raises the level, and each non-matching opener
        // lowers it.
        while (scanner.index > 0) {
            switch (scanner.dirTypeBackward()) {
                case 14:
                case 15:
                    if (firstLevel == ltrLevel) {
                        return -1;
                    }
                    break;
                case 16:
                case 17:
                    if (firstLevel == ltrLevel) {
                        return 1;
                    }
                    break;
                case 18:
                    ltrLevel++;
                    continue;
                default:
                    continue;
            }
            ltrLevel--;
        }
        return 0;
    }

    /**
     * ltrLevel is the current embedding level and rtlLevel is the innermost level holding a
     * non-neutral character. A strong character at level 0 decides the result; otherwise the first
     * opener whose level matches rtlLevel decides it. Example: reading RLE, 'x', PDF backward puts
     * 'x' at level 1, so rtlLevel becomes 1 and the RLE returns 1. With "abc " the trailing space
     * is skipped and 'c' returns -1.
     */
    public static int getExitDirection(CharSequence str) {
        int ltrLevel = 0;
        DirectionScanner scanner = new DirectionScanner(str);
        scanner.index = scanner.length;
        // Restarting the outer loop records the current level as the last non-empty one.
        restart:
        while (true) {
            int rtlLevel = ltrLevel;
            while (scanner.index > 0) {
                byte dirType = scanner.dirTypeBackward();
                if (dirType != 0) {
                    if (dirType != 1 && dirType != 2) {
                        if (dirType != 9) {
                            switch (dirType) {
                                case 14:
                                case 15:
                                    if (rtlLevel == ltrLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (rtlLevel == ltrLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    ltrLevel++;
                                    continue;
                                default:
                                    if (rtlLevel == 0) {
                                        continue restart;
                                    }
                                    continue;
                            }
                            ltrLevel--;
                        }
                        continue;
                    }
                    if (ltrLevel != 0) {
                        if (rtlLevel == 0) {
                            continue restart;
                        }
                        continue;
                    }
                    return 1;
                }
                if (ltrLevel == 0) {
                    return -1;
                }
                if (rtlLevel == 0) {
                    continue restart;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null for null input. A mark goes before the text when the context direction
     * disagrees with how the text starts, and after it when the context disagrees with how the
     * text ends.
     */
    public SpannableStringBuilder unicodeWrap(CharSequence truncated) {
        ValueBox dir = TextDirections.FIRST_STRONG_LTR;
        if (truncated == null) {
            return null;
        }
        boolean isRtlText = dir.isRtl(truncated, truncated.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        boolean startsRtl = (isRtlText ? TextDirections.RTL : TextDirections.LTR).isRtl(truncated, truncated.length());
        if (!this.isRtl && (startsRtl || getEntryDirection(truncated) == 1)) {
            result.append(LRM);
        } else if (this.isRtl && (!startsRtl || getEntryDirection(truncated) == -1)) {
            result.append(RLM);
        }
        // Text whose estimated direction differs from the context is wrapped in an embedding: 8235
        // is U+202B RLE, 8234 is U+202A LRE, and 8236 is U+202C PDF, which closes it.
        if (isRtlText != this.isRtl) {
            result.append((char) (isRtlText ? 8235 : 8234));
            result.append(truncated);
            result.append((char) 8236);
        } else {
            result.append(truncated);
        }
        boolean endsRtl = (isRtlText ? TextDirections.RTL : TextDirections.LTR).isRtl(truncated, truncated.length());
        if (!this.isRtl && (endsRtl || getExitDirection(truncated) == 1)) {
            result.append(LRM);
        } else if (this.isRtl && (!endsRtl || getExitDirection(truncated) == -1)) {
            result.append(RLM);
        }
        return result;
    }
}
