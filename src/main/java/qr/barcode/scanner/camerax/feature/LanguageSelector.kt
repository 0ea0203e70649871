/*
 * Composes a translation target-language pill and its picker sheet. LanguageSelector holds two
 * pieces of remembered state, whether the sheet is shown and the chosen string resource id, and
 * hands LanguageDialog Invokable callbacks that write them back: the dismiss callback takes a
 * Boolean that becomes the show flag, and the select callback takes a resource id that becomes the
 * selection and, when it is a key of languageOptions, is forwarded to the caller with its English
 * name as a Pair. LanguageDialog lists languageResIds in a lazy column and marks the row whose id
 * equals currentLanguage.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package qr.barcode.scanner.camerax.feature

import all.qrcodescanner.barcode.qrcode.scanner.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.core.Invokable

/*
 * Target language selector: a pill showing the chosen language that opens a modal bottom sheet
 * with the list of languages. (Kotlin form of the decompiled LanguageSelectorKt.java; Java callers
 * see the same class LanguageSelectorKt and the same (.., Composer, int) signatures.)
 */

/** Language label resources mapped to their English names. */
@JvmField
val languageOptions: Map<Int, String> = mapOf(
    R.string.common_system_default to "System Default",
    R.string.language_english to "English",
    R.string.language_german to "German",
    R.string.language_french to "French",
    R.string.language_spanish to "Spanish",
    R.string.language_portuguese to "Portuguese",
    R.string.language_italian to "Italian",
    R.string.language_arabic to "Arabic",
    R.string.language_korean to "Korean",
    R.string.language_japanese to "Japanese",
    R.string.language_chinese_simplified to "Chinese (Simplified)",
    R.string.language_chinese_traditional to "Chinese (Traditional)",
    R.string.language_vietnamese to "Vietnamese",
    R.string.language_thai to "Thai",
    R.string.language_indonesian to "Indonesian",
    R.string.language_malay to "Malay",
)

/**
 * Keys are copied out in the map's own iteration order, so list order follows the entries
 * above. "System Default" comes first. A duplicate resource id in the map would collapse to
 * one entry here.
 */
@JvmField
val languageResIds: List<Int> = languageOptions.keys.toList()

/**
 * This is a modal bottom sheet listing the languages. The sheet state and coroutine scope are
 * remembered across recompositions, so hiding animations can be launched from the dismiss and
 * content callbacks.
 */
@Composable
fun LanguageDialog(onDismiss: Invokable, onLanguageSelected: Invokable, sheetTitle: String, currentLanguage: Int) {
    // The scope is created once and reused on later recompositions, so coroutines launched from
    // callbacks outlive a single recomposition.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet move only between hidden and fully expanded, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The key is the constant Unit, so the effect runs once when the sheet enters composition and
    // is not relaunched on recomposition.
    LaunchedEffect(Unit) {
        launchExpandLanguageSheet(scope, sheetState)
    }
    // The dismiss action captures onDismiss but is keyed only on scope and sheet state. A changed
    // onDismiss with the same scope and state keeps the old remembered instance.
    val dismissAction = remember(scope, sheetState) { LanguageDialogDismissAction(scope, onDismiss, sheetState) }
    // onDismissRequest fires when the user taps the scrim, presses back or swipes the sheet down,
    // and routes each such dismissal through the same remembered action; dragHandle = null draws
    // no handle bar.
    ModalBottomSheet(
        onDismissRequest = { dismissAction.invoke() },
        sheetState = sheetState,
        // The top corners are rounded by 28 while the bottom corners stay square, fitting a sheet
        // that rises from the bottom edge.
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // A title padding of 16 matches the rows' horizontal padding, so the title and the
        // language names share a left edge.
        Text(
            sheetTitle,
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyColumn {
            // Items have no explicit key, so Compose keys them by position; each row's remembered
            // action is still rebuilt if the id at that position changes, because resId is one of
            // its keys.
            items(languageResIds.size) { index ->
                val resId = languageResIds[index]
                // Selection compares string resource ids, not positions: with currentLanguage =
                // R.string.language_german only the German row turns blue, and an id outside
                // languageOptions highlights no row.
                val selected = currentLanguage == resId
                // Keyed on every value the action captures, so a new callback, scope or sheet
                // state also yields a fresh action.
                val selectAction = remember(onLanguageSelected, resId, scope, sheetState, onDismiss) {
                    LanguageDialogSelectAction(resId, sheetState, scope, onLanguageSelected, onDismiss)
                }
                // clickable comes before padding, so the touch target and ripple span the padded
                // area as well as the texts.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { selectAction.invoke() }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color.Unspecified leaves unselected rows to the text color supplied by the
                    // surrounding theme.
                    Text(
                        stringResource(resId),
                        style = TextStyle(
                            color = if (selected) Color(0xFF4CBAFF) else Color.Unspecified,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    Spacer(Modifier.width(12.dp))
                    // Every id here comes from the keys of languageOptions, so this lookup always
                    // finds a name and each row shows its English name beside the localized one.
                    val englishName = languageOptions[resId]
                    if (englishName != null) {
                        // Long English names such as "Chinese (Traditional)" are cut to one line
                        // with an ellipsis when the row runs out of width.
                        Text(
                            englishName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(color = Color(0xFF959FA3), fontSize = 14.sp, fontWeight = FontWeight.Normal),
                        )
                    }
                }
            }
        }
    }
}

/**
 * This draws a pill that reads "auto", an arrow, and the chosen language. Tapping the language
 * opens LanguageDialog. The selected value displayed comes from remembered state that starts
 * at the system-default label; the selectedLanguage parameter is not read.
 */
@Composable
fun LanguageSelector(modifier: Modifier, selectedLanguage: Int, onLanguageSelected: Invokable) {
    // A Boolean state starts false, so the sheet is hidden on first composition.
    var showSheet by remember { mutableStateOf(false) }
    // Local selection state starts at the system-default label and survives recomposition. From
    // here on, only the dialog callback changes it.
    var selected by remember { mutableIntStateOf(R.string.common_system_default) }
    // The dialog is composed only while the flag is set.
    if (showSheet) {
        // A keyless remember inside the if: the object is dropped whenever the sheet leaves
        // composition and built anew on the next opening; it writes through the showSheet
        // delegate.
        val onDismiss = remember {
            object : Invokable {
                override fun invoke(arg: Any?): Any? {
                    // The argument must be a Boolean; false closes the sheet, and any other type
                    // throws ClassCastException.
                    showSheet = arg as Boolean
                    return Unit
                }
            }
        }
        // Keyed on onLanguageSelected, so when the caller passes a new callback it is used on the
        // next selection.
        val onSelected = remember(onLanguageSelected) {
            object : Invokable {
                override fun invoke(arg: Any?): Any? {
                    // The argument is handled as a string resource id: it becomes the local
                    // selection and is the key looked up below.
                    val selectedIndex = arg as Int
                    selected = selectedIndex
                    // Only ids present in languageOptions reach the caller:
                    // R.string.language_french is forwarded as Pair(id, "French"), while an
                    // unknown id changes the pill label but notifies no one.
                    languageOptions[selectedIndex]?.let {
                        onLanguageSelected.invoke(Pair(selectedIndex, it))
                    }
                    return Unit
                }
            }
        }
        // The sheet title is resolved here, and the local selection is passed as currentLanguage,
        // so the sheet highlights what the pill shows.
        LanguageDialog(onDismiss, onSelected, stringResource(R.string.select_target_language), selected)
    }

    // Outer box: rounded, tinted background
    Box(
        modifier.clip(RoundedCornerShape(28.dp)).background(Color(0x33090909), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Row holding the "auto" label, the arrow and the target language
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This inner row has no click handler, so taps on the "auto" label do nothing.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.language_auto), style = pillTextStyle())
            }
            // The arrow's content description is read by accessibility services; the tint draws
            // the icon in white whatever its own colors.
            Icon(painterResource(R.drawable.arrow_translation), "Translate to", tint = Color.White)
            // Only this inner row is clickable. It sets the show flag so the sheet opens on the
            // next recomposition.
            Row(Modifier.clickable { showSheet = true }, verticalAlignment = Alignment.CenterVertically) {
                // The label is resolved from the remembered selection, so it updates when the
                // dialog callback writes a new resource id.
                Text(stringResource(selected), style = pillTextStyle())
                // The dropdown arrow is fixed at 20 by 20, smaller than the default Material icon
                // size of 24.
                Icon(Icons.Filled.ArrowDropDown, "Select target language", Modifier.size(20.dp), tint = Color.White)
            }
        }
    }
}

/**
 * Shared by both pill labels; 0.12.em of a 12sp font gives about 1.44sp of letter spacing, and
 * FontWeight(500) equals FontWeight.Medium.
 */
private fun pillTextStyle() = TextStyle(
    color = Color(0xFFFFFFFF),
    fontSize = 12.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily.Default,
    letterSpacing = 0.12.em,
    lineHeight = 18.sp,
)
