package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.material3.w;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import app.core.ActivityTracker;
import app.core.Alignment;
import app.core.Alignments;
import app.core.Billing;
import app.core.BoxLayouts;
import app.core.BundleUtils2;
import app.core.ChatContainerRestart;
import app.core.ChatListContent;
import app.core.ChatMessageDao;
import app.core.ComposableLambdas;
import app.core.ComposeContentLambda;
import app.core.ComposeEmpty;
import app.core.ComposeEmptyKey;
import app.core.ComposeUiNodes;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.ContentPadding;
import app.core.CoroutineBuilders;
import app.core.CreationExtras;
import app.core.Density;
import app.core.Effects;
import app.core.EmptyCreationExtras;
import app.core.EnterTransition;
import app.core.ExploreDurationEffect;
import app.core.ExploreLocals;
import app.core.ExploreScaffoldBody;
import app.core.HasDefaultViewModelProviderFactory;
import app.core.InsetsHolder;
import app.core.InsetsViews;
import app.core.IntOffset;
import app.core.Intrinsics;
import app.core.Invokable;
import app.core.LazyListStates;
import app.core.LocalProvider;
import app.core.LocalViewModelStoreOwner;
import app.core.MathHelper;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState;
import app.core.QueryBinder;
import app.core.Reflection;
import app.core.RemoteConfig;
import app.core.RestartScope;
import app.core.RoomFlows;
import app.core.SetAlias;
import app.core.State;
import app.core.StateUtils;
import app.core.SuspendFunction2;
import app.core.Supplier;
import app.core.SwitchComposable;
import app.core.SwitchMapper;
import app.core.SwitchTask;
import app.core.SystemInsets;
import app.core.Unit;
import app.core.UserStatus;
import app.core.ViewModelStoreOwner;
import app.core.ViewModels;

import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatStore;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public abstract class ExploreActivityKt {
    public static final void ChatContainer(final ContentPadding contentPadding, final RecognizeObject recognizeObject, final List list, final ExploreChatMode exploreChatMode, ChatViewModel chatViewModel, Composer composer, final int i) {
        Intrinsics.f(list, "messages");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-1529529126);
        // Changed-flags of the parameters; the view model is always treated as default
        int dirty = (composerImpl.f(contentPadding) ? 4 : 2) | i | (composerImpl.f(recognizeObject) ? 32 : 16) | (composerImpl.h(list) ? 256 : 128) | (composerImpl.d(exploreChatMode == null ? -1 : exploreChatMode.ordinal()) ? 2048 : 1024) | 8192;
        // Body is skipped only when no parameter has changed and the composer allows skipping.
        if (composerImpl.N(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.S();
            // The view model is resolved from the local ViewModelStoreOwner unless the caller
            // supplied it and defaults are not being recomputed.
            if ((i & 1) == 0 || composerImpl.x()) {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composerImpl);
                if (owner == null) {
                    // Throws when no ViewModelStoreOwner is present, because a ChatViewModel
                    // cannot be obtained without one.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).e() : EmptyCreationExtras.b;
                chatViewModel = (ChatViewModel) ViewModels.b(Reflection.a(ChatViewModel.class), owner, extras, composerImpl);
                // The view-model flag bits are cleared so that later checks do not treat it as a
                // changed parameter.
                dirty &= -57345;
            } else {
                composerImpl.Q();
                dirty &= -57345;
            }
            composerImpl.q();
            // An empty message list composes nothing but still balances its group with p(false).
            if (!list.isEmpty()) {
                composerImpl.W(-893518457);
                Modifier boxModifier = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.c, 2, 0.0f, 2, 0.0f, 10);
                MeasurePolicy measurePolicy = BoxLayouts.d(Alignments.c, false);
                int hashCode = Long.hashCode(composerImpl.T);
                SetAlias localMap = composerImpl.l();
                Modifier materializedModifier = androidx.compose.ui.b_2.c(composerImpl, boxModifier);
                ComposeUiNodes.Vo.getClass();
                Supplier supplier = androidx.compose.ui.node.d.b;
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(supplier);
                } else {
                    composerImpl.k0();
                }
                StateUtils.setIfChanged(measurePolicy, composerImpl, androidx.compose.ui.node.d.f);
                StateUtils.setIfChanged(localMap, composerImpl, androidx.compose.ui.node.d.e);
                SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.g;
                if (composerImpl.S || !Intrinsics.b(composerImpl.K(), Integer.valueOf(hashCode))) {
                    MathHelper.v(hashCode, composerImpl, hashCode, suspendFunction2);
                }
                StateUtils.setIfChanged(materializedModifier, composerImpl, androidx.compose.ui.node.d.d);
                Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
                final androidx.compose.foundation.lazy.c listState = LazyListStates.a(composerImpl);
                boolean messagesChanged = composerImpl.h(chatViewModel) | composerImpl.f(listState) | composerImpl.h(list);
                Object messagesEffect = composerImpl.K();
                ComposeEmptyKey composeEmptyKey = ComposeEmpty.a;
                // Keyed on the message list, so this effect restarts each time a new list arrives.
                if (messagesChanged || messagesEffect == composeEmptyKey) {
                    messagesEffect = new ChatContainerKt$ChatContainer$1$1$1(chatViewModel, listState, list, null);
                    composerImpl.h0(messagesEffect);
                }
                Effects.f(list, composerImpl, (SuspendFunction2) messagesEffect);
                Object scrollButtonValue = composerImpl.K();
                if (scrollButtonValue == composeEmptyKey) {
                    scrollButtonValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                    composerImpl.h0(scrollButtonValue);
                }
                final MutableState showScrollButton = (MutableState) scrollButtonValue;
                boolean listStateChanged = composerImpl.f(listState);
                Object scrollEffect = composerImpl.K();
                if (listStateChanged || scrollEffect == composeEmptyKey) {
                    scrollEffect = new ChatContainerKt$ChatContainer$1$2$1(listState, showScrollButton, null);
                    composerImpl.h0(scrollEffect);
                }
                Effects.f(listState, composerImpl, (SuspendFunction2) scrollEffect);
                Object listVisibleValue = composerImpl.K();
                if (listVisibleValue == composeEmptyKey) {
                    listVisibleValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                    composerImpl.h0(listVisibleValue);
                }
                final MutableState listVisible = (MutableState) listVisibleValue;
                Object visibleEffect = composerImpl.K();
                if (visibleEffect == composeEmptyKey) {
                    visibleEffect = new ChatContainerKt$ChatContainer$1$3$1(listVisible, null);
                    composerImpl.h0(visibleEffect);
                }
                SuspendFunction2 visibleBlock = (SuspendFunction2) visibleEffect;
                Unit unit = Unit.a;
                // Keyed on Unit, so this runs once when the container enters composition.
                Effects.f(unit, composerImpl, visibleBlock);
                Object mapValue = composerImpl.K();
                if (mapValue == composeEmptyKey) {
                    // Remembered map that is shared with the list content and the duration effect,
                    // and it persists across recompositions.
                    mapValue = new LinkedHashMap();
                    composerImpl.h0(mapValue);
                }
                Map map = (Map) mapValue;
                Object startTimeValue = composerImpl.K();
                if (startTimeValue == composeEmptyKey) {
                    // The start time is captured once when the container first composes. Later
                    // recompositions keep the first value.
                    startTimeValue = Long.valueOf(System.currentTimeMillis());
                    composerImpl.h0(startTimeValue);
                }
                long startTime = ((Number) startTimeValue).longValue();
                // The mask 112 equal to 32 means recognizeObject changed, which forces a new
                // duration effect.
                boolean durationChanged = ((dirty & 112) == 32) | composerImpl.h(map);
                Object durationEffect = composerImpl.K();
                if (durationChanged || durationEffect == composeEmptyKey) {
                    durationEffect = new ExploreDurationEffect(map, startTime, recognizeObject);
                    composerImpl.h0(durationEffect);
                }
                Effects.b(unit, (Invokable) durationEffect, composerImpl);
                View view = (View) composerImpl.j(AndroidCompositionLocals_androidKt.f);
                ChatListContent listContent = new ChatListContent(listState, contentPadding, list, recognizeObject, chatViewModel, exploreChatMode, map, context);
                // The list is always shown in the layout preview, and otherwise it stays hidden
                // until listVisible becomes true. It fades in over 400 ms.
                androidx.compose.animation.b_2.c(view.isInEditMode() || ((Boolean) listVisible.getValue()).booleanValue(), null, androidx.compose.animation.e.d(BundleUtils2.c(400, 6, null), 2), null, null, ComposableLambdas.e(1873274451, listContent, composerImpl), composerImpl, 196992, 26);
                boolean buttonVisible = ((Boolean) showScrollButton.getValue()).booleanValue();
                Alignment alignment = Alignments.k;
                Modifier buttonModifier = androidx.compose.foundation.layout.a_2.a.a(ModifierDefaults.a, alignment);
                Object enterOffset = composerImpl.K();
                if (enterOffset == composeEmptyKey) {
                    enterOffset = new SwitchMapper(7);
                    composerImpl.h0(enterOffset);
                }
                Invokable enterOffsetFunction = (Invokable) enterOffset;
                // With x = y = 1, the packed value is 0x0000000100000001.
                long offset = 1;
                // Packs x and y into a single IntOffset value
                EnterTransition enterTransition = androidx.compose.animation.e.i(BundleUtils2.b(1, new IntOffset(offset & 0xffffffffL | offset << 32)), enterOffsetFunction).a(androidx.compose.animation.e.d(null, 3));
                Object exitOffset = composerImpl.K();
                if (exitOffset == composeEmptyKey) {
                    exitOffset = new SwitchMapper(7);
                    composerImpl.h0(exitOffset);
                }
                androidx.compose.animation.b_2.c(buttonVisible, buttonModifier, enterTransition, androidx.compose.animation.e.j((Invokable) exitOffset).a(androidx.compose.animation.e.e(null, 3)), null, ComposableLambdas.e(-352646198, new AnimatedChatContent(listState, list, showScrollButton), composerImpl), composerImpl, 200064, 16);
                // Closes the Box node and then the group that was opened with W.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.W(-882877304);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        RestartScope restartScope = composerImpl.r();
        if (restartScope != null) {
            // Recomposition restarts with the same arguments, including the resolved view model.
            restartScope.d = new ChatContainerRestart(contentPadding, recognizeObject, list, exploreChatMode, chatViewModel, i, 0);
        }
    }

    /**
     * Top-level explore screen: it loads the messages for the current object from the database,
     * picks the chat mode, and lays out the scaffold.
     */
    public static final void DeepExploreScreen(final InformationCard informationCard, final ComponentData componentData, final String str, ChatViewModel chatViewModel, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(255409117);
        // Changed-flags of the parameters; the view model is always treated as default
        int dirty = (composerImpl.d(informationCard == null ? -1 : informationCard.ordinal()) ? 4 : 2) | i | (composerImpl.f(componentData) ? 32 : 16) | (composerImpl.f(str) ? 256 : 128) | 1024;
        // The mask 1171 covers the three parameter change bits together with the force bit.
        if (composerImpl.N(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.S();
            if ((i & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                dirty &= -7169;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).e() : EmptyCreationExtras.b;
                chatViewModel = (ChatViewModel) ViewModels.b(Reflection.a(ChatViewModel.class), owner, extras, composerImpl);
                dirty &= -7169;
            }
            composerImpl.q();
            // The RecognizeObject must be provided through ExploreLocals, and its id selects the
            // chat_message rows that are observed.
            RecognizeObject recognizeObject = (RecognizeObject) composerImpl.j(ExploreLocals.recognizeObject);
            long objectId = recognizeObject.id;
            chatViewModel.getClass();
            ChatStore chatStore = ChatStore.INSTANCE;
            ChatMessageDao dao = ChatStore.dao();
            // The Room flow is re-queried whenever the chat_message table changes, and it starts
            // as an empty list.
            MutableState messagesState = androidx.compose.runtime.g.a(RoomFlows.b(dao.db, new String[]{"chat_message"}, new QueryBinder(dao, 3, objectId)), EmptyList.a, null, composerImpl, 48, 2);
            WeakHashMap map = InsetsViews.v;
            SystemInsets imeInsets = InsetsHolder.s(composerImpl).c;
            Density density = (Density) composerImpl.j(androidx.compose.ui.platform.i.h);
            Object imeValue = composerImpl.K();
            ComposeEmptyKey composeEmptyKey = ComposeEmpty.a;
            if (imeValue == composeEmptyKey) {
                // The IME state is derived once from the insets and density that are present at
                // first composition.
                imeValue = androidx.compose.runtime.g.d(new SwitchTask(16, imeInsets, density));
                composerImpl.h0(imeValue);
            }
            State imeState = (State) imeValue;
            LocalProvider contextLocal = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composerImpl.j(contextLocal);
            State premiumState = androidx.compose.runtime.g.b(UserStatus.provider.get(context).flow, composerImpl);
            Object modeValue = composerImpl.K();
            if (modeValue == composeEmptyKey) {
                // The mode is decided only once per composition slot, so a later change to the
                // config or billing does not switch it.
                String configMode = RemoteConfig.getString("deep_explore_chat_mode").toLowerCase(Locale.ROOT);
                Intrinsics.e(configMode, "toLowerCase(...)");
                ExploreChatMode mode;
                // Any value other than "pro", including an empty one, selects Lite.
                if (configMode.equals("pro")) {
                    mode = ExploreChatMode.Pro;
                } else {
                    mode = ExploreChatMode.Lite;
                }
                // Pro mode falls back to Lite when it is not available
                modeValue = androidx.compose.runtime.g.i(mode == ExploreChatMode.Pro && !Billing.isPremium() ? ExploreChatMode.Lite : mode);
                composerImpl.h0(modeValue);
            }
            final MutableState chatMode = (MutableState) modeValue;
            Object loadedValue = composerImpl.K();
            if (loadedValue == composeEmptyKey) {
                loadedValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.h0(loadedValue);
            }
            final MutableState loadedState = (MutableState) loadedValue;
            List list = (List) messagesState.getValue();
            Boolean bool = (Boolean) premiumState.getValue();
            bool.getClass();
            boolean messagesChanged = composerImpl.f(messagesState);
            Object messagesEffect = composerImpl.K();
            if (messagesChanged || messagesEffect == composeEmptyKey) {
                messagesEffect = new ExploreActivityKt$DeepExploreScreen$1$1(loadedState, messagesState, null);
                composerImpl.h0(messagesEffect);
            }
            // Restarts whenever either the message list or the premium flag changes.
            Effects.e(list, bool, (SuspendFunction2) messagesEffect, composerImpl);
            Object handledValue = composerImpl.K();
            if (handledValue == composeEmptyKey) {
                handledValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.h0(handledValue);
            }
            final MutableState handledState = (MutableState) handledValue;
            // Restarts when the message state, view model, object, card, attached data or question
            // changes.
            boolean changed = composerImpl.f(messagesState) | composerImpl.h(chatViewModel) | composerImpl.f(recognizeObject) | ((dirty & 14) == 4) | ((dirty & 112) == 32) | ((dirty & 896) == 256);
            Object startEffect = composerImpl.K();
            if (changed || startEffect == composeEmptyKey) {
                startEffect = new ExploreActivityKt$DeepExploreScreen$2$1(str, null, handledState, chatMode, messagesState, informationCard, chatViewModel, componentData, recognizeObject);
                composerImpl.h0(startEffect);
            }
            // Keyed on Unit, so it is relaunched only when the remembered block itself is
            // replaced.
            Effects.f(Unit.a, composerImpl, (SuspendFunction2) startEffect);
            final Context context2 = (Context) composerImpl.j(contextLocal);
            w.a(null, ComposableLambdas.e(215081377, new SwitchComposable(10, context2, chatMode), composerImpl), ComposableLambdas.e(224851938, new ChatBottomBar(chatViewModel, recognizeObject, messagesState, imeState, chatMode), composerImpl), null, null, 0, 0L, 0L, null, ComposableLambdas.e(1981483820, new ExploreScaffoldBody(recognizeObject, messagesState, chatMode), composerImpl), composerImpl, 805306800, 505);
        } else {
            composerImpl.Q();
        }
        RestartScope restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ComposeContentLambda(informationCard, componentData, str, chatViewModel, i, 2);
        }
    }

    /**
     * Does nothing when the current activity is not a FragmentActivity. Otherwise the send runs in
     * that activity's lifecycle scope.
     */
    public static final void handleSendMessage(ChatViewModel chatViewModel, RecognizeObject recognizeObject, List list, String str, ExploreChatMode exploreChatMode) {
        Activity activity = ActivityTracker.currentActivity();
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {
            return;
        }
        CoroutineBuilders.c(androidx.lifecycle.a_2.a(fragmentActivity), null, null, new ExploreActivityKt$handleSendMessage$1(chatViewModel, recognizeObject, list, str, exploreChatMode, null), 3);
    }
}
