package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.ExploreLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * ExploreActivity's content: provides the object and character to the chat and shows
 * DeepExploreScreen for the card named in the intent (a blank or unknown name gives none; the match
 * ignores case).
 */
public final class ExploreActivityContent implements Function2<Object, Object, Object> {
    public final Character character;
    public final RecognizeObject recognizeObject;
    public final String cardName;
    public final ComponentData attachData;
    public final String question;

    public ExploreActivityContent(Character character, RecognizeObject recognizeObject, String cardName, ComponentData attachData, String question) {
        this.character = character;
        this.recognizeObject = recognizeObject;
        this.cardName = cardName;
        this.attachData = attachData;
        this.question = question;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            InformationCard found = null;
            if (!cardName.isBlank()) {
                for (InformationCard candidate : InformationCard.values()) {
                    if (candidate.name().equalsIgnoreCase(cardName)) {
                        found = candidate;
                        break;
                    }
                }
            }
            final InformationCard card = found;
            ProvidedValue[] values = {ExploreLocals.recognizeObject.provides(recognizeObject), ExploreLocals.character.provides(character)};
            CompositionLocalKt.CompositionLocalProvider(values, (Function2) ComposableLambdaKt.rememberComposableLambda(-1295088099, true, (Function2<Composer, Integer, Unit>) (c, flags) -> {
                if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ExploreActivityKt.DeepExploreScreen(card, attachData, question, null, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer, 54), composer, ProvidedValue.$stable | 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
