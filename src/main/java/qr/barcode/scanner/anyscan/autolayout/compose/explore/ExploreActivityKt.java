/*
 * Composables for the deep-explore chat. DeepExploreScreen resolves the ChatViewModel, collects
 * the stored messages for the current object, fixes the chat mode once, launches the unlock and
 * welcome effects and builds the scaffold. ChatContainer draws the message list in a Box, fades it
 * in once, records how long it was shown and animates a scroll-to-bottom button. handleSendMessage
 * runs a send outside composition in the current activity's lifecycle scope. Both composables
 * follow the restart-group protocol, so the order of remember calls inside each must stay fixed.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.core.ActivityTracker;
import app.core.Billing;
import app.core.ComposeBridge;
import app.core.ExploreDurationEffect;
import app.core.ExploreLocals;
import app.core.RemoteConfig;
import app.core.StateUtils;

import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public abstract class ExploreActivityKt {
    /**
     * Emits nothing for an empty list. Otherwise it emits a Box node by hand and, in order, starts
     * the chat-events effect keyed on the list, the scroll-state effect keyed on the list state, a
     * one-time visibility effect and a duration effect, then adds the list content and the scroll
     * button. The view model argument is replaced by a lookup through the current View's
     * ViewModelStoreOwner except on restarts.
     */
    public static final void ChatContainer(final PaddingValues contentPadding, final RecognizeObject recognizeObject, final List list, final ExploreChatMode exploreChatMode, ChatViewModel chatViewModel, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(list, "messages");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1529529126);
        // Changed-flags of the parameters; the view model is always treated as default
        int dirty = (composerImpl.changed(contentPadding) ? 4 : 2) | i | (composerImpl.changed(recognizeObject) ? 32 : 16) | (composerImpl.changedInstance(list) ? 256 : 128) | (composerImpl.changed(exploreChatMode == null ? -1 : exploreChatMode.ordinal()) ? 2048 : 1024) | 8192;
        // The mask 9363 keeps bit 1 and the "same" bit of each slot (2, 16, 128, 1024, 8192). A
        // result of exactly 9362 means all five inputs were reported unchanged and no forced run
        // was requested, so the body is skipped. A changed parameter sets 4, 32, 256 or 2048
        // instead, and the match fails.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composerImpl.startDefaults();
            // Bit 1 of i is set by the restart lambda below. In that case, unless defaults were
            // invalidated, the view model captured there is kept instead of being looked up again.
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                // Throws when the view tree has no owner. For a given owner, ViewModelProvider
                // returns the same ChatViewModel instance on each lookup.
                ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                chatViewModel = new ViewModelProvider(owner).get(ChatViewModel.class);
                // -57345 clears bits 13 to 15, the view-model slot.
                dirty &= -57345;
            } else {
                composerImpl.skipToGroupEnd();
                dirty &= -57345;
            }
            composerImpl.endDefaults();
            // The empty branch uses a different group key, so switching between empty and
            // non-empty replaces the Box subtree rather than reusing it.
            if (!list.isEmpty()) {
                composerImpl.startReplaceGroup(-893518457);
                Modifier boxModifier = ComposeBridge.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 2, 0.0f, 2, 0.0f);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                Function0 supplier = ComposeUiNode.Companion.getConstructor();
                // A node is created only while inserting and reused otherwise. The measure policy,
                // locals, key hash and modifier are then written only when they differ.
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(supplier);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                StateUtils.setIfChanged(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 suspendFunction2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The hash is kept in its own remembered slot, so it is applied to the node only
                // on insert or when it differs.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                    composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, suspendFunction2);
                }
                StateUtils.setIfChanged(materializedModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Starts at item 0 with offset 0 and survives recomposition. The same state feeds
                // the effects, the list content and the button.
                final LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
                boolean messagesChanged = composerImpl.changedInstance(chatViewModel) | composerImpl.changed(listState) | composerImpl.changedInstance(list);
                Object messagesEffect = composerImpl.rememberedValue();
                Object composeEmptyKey = Composer.Companion.getEmpty();
                // The block is rebuilt when the view model, list state or list instance changes.
                // The effect is keyed on the list, so each new list cancels the previous run and
                // starts again.
                if (messagesChanged || messagesEffect == composeEmptyKey) {
                    messagesEffect = ExploreEffects.chatEventsEffect(chatViewModel, listState, list);
                    composerImpl.updateRememberedValue(messagesEffect);
                }
                EffectsKt.LaunchedEffect(list, (Function2) messagesEffect, composerImpl, 0);
                Object scrollButtonValue = composerImpl.rememberedValue();
                if (scrollButtonValue == composeEmptyKey) {
                    // This flag is passed to the scroll-state effect and to AnimatedChatContent,
                    // and it is read below as the button's visibility.
                    scrollButtonValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(scrollButtonValue);
                }
                final MutableState showScrollButton = (MutableState) scrollButtonValue;
                boolean listStateChanged = composerImpl.changed(listState);
                Object scrollEffect = composerImpl.rememberedValue();
                if (listStateChanged || scrollEffect == composeEmptyKey) {
                    scrollEffect = ExploreEffects.scrollStateEffect(listState, showScrollButton);
                    composerImpl.updateRememberedValue(scrollEffect);
                }
                EffectsKt.LaunchedEffect(listState, (Function2) scrollEffect, composerImpl, 0);
                Object listVisibleValue = composerImpl.rememberedValue();
                // Starts false and is handed only to the effect keyed on Unit, which runs once
                // when the Box enters composition.
                if (listVisibleValue == composeEmptyKey) {
                    listVisibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(listVisibleValue);
                }
                final MutableState listVisible = (MutableState) listVisibleValue;
                Object visibleEffect = composerImpl.rememberedValue();
                if (visibleEffect == composeEmptyKey) {
                    visibleEffect = ExploreEffects.markVisibleEffect(listVisible);
                    composerImpl.updateRememberedValue(visibleEffect);
                }
                Function2 visibleBlock = (Function2) visibleEffect;
                Unit unit = Unit.INSTANCE;
                EffectsKt.LaunchedEffect(unit, visibleBlock, composerImpl, 6);
                Object mapValue = composerImpl.rememberedValue();
                // The map and the start time are remembered once and survive recomposition. The
                // same map instance goes to both the list content and the duration effect.
                if (mapValue == composeEmptyKey) {
                    mapValue = new LinkedHashMap();
                    composerImpl.updateRememberedValue(mapValue);
                }
                Map map = (Map) mapValue;
                Object startTimeValue = composerImpl.rememberedValue();
                if (startTimeValue == composeEmptyKey) {
                    startTimeValue = Long.valueOf(System.currentTimeMillis());
                    composerImpl.updateRememberedValue(startTimeValue);
                }
                long startTime = ((Number) startTimeValue).longValue();
                // (dirty & 112) == 32 holds only when recognizeObject was reported changed, so the
                // callback is rebuilt for a new object or a new map instance.
                boolean durationChanged = ((dirty & 112) == 32) | composerImpl.changedInstance(map);
                Object durationEffect = composerImpl.rememberedValue();
                if (durationChanged || durationEffect == composeEmptyKey) {
                    durationEffect = new ExploreDurationEffect(map, startTime, recognizeObject);
                    composerImpl.updateRememberedValue(durationEffect);
                }
                // A DisposableEffect keyed on Unit is set up once and disposed when the Box leaves
                // composition.
                EffectsKt.DisposableEffect(unit, (Function1) durationEffect, composerImpl, 6);
                View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
                Function3 listContent = ExploreScaffold.chatListContent(listState, contentPadding, list, recognizeObject, chatViewModel, exploreChatMode, map, context);
                // In edit mode, as in layout previews, the list shows at once. Otherwise it
                // appears when listVisible is true, fading from alpha 0 over 400 ms with
                // fast-out-slow-in easing.
                ComposeBridge.animatedVisibility(view.isInEditMode() || ((Boolean) listVisible.getValue()).booleanValue(), Modifier.Companion, EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0f), null, listContent, composerImpl, 0);
                boolean buttonVisible = ((Boolean) showScrollButton.getValue()).booleanValue();
                Alignment alignment = Alignment.Companion.getBottomCenter();
                Modifier buttonModifier = BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
                Object enterOffset = composerImpl.rememberedValue();
                if (enterOffset == composeEmptyKey) {
                    enterOffset = ComposeBridge.slideFromBottom();
                    composerImpl.updateRememberedValue(enterOffset);
                }
                Function1 enterOffsetFunction = (Function1) enterOffset;
                // The high 32 bits give x and the low 32 bits give y, so 1 yields x 0 and y 1 as
                // the spring's visibility threshold.
                long offset = 1;
                // Packs x and y into a single IntOffset value
                EnterTransition enterTransition = EnterExitTransitionKt.slideIn((FiniteAnimationSpec) AnimationSpecKt.spring(1.0f, 1500.0f, ComposeBridge.boxIntOffset((int) (offset >> 32), (int) offset)), enterOffsetFunction).plus(EnterExitTransitionKt.fadeIn((FiniteAnimationSpec) AnimationSpecKt.spring(1.0f, 1500.0f, (Object) null), 0.0f));
                Object exitOffset = composerImpl.rememberedValue();
                if (exitOffset == composeEmptyKey) {
                    exitOffset = ComposeBridge.slideFromBottom();
                    composerImpl.updateRememberedValue(exitOffset);
                }
                // Enter and exit both combine a slide, driven by the remembered bottom offset
                // function, with a fade on a spring of damping ratio 1 and stiffness 1500. The
                // button content is AnimatedChatContent, remembered under a fixed key.
                ComposeBridge.animatedVisibility(buttonVisible, buttonModifier, enterTransition, EnterExitTransitionKt.slideOut((FiniteAnimationSpec) AnimationSpecKt.spring(1.0f, 1500.0f, ComposeBridge.boxIntOffset(1, 1)), (Function1) exitOffset).plus(EnterExitTransitionKt.fadeOut((FiniteAnimationSpec) AnimationSpecKt.spring(1.0f, 1500.0f, (Object) null), 0.0f)), (Function3) ComposableLambdaKt.rememberComposableLambda(-352646198, true, new AnimatedChatContent(listState, list, showScrollButton), composerImpl, 54), composerImpl, 0);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-882877304);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A scope is returned only when this call read state that can invalidate it. The lambda
        // then recomposes with the same arguments, the resolved view model and bit 1 set in i.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final ChatViewModel restartViewModel = chatViewModel;
            restartScope.updateScope((c, changed) -> {
                ChatContainer(contentPadding, recognizeObject, list, exploreChatMode, restartViewModel, (Composer) c, i | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the chat screen for the object found in ExploreLocals. It resolves the view model,
     * collects the stored messages by the object's timestamp, and remembers the keyboard state,
     * the chat mode and two flags. It then launches the unlock and welcome effects before drawing
     * the scaffold. Like ChatContainer, it needs a ViewModelStoreOwner in the view tree.
     */
    public static final void DeepExploreScreen(final InformationCard informationCard, final ComponentData componentData, final String str, ChatViewModel chatViewModel, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(255409117);
        // Changed-flags of the parameters; the view model is always treated as default
        int dirty = (composerImpl.changed(informationCard == null ? -1 : informationCard.ordinal()) ? 4 : 2) | i | (composerImpl.changed(componentData) ? 32 : 16) | (composerImpl.changed(str) ? 256 : 128) | 1024;
        // 1171 keeps bit 1 and the "same" bits 2, 16, 128 and 1024. Exactly 1170 means nothing
        // changed and no forced run was requested, so the body is skipped.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -7169 clears bits 10 to 12, the view-model slot.
                dirty &= -7169;
            } else {
                ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                chatViewModel = new ViewModelProvider(owner).get(ChatViewModel.class);
                dirty &= -7169;
            }
            composerImpl.endDefaults();
            RecognizeObject recognizeObject = (RecognizeObject) composerImpl.consume(ExploreLocals.recognizeObject);
            // The object's timestamp keys its stored messages. The collected state holds an empty
            // list until the first emission.
            long objectId = recognizeObject.timestamp;
            chatViewModel.getClass();
            State messagesState = ComposeBridge.collectAsState(ChatRepository.INSTANCE.getChatDao().getMessages(objectId), CollectionsKt.emptyList(), composerImpl, 0);
            WindowInsets imeInsets = WindowInsets_androidKt.getIme(WindowInsets.Companion, composerImpl, 6);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            Object imeValue = composerImpl.rememberedValue();
            Object composeEmptyKey = Composer.Companion.getEmpty();
            if (imeValue == composeEmptyKey) {
                // Built once from the insets and density of the first composition, then reused.
                imeValue = ExploreEffects.imeVisibleState(imeInsets, density);
                composerImpl.updateRememberedValue(imeValue);
            }
            State imeState = (State) imeValue;
            ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composerImpl.consume(contextLocal);
            State premiumState = SnapshotStateKt.mutableStateOf(Billing.isPremium(), SnapshotStateKt.structuralEqualityPolicy());
            Object modeValue = composerImpl.rememberedValue();
            if (modeValue == composeEmptyKey) {
                // This runs only while the slot is empty, so later config or purchase changes do
                // not switch the mode while the screen stays composed. Lower-casing with
                // Locale.ROOT maps "PRO" and "Pro" to Pro, and any other value gives Lite.
                String configMode = RemoteConfig.getString("deep_explore_chat_mode").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(configMode, "toLowerCase(...)");
                ExploreChatMode mode;
                if (configMode.equals("pro")) {
                    mode = ExploreChatMode.Pro;
                } else {
                    mode = ExploreChatMode.Lite;
                }
                // Pro mode falls back to Lite when it is not available
                modeValue = SnapshotStateKt.mutableStateOf(mode == ExploreChatMode.Pro && !Billing.isPremium() ? ExploreChatMode.Lite : mode, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(modeValue);
            }
            final MutableState chatMode = (MutableState) modeValue;
            Object loadedValue = composerImpl.rememberedValue();
            if (loadedValue == composeEmptyKey) {
                // Both flags start false. This one goes to the unlock effect, and handledState
                // goes to the welcome effect.
                loadedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(loadedValue);
            }
            final MutableState loadedState = (MutableState) loadedValue;
            List list = (List) messagesState.getValue();
            Boolean bool = (Boolean) premiumState.getValue();
            bool.getClass();
            boolean messagesChanged = composerImpl.changed(messagesState);
            Object messagesEffect = composerImpl.rememberedValue();
            if (messagesChanged || messagesEffect == composeEmptyKey) {
                messagesEffect = ExploreEffects.unlockEffect(loadedState, messagesState);
                composerImpl.updateRememberedValue(messagesEffect);
            }
            // Keyed on the current list and the premium value, so the unlock block restarts when
            // new messages arrive. The block itself is rebuilt only when messagesState changes.
            EffectsKt.LaunchedEffect(list, bool, (Function2) messagesEffect, composerImpl, 0);
            Object handledValue = composerImpl.rememberedValue();
            if (handledValue == composeEmptyKey) {
                handledValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(handledValue);
            }
            final MutableState handledState = (MutableState) handledValue;
            // Each mask tests one slot for "changed": 14 with 4 for the card, 112 with 32 for
            // componentData and 896 with 256 for str.
            boolean changed = composerImpl.changed(messagesState) | composerImpl.changedInstance(chatViewModel) | composerImpl.changed(recognizeObject) | ((dirty & 14) == 4) | ((dirty & 112) == 32) | ((dirty & 896) == 256);
            Object startEffect = composerImpl.rememberedValue();
            if (changed || startEffect == composeEmptyKey) {
                startEffect = ExploreEffects.welcomeEffect(str, handledState, messagesState, chatMode, informationCard, componentData, chatViewModel, recognizeObject);
                composerImpl.updateRememberedValue(startEffect);
            }
            // Keyed on Unit, the welcome block starts once on entering composition. Blocks rebuilt
            // later are stored but do not relaunch it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) startEffect, composerImpl, 6);
            final Context context2 = (Context) composerImpl.consume(contextLocal);
            // The top bar gets the context and mode state. The content lambda renders
            // ExploreScreenContent with the view model, object, messages, keyboard state and mode,
            // and the body gets the object, messages and mode.
            ComposeBridge.scaffold((Function2) ExploreScaffold.exploreTopBar(context2, chatMode), (Function2) ComposableLambdaKt.rememberComposableLambda(224851938, true, new ExploreScreenContent(chatViewModel, recognizeObject, messagesState, imeState, chatMode), composerImpl, 54), ExploreScaffold.exploreScaffoldBody(recognizeObject, messagesState, chatMode), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final ChatViewModel restartViewModel = chatViewModel;
            restartScope.updateScope((c, changed) -> {
                DeepExploreScreen(informationCard, componentData, str, restartViewModel, (Composer) c, i | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Runs outside composition, so it finds the foreground activity through ActivityTracker. If
     * there is none, or it is not a FragmentActivity, the send is silently dropped. The send runs
     * in that activity's lifecycle scope and is cancelled when the activity is destroyed.
     */
    public static final void handleSendMessage(ChatViewModel chatViewModel, RecognizeObject recognizeObject, List list, String str, ExploreChatMode exploreChatMode) {
        Activity activity = ActivityTracker.currentActivity();
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ExploreEffects.sendMessageBlock(chatViewModel, recognizeObject, list, str, exploreChatMode));
    }
}
