/*
 * Combines a clock that returns elapsed realtime in nanoseconds with two Compose UI functions.
 * iconTextList lays out a column spaced by 6 and emits an iconTextRow for each pair, passing the
 * pair's two int values as icon and text resource ids with the shared background. iconTextRow
 * draws a rounded-clip row holding an image and a grey 24 sp text from those resources. Both
 * functions register a restart lambda carrying their current arguments so the composer can run
 * them again.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;

import kotlin.Pair;

public final class MonotonicClock {
  /**
   * Marked volatile so a new value written by one thread is seen by readers on others.
   */
  public static volatile SharedRef current;
  public static final ObjectPool pool1 = new ObjectPool(14);
  public static final ObjectPool pool2 = new ObjectPool(14);
  public static final ObjectPool pool3 = new ObjectPool(14);
  public static final ObjectPool pool4 = new ObjectPool(14);
  public static final ObjectPool pool5 = new ObjectPool(14);
  /**
   * Selects the time source that now uses.
   */
  public final int variant;

  public MonotonicClock(int variant) {
    this.variant = variant;
  }

  public static final void iconTextList(
      float spacing, int changed, long background, Composer composer, UiModifier modifier, Pair[] pairs) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.Y(-1739265176);
    composerImpl.U(-691554038, pairs.length);
    int dirty = changed | 0xc06 | (composerImpl.d(pairs.length) ? 32 : 0);
    for (Pair pair : pairs) {
      dirty |= composerImpl.f(pair) ? 32 : 0;
    }
    composerImpl.p(false);
    if ((dirty & 0x70) == 0) {
      dirty |= 0x10;
    }
    UiModifier usedModifier;
    if (composerImpl.N(dirty & 1, (dirty & 0x493) != 1170)) {
      // The spacing argument is replaced by 6, and that 6 is what the restart lambda below
      // receives.
      spacing = 6;
      // Two parallel int arrays are built in pair order, from the values read by c() for icons and
      // by d() for texts.
      ArrayList iconList = new ArrayList<>(pairs.length);
      for (Pair pair : pairs) {
        iconList.add(Integer.valueOf(((Number) pair.c()).intValue()));
      }
      int[] icons = kotlin.collections.a_2.U(iconList);
      ArrayList textList = new ArrayList<>(pairs.length);
      for (Pair pair : pairs) {
        textList.add(Integer.valueOf(((Number) pair.d()).intValue()));
      }
      int[] texts = kotlin.collections.a_2.U(textList);
      ColumnPolicy columnPolicy =
          ColumnPolicies.create(Arrangements.spacedBy(spacing), Alignments.columnAlign, composerImpl, 0);
      int keyHash = Long.hashCode(composerImpl.T);
      LocalsMap locals = composerImpl.l();
      EmptyUiModifier emptyModifier = EmptyUiModifier.INSTANCE;
      UiModifier materialized = androidx.compose.ui.b_2.c(composerImpl, emptyModifier);
      UiNodeFactory.INSTANCE.getClass();
      Supplier constructor = androidx.compose.ui.node.d.b;
      composerImpl.a0();
      if (composerImpl.S) {
        composerImpl.k(constructor);
      } else {
        composerImpl.k0();
      }
      StateUtils.setIfChanged(columnPolicy, composerImpl, androidx.compose.ui.node.d.f);
      StateUtils.setIfChanged(locals, composerImpl, androidx.compose.ui.node.d.e);
      SuspendFunction2 keyHashSetter = androidx.compose.ui.node.d.g;
      if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), keyHash)) {
        CompositionHelpers.setKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
      }
      StateUtils.setIfChanged(materialized, composerImpl, androidx.compose.ui.node.d.d);
      composerImpl.W(-706540787);
      int index = 0;
      for (int icon : icons) {
        int nextIndex = index + 1;
        Integer text;
        // Both arrays are filled from the same pairs, so their lengths match and the index is in
        // range for each icon.
        if (index >= 0 && index < texts.length) {
          text = texts[index];
        } else {
          text = null;
        }
        // Rows are only emitted for icons that have a matching text entry.
        if (text != null) {
          composerImpl.W(1824279330);
          // With 384 as changed, the 0x180 bits are set and the 6 and 0x30 bits are clear, so
          // iconTextRow checks the icon and text ids but takes background as given.
          iconTextRow(icon, text, 384, background, composerImpl, null);
          composerImpl.p(false);
        } else {
          composerImpl.W(1824473452);
          composerImpl.p(false);
        }
        index = nextIndex;
      }
      composerImpl.p(false);
      composerImpl.p(true);
      usedModifier = emptyModifier;
    } else {
      composerImpl.Q();
      usedModifier = modifier;
    }
    RestartScope scope = composerImpl.r();
    if (scope != null) {
      // The lambda keeps the current arguments, including the replaced modifier and spacing, so a
      // rerun repeats this call.
      scope.updateBlock = new ListRestartLambda(usedModifier, pairs, background, spacing, changed, 0);
    }
  }

  public static final void iconTextRow(
      int iconRes, int textRes, int changed, long background, Composer composer, UiModifier modifier) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.Y(-1459232742);
    int dirty;
    // With bits 6 clear, dirty gains 4 or 2 from d(iconRes); with bits 0x30 clear, it gains 32 or
    // 16 from d(textRes).
    if ((changed & 6) == 0) {
      dirty = (composerImpl.d(iconRes) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composerImpl.d(textRes) ? 32 : 16;
    }
    int dirtyAll =
        ((changed & 0x180) == 0 ? dirty | (composerImpl.e(background) ? 256 : 128) : dirty) | 0xc00;
    UiModifier usedModifier;
    if (composerImpl.N(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
      // This branch swaps the incoming modifier for the empty one, and that empty modifier is what
      // the restart lambda keeps.
      usedModifier = EmptyUiModifier.INSTANCE;
      // The row modifier starts from the empty modifier, is clipped with RoundedShapes.of(16) and
      // is combined with background and a rectangle shape.
      UiModifier rowModifier =
          androidx.compose.foundation.d.b(
              Clipping.clip(
                  androidx.compose.foundation.layout.d.d(
                      androidx.compose.foundation.layout.d.c(usedModifier, 1.0F), 90),
                  RoundedShapes.of(16)),
              background,
              BasicShapes.rectangle);
      VerticalAlignment rowAlign = Alignments.rowAlign;
      RowPolicy rowPolicy = RowPolicies.create(Arrangements.start, rowAlign, composerImpl, 48);
      int keyHash = Long.hashCode(composerImpl.T);
      LocalsMap locals = composerImpl.l();
      UiModifier materialized = androidx.compose.ui.b_2.c(composerImpl, rowModifier);
      UiNodeFactory.INSTANCE.getClass();
      Supplier constructor = androidx.compose.ui.node.d.b;
      composerImpl.a0();
      if (composerImpl.S) {
        composerImpl.k(constructor);
      } else {
        composerImpl.k0();
      }
      StateUtils.setIfChanged(rowPolicy, composerImpl, androidx.compose.ui.node.d.f);
      StateUtils.setIfChanged(locals, composerImpl, androidx.compose.ui.node.d.e);
      SuspendFunction2 keyHashSetter = androidx.compose.ui.node.d.g;
      if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), keyHash)) {
        CompositionHelpers.setKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
      }
      StateUtils.setIfChanged(materialized, composerImpl, androidx.compose.ui.node.d.d);
      // The image gets the painter loaded from iconRes and the string of textRes as its second
      // argument.
      ImageViews.image(
          PainterResources.load(iconRes, dirtyAll & 0xe, composerImpl),
          StringResources.get(textRes, composerImpl),
          androidx.compose.foundation.layout.d.m(
              androidx.compose.foundation.layout.d.b(usedModifier, 1.0F), 100),
          null,
          Alignments.imageAlign,
          0.0F,
          null,
          composerImpl,
          24960,
          104);
      String text = StringResources.get(textRes, composerImpl);
      TextStyleSpec style =
          ((TypographySet) composerImpl.j(androidx.compose.material3.e0.a)).textStyle;
      long fontSize = TextUnits.sp(24);
      // The text uses 24 sp, a colour parsed from "#595959", and the values 6, 21, 18 and 21
      // applied to the modifier.
      long textColor = Colors.parse("#595959");
      float verticalPadding = 21;
      androidx.compose.material3.d0.b(
          text,
          androidx.compose.foundation.layout.c.m(usedModifier, 6, verticalPadding, 18, verticalPadding),
          textColor, 0L, null, null, null, 0L, null, null, fontSize, 0, false, 0, 0, null, style,
          composerImpl, 0, 6, 64504);
      composerImpl.p(true);
    } else {
      composerImpl.Q();
      usedModifier = modifier;
    }
    RestartScope scope = composerImpl.r();
    if (scope != null) {
      scope.updateBlock = new RowRestartLambda(iconRes, textRes, background, usedModifier, changed, 0);
    }
  }

  public final long now() {
    // Variant 0 reads nanoseconds directly; others convert the millisecond clock.
    switch (this.variant) {
      case 0:
        return SystemClock.elapsedRealtimeNanos();
      default:
        // Both branches return nanoseconds; for example elapsedRealtime of 1,500 ms gives
        // 1,500,000,000.
        return SystemClock.elapsedRealtime() * 1000000;
    }
  }
}
