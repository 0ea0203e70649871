/*
 * Draws the result screen's recommendation block with Compose. ResultCard checks the recognized
 * object's category, and only for documents shows the title row followed by two equal-width cards.
 * Each card is an ActionButton: a rounded, coloured, fully clickable box holding an image, a bold
 * title and a rotated arrow badge. A click calls RecommendCards.openCategory with the plan, the
 * context and a card index. For any other category, ResultCard leaves only an empty padded column.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/*
 * The Compose part of RecommendCards (Kotlin form of its decompiled composables): the "You may also
 * like" title, the coloured action cards, and the result card that shows them for documents.
 * RecommendCards.java hands its Java callers on to these.
 */

@Composable
fun RecommendCard(modifier: Modifier) {
    // The modifier comes from the caller. ResultCard passes a bottom padding to separate this
    // title from the cards.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.recommend_card_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun ActionButton(modifier: Modifier, title: String, color: Color, iconRes: Int, onClick: () -> Unit) {
    // The same 12 dp value serves as the corner radius and as the inset of both the title and the
    // arrow badge, so they line up with the rounded edge.
    val corner = 12.dp
    // clip comes before background and clickable, so both the colour and the press ripple stay
    // inside the rounded corners. The box's size comes from the caller's modifier.
    Box(
        modifier
            .clip(RoundedCornerShape(corner))
            .background(color, RectangleShape)
            .clickable(onClick = onClick),
    ) {
        // The picture is decorative, so it has no content description. It sits at the bottom end
        // corner and is scaled to fit without cropping.
        Image(
            painterResource(iconRes),
            null,
            Modifier.align(Alignment.BottomEnd),
            contentScale = ContentScale.Fit,
        )
        // The title is drawn after the picture, so it lies above it where the two overlap.
        Text(
            title,
            Modifier.align(Alignment.TopStart).padding(corner),
            color = Color.Black,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // Round arrow badge in the bottom start corner
        Box(
            Modifier
                .padding(corner)
                .size(28.dp)
                .align(Alignment.BottomStart)
                .clip(CircleShape)
                .rotate(-45.0f)
                .background(Color.Black, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The arrow is drawn on a 24 by 24 viewport, matching its 24 by 24 default size.
            Icon(Icons.Filled.ArrowForward, null, Modifier.size(16.dp), tint = Color.White)
        }
    }
}

@Composable
fun ResultCard(data: AutoLayoutPlan) {
    val recognizeObject = data.recognizeObject
    // The type is lower-cased with the root locale so the comparison does not change with the
    // device language.
    val isDocument = recognizeObject.category.lowercase(Locale.ROOT) == "document"
    // The context is read during composition. The click lambdas below capture it, which is why it
    // is one of their remember keys.
    val context = LocalContext.current
    // Horizontal padding of 16 only; the vertical value stays at its default.
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Documents get the recommendation row with the text and translate cards
        if (isDocument) {
            // This one 12 dp value spaces the title from the cards and also sets the gap between
            // the two cards.
            val spacing = 12.dp
            RecommendCard(Modifier.padding(bottom = spacing))
            // weight(1f) on both cards splits the row's width equally once the 12 dp gap is taken
            // out.
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                // Both cards share a fixed height of 100 dp, whatever their content.
                val cardHeight = 100.dp
                // Each card click is rebuilt when either the data or the context instance
                // changes, since both are captured. The last argument is the card index that
                // openCategory receives: 0 for the text card, 1 for the translate card.
                val openText = remember(data, context) { { RecommendCards.openCategory(data, context, 0) } }
                // The colour's top byte is FF, so the card background is fully opaque.
                ActionButton(
                    Modifier.weight(1f).height(cardHeight),
                    stringResource(R.string.result_card_title_image_text),
                    Color(0xFFFFC1E3),
                    R.drawable.img_card_text,
                    openText,
                )
                val openTranslate = remember(data, context) { { RecommendCards.openCategory(data, context, 1) } }
                ActionButton(
                    Modifier.weight(1f).height(cardHeight),
                    stringResource(R.string.result_card_title_translate),
                    Color(0xFFBEE9FF),
                    R.drawable.img_card_translate,
                    openTranslate,
                )
            }
            // This 18 dp space appears below the cards only for documents, separating them from
            // what follows.
            Spacer(Modifier.height(18.dp))
        }
        // The decompiled card then provided the card data and its object type as composition
        // locals to a nested content lambda (ResultContentLambda, CardLocals, ObjectTypeLocals);
        // none of those is in the tree, so that nested content is not shown here.
    }
}
