/*
 * Converts one input value into another form, with the branch chosen by the selector fixed at
 * construction. The branches restore text-style values from saved lists, pack and unpack two
 * floats in a Long, read scan-history rows from a database, and produce a few small formats. Each
 * call casts its argument to the type its branch expects, so a wrong type throws
 * ClassCastException. A required entry that is null throws NullPointerException through !!. In the
 * saved lists, false or null in an optional slot means the value is absent, and it becomes null.
 * Nested values are rebuilt by handing their slot to savers from SaverRegistry or PlatformSavers.
 * The selector is the only state, so one instance can serve any number of calls.
 */
package app.core

import android.util.Log
import com.google.firebase.firestore.pipeline.Ordering.Direction
import java.util.Locale
import qr.barcode.scanner.push.PushMessaging

/**
 * selector picks the branch in invoke: values 0 through 28 have their own branch, and any other
 * value is treated as an ordering.
 */
class ValueConverter(@JvmField val selector: Int) : Invokable {

    constructor(dao: ScanResultDao, selector: Int) : this(selector)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (selector) {

            // Restores a shadow from [color, offset, blurRadius]; the color slot holds false for
            // an unspecified color or an Int ARGB value, and the offset slot is rebuilt through
            // offsetSaver.
            0 -> {
                val list = o as List<Any?>
                val color = list[0]?.let {
                    if (it == false) ColorValue(ColorValue.UNSPECIFIED)
                    else ColorValue(ColorMath.fromArgb(it as Int))
                }!!.value
                val offset = list[1]?.let {
                    SaverRegistry.offsetSaver.restore.invoke(it) as PackedOffset
                }!!.packed
                val blurRadius = (list[2] as Float?)!!
                // The constructor takes the blur radius first and then color and offset, which
                // differs from the order of the saved list.
                ShadowSpec(blurRadius, color, offset)
            }

            // A bare false stands for an unspecified text unit; otherwise the list is [amount,
            // kind], and TextUnitMath packs the kind's raw value together with the amount.
            1 -> {
                if (o == false) {
                    TextUnitValue(TextUnitValue.UNSPECIFIED)
                } else {
                    val list = o as List<Any?>
                    val amount = (list[0] as Float?)!!
                    val kind = (list[1] as TextUnitKind?)!!
                    TextUnitValue(TextUnitMath.pack(kind.raw, amount))
                }
            }

            // Restores a URL link from [url, styles]; a false or null styles slot gives a link
            // without styles, and the third constructor argument is null in every case here.
            2 -> {
                val list = o as List<Any?>
                val url = (list[0] as String?)!!
                val stylesValue = list[1]
                val styles = if (stylesValue == false || stylesValue == null) null
                else (SaverRegistry.linkStylesSaver.restoreFunction as Invokable).invoke(stylesValue) as LinkStyles
                UrlLink(url, styles, null)
            }

            // A bare false restores the fixed value 9205357640488583168L, the same one branch 23
            // compares against; otherwise [x, y] are packed as raw float bits, with x in the high
            // 32 bits and y in the low 32.
            3 -> {
                if (o == false) {
                    PackedOffset(9205357640488583168L)
                } else {
                    val list = o as List<Any?>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    // The mask stops y from overwriting x. For example, y = -1.0f has bits
                    // 0xBF800000, which sign-extend to 0xFFFFFFFFBF800000 as a Long, and only the
                    // low 32 bits may survive. With x = 1.0f and y = 2.0f the result is
                    // 0x3F80000040000000.
                    PackedOffset(
                        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    )
                }
            }

            // Rebuilds a LocaleListValue entry by entry through localeSaver, keeping the saved
            // order; an empty list gives an empty LocaleListValue.
            4 -> {
                val list = o as List<Any?>
                val locales = ArrayList<LocaleItem>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val locale = if (item == false || item == null) null
                    else (SaverRegistry.localeSaver.restoreFunction as Invokable).invoke(item) as LocaleItem
                    // An entry of false or null maps to null and then throws NullPointerException
                    // here, so every saved slot must hold a locale.
                    locales.add(locale!!)
                }
                LocaleListValue(locales)
            }

            // Uses the same loop as branch 4 but for annotation ranges, and returns the plain
            // ArrayList rather than wrapping it.
            5 -> {
                val list = o as List<Any?>
                val ranges = ArrayList<AnnotationRange>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val range = if (item == false || item == null) null
                    else (SaverRegistry.annotationRangeSaver.restoreFunction as Invokable).invoke(item) as AnnotationRange
                    ranges.add(range!!)
                }
                ranges
            }

            // Builds a locale from a language tag; a tag that Locale cannot parse resolves to und,
            // which is logged, but the locale is still wrapped and returned.
            6 -> {
                val languageTag = o as String
                val locale = Locale.forLanguageTag(languageTag)
                // For example, en_US is not well-formed because of the underscore, so it resolves
                // to und and triggers the log, while en-US does not.
                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag " + languageTag +
                            " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                LocaleItem(locale)
            }

            7 -> {
                val list = o as List<Any?>
                // The list holds alignment before trim, but the constructor below takes trim
                // before alignment.
                val alignment = (list[0] as LineHeightAlignment?)!!.value
                val trim = (list[1] as LineHeightTrim?)!!.value
                (list[2] as LineHeightMode?)!!
                LineHeightStyleSpec(trim, alignment)
            }

            // Branches 8 and 9 each wrap a string that must be non-null; a null argument throws at
            // !!.
            8 -> VerbatimAnnotation((o as String?)!!)

            9 -> UrlAnnotation((o as String?)!!)

            // Restores a clickable link from [tag, styles], where styles is optional as in branch
            // 2.
            10 -> {
                val list = o as List<Any?>
                val tag = (list[0] as String?)!!
                val stylesValue = list[1]
                val styles = if (stylesValue == false || stylesValue == null) null
                else (SaverRegistry.linkStylesSaver.restoreFunction as Invokable).invoke(stylesValue) as LinkStyles
                ClickableLink(tag, styles)
            }

            // Restores a paragraph style from a nine-slot list: alignment, direction, line height,
            // indent, platform style, line-height style, line break, hyphens and text motion,
            // passed to ParagraphStyleSpec in that same order.
            11 -> {
                val list = o as List<Any?>
                val textAlign = (list[0] as TextAlignValue?)!!.value
                val textDirection = (list[1] as TextDirectionValue?)!!.value
                // Line height is required: a null slot throws, and any other value goes through
                // textUnitSaver, with only its packed form kept.
                val lineHeight = list[2]?.let {
                    SaverRegistry.textUnitSaver.restore.invoke(it) as TextUnitValue
                }!!.packed
                val indentValue = list[3]
                val textIndent = if (indentValue == false || indentValue == null) null
                else (SaverRegistry.textIndentSaver.restoreFunction as Invokable).invoke(indentValue) as TextIndentSpec
                val platformValue = list[4]
                val platformStyle = if (platformValue == false || platformValue == null) null
                else (PlatformSavers.platformParagraphStyleSaver.restoreFunction as Invokable)
                    .invoke(platformValue) as PlatformParagraphStyleSpec
                val lineHeightStyleValue = list[5]
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                else (SaverRegistry.lineHeightStyleSaver.restoreFunction as Invokable)
                    .invoke(lineHeightStyleValue) as LineHeightStyleSpec
                val lineBreakValue = list[6]
                // Line break accepts false or null like the optional slots, but the !! then
                // throws, so a saved line break is required.
                val lineBreak = (
                    if (lineBreakValue == false || lineBreakValue == null) null
                    else (PlatformSavers.lineBreakSaver.restoreFunction as Invokable).invoke(lineBreakValue) as LineBreakValue
                    )!!.value
                val hyphens = (list[7] as HyphensValue?)!!.value
                val textMotionValue = list[8]
                val textMotion = if (textMotionValue == false || textMotionValue == null) null
                else (PlatformSavers.textMotionSaver.restoreFunction as Invokable).invoke(textMotionValue) as TextMotionSpec
                ParagraphStyleSpec(
                    textAlign,
                    textDirection,
                    lineHeight,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    textMotion
                )
            }

            // Restores a span style from a fourteen-slot list; colors use the same false-or-ARGB
            // form as branch 0, and optional slots use the false-or-null rule.
            12 -> {
                val list = o as List<Any?>
                val color = list[0]?.let {
                    if (it == false) ColorValue(ColorValue.UNSPECIFIED)
                    else ColorValue(ColorMath.fromArgb(it as Int))
                }!!.value
                // The restore function is read once here and reused for both font size and letter
                // spacing.
                val textUnitRestore = SaverRegistry.textUnitSaver.restore
                val fontSize = list[1]?.let { textUnitRestore.invoke(it) as TextUnitValue }!!.packed
                val fontWeightValue = list[2]
                val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
                else (SaverRegistry.fontWeightSaver.restoreFunction as Invokable).invoke(fontWeightValue) as FontWeightValue
                // Font style, synthesis and feature settings are taken as stored, and each may be
                // null.
                val fontStyle = list[3] as FontStyleValue?
                val fontSynthesis = list[4] as FontSynthesisValue?
                // Index 5 is not restored; the family is passed as null.
                val fontFeatureSettings = list[6] as String?
                val letterSpacing = list[7]?.let { textUnitRestore.invoke(it) as TextUnitValue }!!.packed
                val baselineShiftValue = list[8]
                val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
                else (SaverRegistry.baselineShiftSaver.restoreFunction as Invokable)
                    .invoke(baselineShiftValue) as BaselineShiftValue
                val transformValue = list[9]
                val geometricTransform = if (transformValue == false || transformValue == null) null
                else (SaverRegistry.geometricTransformSaver.restoreFunction as Invokable)
                    .invoke(transformValue) as TextGeometricTransformSpec
                val localeListValue = list[10]
                val localeList = if (localeListValue == false || localeListValue == null) null
                else (SaverRegistry.localeListSaver.restoreFunction as Invokable).invoke(localeListValue) as LocaleListValue
                val background = list[11]?.let {
                    if (it == false) ColorValue(ColorValue.UNSPECIFIED)
                    else ColorValue(ColorMath.fromArgb(it as Int))
                }!!.value
                val decorationValue = list[12]
                val textDecoration = if (decorationValue == false || decorationValue == null) null
                else (SaverRegistry.textDecorationSaver.restoreFunction as Invokable)
                    .invoke(decorationValue) as TextDecorationValue
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null
                else (SaverRegistry.shadowSaver.restoreFunction as Invokable).invoke(shadowValue) as ShadowSpec
                // The final constant 49184 is passed unchanged with every restored span style.
                SpanStyleSpec(
                    color,
                    fontSize,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFeatureSettings,
                    letterSpacing,
                    baselineShift,
                    geometricTransform,
                    localeList,
                    background,
                    textDecoration,
                    shadow,
                    49184
                )
            }

            // Restores a platform paragraph style; both slots must be non-null, and the first
            // supplies includeFontPadding.
            13 -> {
                val list = o as List<Any?>
                val includeFontPadding = (list[0] as Boolean?)!!
                (list[1] as EmojiSupportMatchValue?)!!
                PlatformParagraphStyleSpec(includeFontPadding)
            }

            // Wraps the stored Int directly as a line-break value.
            14 -> LineBreakValue(o as Int)

            // Restores text motion from [linearity, subpixelPositioning]; both slots must be
            // non-null.
            15 -> {
                val list = o as List<Any?>
                val linearity = (list[0] as LinearityValue?)!!.value
                val subpixelPositioning = (list[1] as Boolean?)!!
                TextMotionSpec(linearity, subpixelPositioning)
            }

            // Loads the scan records whose resultFrom is 0, newest first, reading each row into a
            // ScanRecord; the statement is closed in finally even if a read throws.
            16 -> {
                with(
                    (o as Database).prepare("SELECT * FROM results WHERE resultFrom is 0 ORDER BY time DESC")
                ) {
                    try {
                        // Column indexes are looked up by name once before the loop, so the
                        // per-row reads use positions and do not depend on the table's column
                        // order.
                        val timeIndex = StatementColumns.indexOrThrow(this, "time")
                        val typeIndex = StatementColumns.indexOrThrow(this, "type")
                        val rawContentIndex = StatementColumns.indexOrThrow(this, "rawContent")
                        val resultFromIndex = StatementColumns.indexOrThrow(this, "resultFrom")
                        val storePathIndex = StatementColumns.indexOrThrow(this, "storePath")
                        val likeStatusIndex = StatementColumns.indexOrThrow(this, "likeStatus")
                        val versionIndex = StatementColumns.indexOrThrow(this, "version")
                        val suggestedQuestionsIndex = StatementColumns.indexOrThrow(this, "suggestedQuestions")
                        val records = arrayListOf<ScanRecord>()
                        // step() advances to the next row and returns false after the last one, so
                        // an empty result gives an empty list.
                        while (step()) {
                            val record = ScanRecord()
                            record.time = getLong(timeIndex)
                            record.type = getLong(typeIndex).toInt()
                            // rawContent must not be NULL; a NULL row throws, and finally still
                            // closes the statement.
                            record.rawContent = (if (isNull(rawContentIndex)) null else getText(rawContentIndex))!!
                            record.resultFrom = getLong(resultFromIndex).toInt()
                            record.storePath = if (isNull(storePathIndex)) null else getText(storePathIndex)
                            record.likeStatus = getLong(likeStatusIndex).toInt()
                            record.version = getLong(versionIndex).toInt()
                            // The suggestedQuestions text, or null, is converted by
                            // Analytics.toSuggestedQuestions.
                            record.suggestedQuestions = Analytics.toSuggestedQuestions(
                                if (isNull(suggestedQuestionsIndex)) null else getText(suggestedQuestionsIndex)
                            )
                            records.add(record)
                        }
                        records
                    } finally {
                        close()
                    }
                }
            }

            // Uses the same reader as branch 16 but for rows whose resultFrom is 1; both branches
            // must change together if the results columns change.
            17 -> {
                with(
                    (o as Database).prepare("SELECT * FROM results WHERE resultFrom is 1 ORDER BY time DESC")
                ) {
                    try {
                        val timeIndex = StatementColumns.indexOrThrow(this, "time")
                        val typeIndex = StatementColumns.indexOrThrow(this, "type")
                        val rawContentIndex = StatementColumns.indexOrThrow(this, "rawContent")
                        val resultFromIndex = StatementColumns.indexOrThrow(this, "resultFrom")
                        val storePathIndex = StatementColumns.indexOrThrow(this, "storePath")
                        val likeStatusIndex = StatementColumns.indexOrThrow(this, "likeStatus")
                        val versionIndex = StatementColumns.indexOrThrow(this, "version")
                        val suggestedQuestionsIndex = StatementColumns.indexOrThrow(this, "suggestedQuestions")
                        val records = arrayListOf<ScanRecord>()
                        while (step()) {
                            val record = ScanRecord()
                            record.time = getLong(timeIndex)
                            record.type = getLong(typeIndex).toInt()
                            record.rawContent = (if (isNull(rawContentIndex)) null else getText(rawContentIndex))!!
                            record.resultFrom = getLong(resultFromIndex).toInt()
                            record.storePath = if (isNull(storePathIndex)) null else getText(storePathIndex)
                            record.likeStatus = getLong(likeStatusIndex).toInt()
                            record.version = getLong(versionIndex).toInt()
                            record.suggestedQuestions = Analytics.toSuggestedQuestions(
                                if (isNull(suggestedQuestionsIndex)) null else getText(suggestedQuestionsIndex)
                            )
                            records.add(record)
                        }
                        records
                    } finally {
                        close()
                    }
                }
            }

            // Converts each stored record to its model with toModel, keeping the order; branch 19
            // does the same.
            18 -> {
                val scanResultEntity = o as List<ScanRecord>
                scanResultEntity.map { it.toModel() }
            }

            19 -> {
                val scanResultEntity = o as List<ScanRecord>
                scanResultEntity.map { it.toModel() }
            }

            20 -> {
                // A null token throws at !!; otherwise the token is handed to
                // PushMessaging.handleToken and Unit is returned.
                val token = o as String?
                PushMessaging.handleToken(token!!)
                Unit
            }

            // Wraps the Int in an IntValueHolder.
            21 -> IntValueHolder(o as Int)

            // Returns true for every status except 2.
            22 -> !((o as StatusHolder).status == 2)

            // Unpacks an offset laid out as in branch 3 into a FloatPair.
            23 -> {
                val offset = o as PackedOffset
                val packed = offset.packed
                // The mask clears the sign bit of each 32-bit half, so the fixed value matches
                // even if either half has its sign bit set; a match returns FloatPairs.unspecified
                // instead of decoding.
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // The high 32 bits give x and the low 32 bits give y; for 0x3F80000040000000
                    // that is x = 1.0 and y = 2.0.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.packed and 0xffffffffL).toInt())
                    FloatPair(x, y)
                } else {
                    FloatPairs.unspecified
                }
            }

            // The inverse of branch 23: packs a FloatPair with the same layout and masking as
            // branch 3.
            24 -> {
                val pair = o as FloatPair
                val x = pair.first
                val y = pair.second
                PackedOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            }

            // Returns the element's existing handle; otherwise it returns a new
            // WrappedElementHandle when ElementChecks allows wrapping, and null if not.
            25 -> {
                val element = o as ElementRef
                val handle = ElementLookup.handleOf(element)
                if (handle == null) {
                    if (ElementChecks.canWrap(element)) WrappedElementHandle(element) else null
                } else {
                    handle
                }
            }

            // Resolves a handle the same way as branch 25, then passes it through
            // ElementHandles.convert; a null handle stays null without calling convert.
            26 -> {
                val element = o as ElementRef
                var handle: ElementHandle? = ElementLookup.handleOf(element)
                if (handle == null) {
                    handle = if (ElementChecks.canWrap(element)) WrappedElementHandle(element) else null
                }
                if (handle != null) ElementHandles.convert(handle) else null
            }

            // Formats a breed match; for example, name Beagle with matchPercent 87 gives Beagle
            // 87% matched.
            27 -> {
                val breed = o as Breed
                breed.name + " " + breed.matchPercent + "% matched"
            }

            // Only checks the argument's type by casting, which throws ClassCastException on
            // anything else, and returns Unit.
            28 -> {
                o as androidx.compose.runtime.snapshots.a_2
                Unit
            }

            else -> {
                // Any selector outside 0 to 28 lands here and must be given an OrderingSpec.
                val ordering = o as OrderingSpec
                // Any direction other than ASCENDING yields desc, and the suffix is appended to
                // the canonical id with no separator.
                val suffix = if (ordering.direction == Direction.ASCENDING) "asc" else "desc"
                ordering.expression.canonicalId() + suffix
            }
        }
    }
}
