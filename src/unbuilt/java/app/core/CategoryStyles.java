/*
 * Draws a category card into the composer. It first resolves the card's image string to a
 * ProCategory constant, then looks up that constant's CategoryStyle in the static map. It then
 * emits nested layout nodes: an outer column, a clipped box holding a coloured text column and an
 * icon box, and a divider after them. Every start call must be matched by an end call. The restart
 * scope set at the end replays the card with the same arguments. If the category has no style, an
 * error is reported and the group ends early without drawing.
 */
package app.core;

import java.util.Map;

import kotlin.Pair;

import qr.barcode.scanner.anyscan.autolayout.compose.component.QaComposables;
import qr.barcode.scanner.anyscan.autolayout.data.CardData;
import qr.barcode.scanner.anyscan.autolayout.widget.ProCategory;

public abstract class CategoryStyles {
  /**
   * Built once in the static block with three entries and cast to Map at each read, keyed by
   * ProCategory with CategoryStyle values.
   */
  public static final Object categoryStyles;

  /**
   * The incoming flags i are OR-ed into dirty and also handed to each restart lambda, so a replay
   * gets the same inputs.
   */
  public static final void CategoryCard(final CardData cardData, UiComposer composer, final int i) {
    UiComposerImpl composerImpl2;
    UiComposerImpl composerImpl = (UiComposerImpl) composer;
    // Every path must reach an endGroup for this group; the missing-style branch calls endGroup
    // itself before returning for that reason.
    composerImpl.startGroup(1561188642);

    // 4 marks cardData as changed and 2 as unchanged; e.g. unchanged data with i = 0 gives dirty =
    // 2, so (dirty & 3) == 2 and the second argument to shouldExecute is false.
    int dirty = (composerImpl.hasChanged(cardData) ? 4 : 2) | i;

    if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      String image = cardData.getImage();
      ProCategory proCategory = null;
      // A null or blank image goes to the else branch and takes the first enum constant directly.
      if (image != null && !StringUtils.isBlank(image)) {
        var values = ProCategory.values();
        int length = values.length;
        int index = 0;
        // Case-insensitive lookup by name, falling back to the first category.
        while (true) {
          // Reached only after every constant was checked without a match, so proCategory is still
          // null and values()[0] is used; e.g. an image naming no constant resolves to the first
          // declared category.
          if (index >= length) {
            if (proCategory == null) {
              proCategory = (ProCategory) ArrayUtils.firstOrNull(values);
              if (proCategory == null) {
                // Only reachable when ProCategory declares no constants at all.
                throw new IllegalStateException(HashUtils.concat3("Enum ", ClassRefs.of(ProCategory.class).typeName(), " is empty"));
              }
            }
            break;
          } else {
            var value = values[index];
            String name = ((ProCategory) values[index]).name();
            boolean matches = JsonUtils.textEquals(name, image, true);

            if (matches) {
              proCategory = value;
              break;
            }
            index++;
          }
        }
      } else {
        proCategory = (ProCategory) ArrayUtils.firstOrNull(ProCategory.values());
        if (proCategory == null) {
          throw new IllegalStateException(HashUtils.concat3("Enum ", ClassRefs.of(ProCategory.class).typeName(), " is empty"));
        }
      }

      Object styles = categoryStyles;
      // A category that is not one of the three keys put in the static block gives null here.
      Object style = ((Map) styles).get(proCategory);
      if (style == null) {
        ErrorLog.report(HashUtils.concat("No style found for ", proCategory.name()));
        // Closes the group early and registers a restart built with 0 (the normal exit uses 1), so
        // the card can recompose later while nothing is drawn now.
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
          scope.restart = new ActorListProvider_4(cardData, i, 0);
          return;
        }
        return;
      }

      // The value 16 is passed both to the leading spacer's modifier and to the outer column's
      // modifier.
      float f = 16;
      ModifierDefaults modifier = ModifierDefaults.base;
      Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.j(modifier, f));
      UiModifier padding = androidx.compose.foundation.layout.c.l(modifier, f, 0.0F, 2);
      VerticalArrangement arrangement = Arrangements.top;
      HorizontalAlign horizontalAlign = Alignments.start;
      // Each layout node below repeats one sequence: measure policy, compoundHash, current locals,
      // materialized modifier, startNode, create or reuse, then set policy, locals, hash and
      // modifier. Each node is closed later by an endNodeGroup.
      ColumnPolicy columnPolicy = ColumnPolicies.create(arrangement, horizontalAlign, composerImpl, 0);
      int hash = Long.hashCode(composerImpl.compoundHash);
      composerImpl2 = composerImpl;
      LocalsMap locals = composerImpl2.currentLocals();
      UiModifier materialized = androidx.compose.ui.b_2.c(composerImpl2, padding);
      UiNodeFactory.companion.getClass();
      Action0 supplier = androidx.compose.ui.node.d.b;
      composerImpl2.startNode();
      // inserting selects between creating a fresh node from the supplier and reusing the node
      // already at this position.
      if (composerImpl2.inserting) {
        composerImpl2.createNode(supplier);
      } else {
        composerImpl2.reuseNode();
      }
      NodeUpdater.set(columnPolicy, composerImpl2, androidx.compose.ui.node.d.f);
      NodeUpdater.set(locals, composerImpl2, androidx.compose.ui.node.d.e);
      Action2 supplier2 = androidx.compose.ui.node.d.g;
      // The compound hash is stored again only when inserting or when the remembered value
      // differs, so an unchanged position skips that update.
      if (composerImpl2.inserting || !NullChecks.areEqual(composerImpl2.rememberedValue(), hash)) {
        MathHelper.updateHash(hash, composerImpl2, hash, supplier2);
      }
      NodeUpdater.set(materialized, composerImpl2, androidx.compose.ui.node.d.d);

      float f2 = 24;
      // Clips the box to RoundedShapes.of(24); the inner card reuses the same 24 shape so both
      // corners match.
      UiModifier rounded = ModifierOps.clip(modifier, RoundedShapes.of(f2));
      BoxAlign biasAlignment = Alignments.topStart;
      LayoutPolicy boxPolicy = LayoutDrawer.boxPolicy(biasAlignment, false);
      int hash2 = Long.hashCode(composerImpl2.compoundHash);
      LocalsMap locals2 = composerImpl2.currentLocals();
      UiModifier materialized2 = androidx.compose.ui.b_2.c(composerImpl2, rounded);
      composerImpl2.startNode();
      if (composerImpl2.inserting) {
        composerImpl2.createNode(supplier);
      } else {
        composerImpl2.reuseNode();
      }
      NodeUpdater.set(boxPolicy, composerImpl2, androidx.compose.ui.node.d.f);
      NodeUpdater.set(locals2, composerImpl2, androidx.compose.ui.node.d.e);
      if (composerImpl2.inserting || !NullChecks.areEqual(composerImpl2.rememberedValue(), hash2)) {
        MathHelper.updateHash(hash2, composerImpl2, hash2, supplier2);
      }
      NodeUpdater.set(materialized2, composerImpl2, androidx.compose.ui.node.d.d);

      // The inner card's modifier is built with the constants 1.0, 122 and 7 and then clipped to
      // the same rounded shape as its parent box.
      UiModifier cardShape = ModifierOps.clip(androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.c(modifier,
              1.0F), 122, 0.0F, 2), 0.0F, 7, 0.0F, 0.0F, 13), RoundedShapes.of(f2));
      Object backgroundStyle = ((Map) styles).get(proCategory);
      // The null case was already handled above, so this check only guards the cast to
      // CategoryStyle.
      NullChecks.checkNotNull(backgroundStyle);
      // The hex string backgroundColor is parsed into a color value and applied with a rectangle
      // shape inside the already clipped card.
      UiModifier background = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(cardShape,
              ColorParser.parse(((CategoryStyle) backgroundStyle).backgroundColor), RectShape.shape), 18, 20);
      BoxAlign contentAlign = Alignments.contentAlign;
      androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
      UiModifier aligned = boxScope.a(background, contentAlign);
      ColumnPolicy columnPolicy2 = ColumnPolicies.create(arrangement, horizontalAlign, composerImpl2, 0);
      int hash3 = Long.hashCode(composerImpl2.compoundHash);
      LocalsMap locals3 = composerImpl2.currentLocals();
      UiModifier materialized3 = androidx.compose.ui.b_2.c(composerImpl2, aligned);
      composerImpl2.startNode();
      if (composerImpl2.inserting) {
        composerImpl2.createNode(supplier);
      } else {
        composerImpl2.reuseNode();
      }
      NodeUpdater.set(columnPolicy2, composerImpl2, androidx.compose.ui.node.d.f);
      NodeUpdater.set(locals3, composerImpl2, androidx.compose.ui.node.d.e);
      if (composerImpl2.inserting || !NullChecks.areEqual(composerImpl2.rememberedValue(), hash3)) {
        MathHelper.updateHash(hash3, composerImpl2, hash3, supplier2);
      }
      NodeUpdater.set(materialized3, composerImpl2, androidx.compose.ui.node.d.d);

      String title = cardData.getTitle();
      LocalKey typographyKey = androidx.compose.material3.e0.a;
      // The title uses the titleText style read from the composition local under typographyKey,
      // and the colour parsed from the style's titleColor.
      TypeStyle textStyle = ((TypeScale) composerImpl2.readLocal(typographyKey)).titleText;
      Object titleStyle = ((Map) styles).get(proCategory);
      NullChecks.checkNotNull(titleStyle);
      androidx.compose.material3.d0.b(title, null, ColorParser.parse(((CategoryStyle) titleStyle).titleColor), 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, textStyle, composerImpl2, 0, 0, 65530);
      Spacers.spacer(composerImpl2, androidx.compose.foundation.layout.d.d(modifier, 8));
      String content = cardData.getContent();
      // The body text uses bodyText from the same typography local and the colour parsed from
      // contentColor.
      TypeStyle textStyle2 = ((TypeScale) composerImpl2.readLocal(typographyKey)).bodyText;
      Object contentStyle = ((Map) styles).get(proCategory);
      NullChecks.checkNotNull(contentStyle);
      long contentColor = ColorParser.parse(((CategoryStyle) contentStyle).contentColor);
      // The constant in this modifier becomes 90 when the raw image equals "stone" in a
      // case-insensitive compare, and 80 otherwise; e.g. "STONE" also yields 90.
      androidx.compose.material3.d0.b(content,
              androidx.compose.foundation.layout.c.n(modifier, 0.0F, 0.0F, JsonUtils.textEquals(cardData.getImage(), "stone", true) ? 90 : 80,
              0.0F, 11), contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl2, 0, 0, 65528);
      // Closes the inner text column; the icon box that follows is its sibling inside the clipped
      // box.
      composerImpl2.endNodeGroup(true);

      UiModifier iconAligned = boxScope.a(modifier, Alignments.iconAlign);
      LayoutPolicy boxPolicy2 = LayoutDrawer.boxPolicy(biasAlignment, false);
      int hash4 = Long.hashCode(composerImpl2.compoundHash);
      LocalsMap locals4 = composerImpl2.currentLocals();
      UiModifier materialized4 = androidx.compose.ui.b_2.c(composerImpl2, iconAligned);
      composerImpl2.startNode();
      if (composerImpl2.inserting) {
        composerImpl2.createNode(supplier);
      } else {
        composerImpl2.reuseNode();
      }
      NodeUpdater.set(boxPolicy2, composerImpl2, androidx.compose.ui.node.d.f);
      NodeUpdater.set(locals4, composerImpl2, androidx.compose.ui.node.d.e);
      if (composerImpl2.inserting || !NullChecks.areEqual(composerImpl2.rememberedValue(), hash4)) {
        MathHelper.updateHash(hash4, composerImpl2, hash4, supplier2);
      }
      NodeUpdater.set(materialized4, composerImpl2, androidx.compose.ui.node.d.d);
      Object iconStyle = ((Map) styles).get(proCategory);
      NullChecks.checkNotNull(iconStyle);
      // The icon painter is loaded from the style's iconRes; the content description is the fixed
      // string "Plant" for every category.
      PainterImage.draw(SmsRetrieverFeatures.load(((CategoryStyle) iconStyle).iconRes, 0, composerImpl2), "Plant", androidx.compose.foundation.layout.d.p(modifier), null, null, 0.0F,
              null, composerImpl2, 432, 120);
      composerImpl2.endNodeGroup(true);
      // This closes the clipped box, so the divider below is emitted inside the outer column,
      // which the next endNodeGroup closes.
      composerImpl2.endNodeGroup(true);
      QaComposables.DividerComponent(null, null, composerImpl2, 0, 7);
      composerImpl2.endNodeGroup(true);
    } else {
      composerImpl2 = composerImpl;
      // When shouldExecute returns false, the whole card's group is skipped and no node is
      // touched.
      composerImpl2.skipGroup();
    }
    RestartScope endScope = composerImpl2.endGroup();
    if (endScope != null) {
      // The restart replays CategoryCard with the same cardData and flags on a later
      // recomposition.
      endScope.restart = new ActorListProvider_4(cardData, i, 1);
    }
  }
  static {
      // Holds one entry each for Stone, Animal and Plant. Each CategoryStyle gets an icon resource
      // id and three hex colour strings. Any ProCategory without an entry falls into the "No style
      // found" branch.
      categoryStyles = kotlin.collections.b_2.n(new Pair[] {
              new Pair<>(ProCategory.Stone, new CategoryStyle(2131231829, "#9014AF", "#A360B3", "#F4DEF6")),
              new Pair<>(ProCategory.Animal, new CategoryStyle(2131230925, "#AF6914", "#B38B60", "#F6EADE")),
              new Pair<>(ProCategory.Plant, new CategoryStyle(2131231655, "#076348", "#638C7A", "#DEF6EF"))
      });
  }
}
