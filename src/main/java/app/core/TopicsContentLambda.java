/*
 * A Compose content lambda written directly against the Composer. invoke receives the composer and
 * the changed bits, and emits one TopicChip per entry of visibleTopics, in list order. Each chip's
 * tap calls onTopicClick with that chip's topic. When Compose reports nothing changed, the
 * previous output is reused instead of emitting the chips again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The welcome card's content (written from ChatWelcomeScreen.ChatWelcomeContent, its caller): one chip
 * a visible topic; a tap asks the topic's question.
 */
public final class TopicsContentLambda implements Function2<Object, Object, Object> {
    public final ChatWelcomeData data;
    public final List visibleTopics;
    public final boolean canExpand;
    public final MutableState expanded;
    public final boolean showHeader;
    public final Function1 onTopicClick;
    public final State rotation;

    public TopicsContentLambda(ChatWelcomeData data, List visibleTopics, boolean canExpand, MutableState expanded, boolean showHeader, Function1 onTopicClick, State rotation) {
        this.data = data;
        this.visibleTopics = visibleTopics;
        this.canExpand = canExpand;
        this.expanded = expanded;
        this.showHeader = showHeader;
        this.onTopicClick = onTopicClick;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed are 2, the caller reports no change and skipping is
        // allowed. shouldExecute then returns false, and skipToGroupEnd keeps the chips composed
        // last time.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            for (Object item : visibleTopics) {
                ChatTopic topic = (ChatTopic) item;
                // Each chip gets its own group keyed by the topic's hashCode, so when the list
                // changes order, a chip's composition state follows its topic rather than its
                // position.
                composer.startReplaceGroup(topic.hashCode());
                // The Supplier captures this iteration's topic, so each chip reports its own topic
                // when tapped.
                ChatWelcomeScreen.TopicChip(ComposeBridge.padding(Modifier.Companion, 16, 4), 0L, topic, (Supplier) () -> onTopicClick.invoke(topic), composer, 0, 2);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
