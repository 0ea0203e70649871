/*
 * Compose UI pieces for a scanner result screen: a divider that can turn into cached markdown, an
 * expandable question-and-answer card, and a section that lists those cards. QAComponent draws an
 * optional header and then calls ExpandableQAItem once per item, passing every card the same
 * expand flag from a composition local. Each function opens a restart group and uses change flags
 * to decide whether to run or skip. It then builds its layout nodes directly and stores a restart
 * block so Compose can call it again with the same arguments. DividerComponent checks for a cache
 * file named from the recognized entity and the style key, and shows markdown loaded by a launched
 * effect instead of a line whenever that file has content.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.component;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.graphics.Color;
import android.view.View;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.node.NodeSetters;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.Alignments;
import app.core.AppLocals;
import app.core.Arrangements;
import app.core.BundleUtils2;
import app.core.CallbackDispatcher;
import app.core.CollectionUtil;
import app.core.ColorUtils;
import app.core.ColumnMeasurePolicy;
import app.core.ColumnPolicies;
import app.core.ComposableRestart;
import app.core.ComposeEmpty;
import app.core.ComposeNode;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CompositionLocalKey;
import app.core.DeepExploreSection;
import app.core.DividerState;
import app.core.DividerStyle;
import app.core.Effects;
import app.core.EmptyMarker5;
import app.core.HashUtils2;
import app.core.HexColors;
import app.core.ImagePainter;
import app.core.Intrinsics;
import app.core.Invokable;
import app.core.LayoutDrawer;
import app.core.LongHolder;
import app.core.MathHelper;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState;
import app.core.PaddingModifier;
import app.core.PlantIcons;
import app.core.Preconditions;
import app.core.QAItem;
import app.core.QaItemRestart;
import app.core.QaSectionRestart;
import app.core.RecognizeStore;
import app.core.RestartScope;
import app.core.RoundedShapes;
import app.core.RowMeasurePolicy;
import app.core.RowPolicies;
import app.core.SetAlias;
import app.core.ShapeDefaults;
import app.core.SmsRetrieverFeatures;
import app.core.Spacers;
import app.core.StateHolder;
import app.core.StateLambdas;
import app.core.StateUtils;
import app.core.StringUtils;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.TextStyle;
import app.core.TypographySet;
import app.core.VerticalAlignment;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.anyscan.autolayout.data.QAData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.extension.AppExtensionsKt;

/**
 * Holds the composables as static methods; being abstract, it is never instantiated itself.
 */
public abstract class QaComposables {
   /**
    * Bit 1 of defaultMask means the style was omitted and DividerStyle.DEFAULT is used; bit 4
    * means the state was omitted and a new DividerState is created. The changed argument carries
    * the caller's change flags, which are checked here before asking the composer.
    */
   public static final void DividerComponent(
      DividerStyle style,
      DividerState state,
      Composer composer,
      int changed,
      int defaultMask
   ) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(551322885);
      int styleDefaulted = defaultMask & 1;
      int dirty;
      DividerStyle currentStyle;
      // When the style is defaulted, its flag slot is marked as known (6) without comparing. When
      // the caller passed no information (changed & 6 == 0), the composer compares it: 4 means
      // changed and 2 means unchanged. Otherwise the caller's flags are kept.
      if (styleDefaulted != 0) {
         dirty = changed | 6;
         currentStyle = style;
      } else if ((changed & 6) == 0) {
         currentStyle = style;
         dirty = changed | (composerImpl.changed(style) ? 4 : 2);
      } else {
         currentStyle = style;
         dirty = changed;
      }
      int dirtyWithState = dirty | 0x80;
      DividerState currentState;
      if (composerImpl.shouldExecute(dirtyWithState & 1, (dirtyWithState & 0x83) != 130)) {
         composerImpl.startDefaults();
         int dirtyFinal;
         // On a restart whose defaults are still valid, the defaults are not recomputed and the
         // caller's state is kept as passed.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            dirtyFinal = dirtyWithState & ~0x380;
            currentState = state;
         } else {
            if (styleDefaulted != 0) {
               currentStyle = DividerStyle.DEFAULT;
            }
            // A fresh DividerState is built here only when the state is defaulted (bit 4 of the
            // default mask); otherwise the caller's state argument is kept.
            currentState = (defaultMask & 4) != 0 ? new DividerState() : state;
            dirtyFinal = dirtyWithState & ~0x380;
         }
         composerImpl.endDefaults();
         // The cache key is created only when nothing is remembered yet, so it is fixed at first
         // composition. A later change to RecognizeStore.currentObject does not rebuild it.
         Object remembered = composerImpl.rememberedValue();
         ComposeEmpty empty = EmptyMarker5.EMPTY;
         if (remembered == empty) {
            RecognizeStore.Companion.getClass();
            RecognizeObject current = RecognizeStore.currentObject;
            String entity;
            if (current != null) {
               entity = current.entity;
            } else {
               entity = null;
            }
            // Cache key combines the recognized entity with the style key
            remembered = SnapshotStateKt.mutableStateOf(AppExtensionsKt.md5((entity == null ? "" : entity) + currentStyle.key));
            composerImpl.updateRememberedValue(remembered);
         }
         StateHolder cacheKey = (StateHolder) remembered;
         // Collecting the state's flow makes the divider recompose when it emits, and the emitted
         // long value is part of the cache check below.
         MutableState flowValue = SnapshotStateKt.collectAsState(currentState.flow, composerImpl);
         // In edit mode the file lookup is skipped and the cache is treated as absent, so only the
         // plain divider is drawn.
         boolean inEditMode = ((View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView)).isInEditMode();
         // The cache check is redone when the style's flag says changed (4) or the flow's value
         // differs from last time; otherwise the remembered Boolean is reused.
         boolean invalid = (dirtyFinal & 0xe) == 4 | composerImpl.changed(((Number) flowValue.getValue()).longValue());
         Object cached = composerImpl.rememberedValue();
         if (invalid || cached == empty) {
            cached = inEditMode ? false
                  : AppExtensionsKt.hasContent(AppExtensionsKt.cacheFile((String) cacheKey.getValue()));
            composerImpl.updateRememberedValue(cached);
         }
         boolean hasCache = (Boolean) cached;
         // Emits a column node: it is created while inserting and reused otherwise. The measure
         // policy, locals, key hash and modifier are then set in that order, and the key hash is
         // written only when it differs from the remembered one.
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         SetAlias localMap = composerImpl.currentCompositionLocalMap();
         ModifierDefaults modifierCompanion = ModifierDefaults.INSTANCE;
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
         ComposeNode.Companion.getClass();
         Supplier constructor = NodeSetters.constructor;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         StateUtils.set(columnPolicy, composerImpl, NodeSetters.setMeasurePolicy);
         StateUtils.set(localMap, composerImpl, NodeSetters.setLocalMap);
         SuspendFunction2 setKeyHash = NodeSetters.setCompositeKeyHash;
         if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            MathHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
         }
         StateUtils.set(materialized, composerImpl, NodeSetters.setModifier);
         if (!hasCache) {
            composerImpl.startReplaceGroup(-1294322606);
            Spacers.spacer(composerImpl, SizeKt.size(modifierCompanion, currentStyle.topSpacing));
            LayoutDrawer.draw(FoundationModifiers.background(PaddingKt.paddingEdges(SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion,
                  1.0F), (float) 0.5), currentStyle.startPadding, 0.0F, currentStyle.endPadding, 0.0F, 10),
                  LongHolder.withAlpha(ColorUtils.fromArgb(Color.parseColor(currentStyle.color)), currentStyle.alpha), ShapeDefaults.RECTANGLE), composerImpl, 0);
            Spacers.spacer(composerImpl, SizeKt.size(modifierCompanion, currentStyle.bottomSpacing));
            composerImpl.end(false);
         } else {
            // A cached result exists: show its markdown instead of the plain divider
            composerImpl.startReplaceGroup(-1293821770);
            Object markdownHolder = composerImpl.rememberedValue();
            if (markdownHolder == empty) {
               // Markdown starts as an empty string and stays empty until the loader fills it.
               markdownHolder = SnapshotStateKt.mutableStateOf("");
               composerImpl.updateRememberedValue(markdownHolder);
            }
            StateHolder markdown = (StateHolder) markdownHolder;
            String key = (String) cacheKey.getValue();
            Object loader = composerImpl.rememberedValue();
            // The loader is remembered once, while the launched effect is keyed on the cache key
            // string, so the effect restarts whenever that key changes.
            if (loader == empty) {
               loader = new DividerComponentKt$DividerComponent$1$1$1(cacheKey, markdown, null);
               composerImpl.updateRememberedValue(loader);
            }
            Effects.launchedEffect(key, composerImpl, (SuspendFunction2) loader);
            DeepExploreSection.DeepExploreSection(true, new MarkdownData((String) markdown.getValue()), composerImpl, 6);
            composerImpl.end(false);
         }
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
         currentState = state;
      }
      // The restart block stores the resolved style and state with the original changed and
      // defaultMask, so a recomposition repeats this call with the same inputs.
      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposableRestart(currentStyle, currentState, changed, defaultMask, 2);
      }
   }

   /**
    * Draws a rounded card with an icon, the question and an arrow in a row; the answer appears
    * below only while expanded, and tapping the card toggles that state. question and answer must
    * be non-null.
    */
   public static final void ExpandableQAItem(String icon, String question, String answer, boolean expandedByDefault, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(question, "question");
      Intrinsics.checkNotNullParameter(answer, "answer");
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(1561458037);
      // Each argument gets its own flag pair: icon 4/2, question 32/16, answer 256/128, and
      // expandedByDefault 2048/1024. Example: if only question changed, this adds 2|32|128|1024 =
      // 1186.
      int dirty = changed | (composerImpl.changed(icon) ? 4 : 2) | (composerImpl.changed(question) ? 32 : 16) | (composerImpl.changed(answer) ? 256 : 128)
            | (composerImpl.changed(expandedByDefault) ? 2048 : 1024);
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         ModifierDefaults modifierCompanion = ModifierDefaults.INSTANCE;
         Spacers.spacer(composerImpl, SizeKt.size(modifierCompanion, 8));
         // defaultBits equals 2048 only when expandedByDefault changed. In that case the expanded
         // state is recreated, which discards any toggling the user has done.
         int defaultBits = dirty & 0x1c00;
         int defaultChanged = defaultBits == 2048 ? 1 : 0;
         Object remembered = composerImpl.rememberedValue();
         ComposeEmpty empty = EmptyMarker5.EMPTY;
         if (defaultChanged != 0 || remembered == empty) {
            // The initial value is true only if expandedByDefault is true and the answer is
            // non-empty. With an empty answer the card always starts collapsed.
            remembered = SnapshotStateKt.mutableStateOf(expandedByDefault && answer.length() > 0);
            composerImpl.updateRememberedValue(remembered);
         }
         StateHolder expanded = (StateHolder) remembered;
         Boolean effectKey = expandedByDefault;
         // The effect lambda is rebuilt when the state object, expandedByDefault or answer changes
         // ((dirty & 0x380) == 256 is the answer's changed flag). The effect itself restarts only
         // when its key, expandedByDefault, changes.
         boolean effectInvalid = composerImpl.changed(expanded) | defaultBits == 2048 | (dirty & 0x380) == 256;
         Object syncEffect = composerImpl.rememberedValue();
         if (effectInvalid || syncEffect == empty) {
            syncEffect = new QAComponentKt$ExpandableQAItem$1$1(expandedByDefault, answer, expanded, null);
            composerImpl.updateRememberedValue(syncEffect);
         }
         Effects.launchedEffect(effectKey, composerImpl, (SuspendFunction2) syncEffect);
         // The arrow angle animates between 0 and 90 degrees over a 300 ms tween whenever expanded
         // flips.
         MutableState rotation = AnimateAsStateKt.animateFloatAsState(((Boolean) expanded.getValue()).booleanValue() ? 90.0F : 0.0F,
               BundleUtils2.tween(300, 6, null), null, null, composerImpl, 48, 28);
         Modifier clipped = PaddingModifier.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), RoundedShapes.rounded(24));
         boolean toggleInvalid = composerImpl.changed(expanded);
         Object toggle = composerImpl.rememberedValue();
         // The click toggle is remembered per state object, so a recreated expanded state gets a
         // fresh toggle that points at it.
         if (toggleInvalid || toggle == empty) {
            toggle = new StateLambdas(expanded, 14);
            composerImpl.updateRememberedValue(toggle);
         }
         Modifier card = FoundationModifiers.background(FoundationModifiers.clickable(clipped, false, null, (Supplier) toggle, 15),
               HexColors.parse("#F5F8FA"), ShapeDefaults.RECTANGLE);
         float arrowSize = 18;
         float iconSize = 20;
         // The 18 and 20 values also serve as the card's symmetric padding. animateContentSize
         // animates the height change when the answer appears or disappears.
         Modifier animated = AnimationModifierKt.animateContentSize(PaddingKt.paddingSymmetric(card, arrowSize, iconSize), BundleUtils2.tween(300, 6, null), 2);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         SetAlias localMap = composerImpl.currentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, animated);
         ComposeNode.Companion.getClass();
         Supplier constructor = NodeSetters.constructor;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         SuspendFunction2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         StateUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
         SuspendFunction2 setLocalMap = NodeSetters.setLocalMap;
         StateUtils.set(localMap, composerImpl, setLocalMap);
         SuspendFunction2 setKeyHash = NodeSetters.setCompositeKeyHash;
         if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            MathHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
         }
         SuspendFunction2 setModifier = NodeSetters.setModifier;
         StateUtils.set(columnModifier, composerImpl, setModifier);
         Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         // Builds a row nested inside the column, with children centered vertically. It is closed
         // by the end(true) after the arrow icon, before the answer is placed in the column.
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
         int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         SetAlias rowLocalMap = composerImpl.currentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         StateUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
         StateUtils.set(rowLocalMap, composerImpl, setLocalMap);
         if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            MathHelper.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
         }
         StateUtils.set(rowMaterialized, composerImpl, setModifier);
         // The icon string is mapped to a drawable resource by PlantIcons.iconResource.
         ImagePainter iconPainter = SmsRetrieverFeatures.painterResource(PlantIcons.iconResource(icon, composerImpl), 0, composerImpl);
         long iconTint = LongHolder.UNSPECIFIED;
         IconKt.Icon(iconPainter, null, PaddingKt.verticalPadding(SizeKt.height(modifierCompanion, iconSize), 0.0F, 1, 1), iconTint, composerImpl, 3504, 0);
         CompositionLocalKey typographyLocal = TypographyKt.LocalTypography;
         TextStyle questionStyle = ((TypographySet) composerImpl.consume(typographyLocal)).bodyMedium;
         if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
         }
         // A weight of 1 with fill lets the question take the row's leftover width, which pushes
         // the arrow to the end. The 2 is start padding that separates it from the icon.
         Modifier questionModifier = PaddingKt.paddingEdges(new LayoutWeightElement(1.0F, true), 2, 0.0F, 0.0F, 0.0F, 14);
         MutableState expandedState = expanded;
         // Shifting right by 3 moves the question's flag pair into Text's first slot. Example: the
         // changed flag 32 becomes 4.
         TextKt.Text(question, questionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, questionStyle, composerImpl, dirty >> 3 & 0xe,
               0, 65532);
         ImagePainter arrowPainter = SmsRetrieverFeatures.painterResource(R.drawable.arrow_right, 6, composerImpl);
         long arrowTint = HexColors.parse("#959FA3");
         Modifier arrowModifier = SizeKt.size(modifierCompanion, arrowSize);
         boolean rotationChanged = composerImpl.changed(rotation);
         Object rotate = composerImpl.rememberedValue();
         // The graphics-layer callback is rebuilt only when the animated state object changes, not
         // on every frame of the animation.
         if (rotationChanged || rotate == empty) {
            rotate = new CallbackDispatcher(rotation, 16);
            composerImpl.updateRememberedValue(rotate);
         }
         IconKt.Icon(arrowPainter, null, GraphicsLayerModifierKt.graphicsLayer(arrowModifier, (Invokable) rotate), arrowTint, composerImpl, 48, 0);
         composerImpl.end(true);
         // The empty replace group in the collapsed branch keeps group positions stable when the
         // answer toggles in and out.
         if ((Boolean) expandedState.getValue()) {
            composerImpl.startReplaceGroup(-222806768);
            TextStyle answerStyle = ((TypographySet) composerImpl.consume(typographyLocal)).bodySmall;
            long answerColor = HexColors.parse("#595959");
            // Shifting right by 6 moves the answer's flag pair into Text's first slot; for
            // example, 256 becomes 4.
            TextKt.Text(answer, PaddingKt.paddingEdges(modifierCompanion, 0.0F, 6, 0.0F, 0.0F, 13), answerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, answerStyle, composerImpl, dirty >> 6 & 0xe | 0x30, 0, 65528);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-222594077);
            composerImpl.end(false);
         }
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }
      RestartScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart block stores the original changed value, not the computed dirty flags.
         scope.block = new QaItemRestart(icon, question, answer, expandedByDefault, changed);
      }
   }

   /**
    * Renders a section of cards from data. changedInstance compares the data by instance, so a new
    * QAData object counts as changed even with equal contents.
    */
   public static final void QAComponent(QAData data, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(53621058);
      int dirty = (composerImpl.changedInstance(data) ? 4 : 2) | changed;
      RestartScope scope;
      QaSectionRestart restart;
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // Nothing to show without items
         if (data.getItems().isEmpty()) {
            scope = composerImpl.endRestartGroup();
            if (scope != null) {
               restart = new QaSectionRestart(data, changed, 0);
               scope.block = restart;
               return;
            }
            return;
         }
         ModifierDefaults modifierCompanion = ModifierDefaults.INSTANCE;
         // The section spans the full width with 16 units of horizontal padding around the header
         // and cards.
         Modifier columnModifier = PaddingKt.horizontalPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16, 0.0F, 2);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         SetAlias localMap = composerImpl.currentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
         ComposeNode.Companion.getClass();
         Supplier constructor = NodeSetters.constructor;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         StateUtils.set(columnPolicy, composerImpl, NodeSetters.setMeasurePolicy);
         StateUtils.set(localMap, composerImpl, NodeSetters.setLocalMap);
         SuspendFunction2 setKeyHash = NodeSetters.setCompositeKeyHash;
         if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            MathHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
         }
         StateUtils.set(materialized, composerImpl, NodeSetters.setModifier);
         String title = data.getTitle();
         // The header is drawn only for a non-null, non-blank title, and the subtitle is passed as
         // it is. A blank title such as "  " leaves the empty replace group instead.
         if (title != null && !StringUtils.isBlank(title)) {
            composerImpl.startReplaceGroup(-1079388437);
            String headerTitle = data.getTitle();
            String subtitle = data.getSubtitle();
            HashUtils2.header(PaddingKt.paddingEdges(modifierCompanion, 0.0F, 0.0F, 0.0F, 8, 7), headerTitle, subtitle, composerImpl, 6, 0);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-1079225718);
            composerImpl.end(false);
         }
         // One composition-local value decides the default expansion for every card in the
         // section.
         boolean expandAnswers = (Boolean) composerImpl.consume(AppLocals.expandAnswers);
         composerImpl.startReplaceGroup(935020059);
         int index = 0;
         for (Object element : data.getItems()) {
            int next = index + 1;
            if (index < 0) {
               CollectionUtil.throwIndexOverflow();
               throw null;
            }
            QAItem item = (QAItem) element;
            // Passing 0 as changed makes each ExpandableQAItem compare its own arguments against
            // the last composition.
            ExpandableQAItem(item.icon, item.question, item.answer, expandAnswers, composerImpl, 0);
            index = next;
         }
         composerImpl.end(false);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }
      scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The same restart type is used as on the early-exit path, with 1 instead of 0 as its last
      // argument.
      restart = new QaSectionRestart(data, changed, 1);
      scope.block = restart;
   }
}
