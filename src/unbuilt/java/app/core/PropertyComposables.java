/*
 * Renders a padded column of property cards in Compose and also declares abstract update hooks for
 * future state. PropertyList lays out a column with 16 as its side padding. For each property it
 * first asks the invokable for custom content. A non-null result is a composable that replaces the
 * default; otherwise PropertyItem draws a card whose colour pair follows the property's style.
 * PropertyItem resolves its PropertyTypeViewModel from the current ViewModelStoreOwner unless a
 * skipped pass keeps the one it was given. Both functions store a restart block that holds their
 * arguments.
 */
package app.core;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import qr.barcode.scanner.anyscan.autolayout.compose.component.PropertyStyle;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyListData;

public abstract class PropertyComposables {
    public static final void PropertyList(PropertyListData data, final Invokable invokable, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        int i2;
        ComposerImpl c = (ComposerImpl) composer;
        c.Y(-1985521260);
        // When these bits of i are clear, the result of c.h(data) picks 4 or 2 to merge into i2;
        // invokable is handled the same way with 32 or 16.
        if ((i & 6) == 0) {
            i2 = (c.h(data) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= c.h(invokable) ? 32 : 16;
        }
        // The second argument depends on i2 & 19: for example, i2 = 18 gives false and i2 = 20
        // gives 16, so true.
        if (c.N(i2 & 1, (i2 & 19) != 18)) {
            // The same 16 is passed as the first and third padding arguments, with 0 for the
            // second and fourth.
            float padding = 16;
            Modifier modifier = androidx.compose.foundation.layout.c.n(ModifierDefaults.INSTANCE, padding, 0.0f, padding, 0.0f, 10);
            LayoutPolicy policy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, c, 0);
            int hashCode = Long.hashCode(c.T);
            SetAlias localMap = c.l();
            Modifier composedModifier = androidx.compose.ui.b_2.c(c, modifier);
            NodeOperations.COMPANION.getClass();
            Supplier factory = androidx.compose.ui.node.d.b;
            c.a0();
            if (c.S) {
                c.k(factory);
            } else {
                c.k0();
            }
            StateUtils.setIfChanged(policy, c, androidx.compose.ui.node.d.f);
            StateUtils.setIfChanged(localMap, c, androidx.compose.ui.node.d.e);
            SuspendFunction2 setHash = androidx.compose.ui.node.d.g;
            // The hash is written when c.S is set or when the value from c.K() differs from
            // hashCode, so an unchanged hash is not written again.
            if (c.S || !Intrinsics.areEqual(c.K(), Integer.valueOf(hashCode))) {
                MathHelper.updateHash(hashCode, c, hashCode, setHash);
            }
            StateUtils.setIfChanged(composedModifier, c, androidx.compose.ui.node.d.d);
            c.W(-1629266445);
            for (PropertyData propertyData : (List<PropertyData>) data.getProperties()) {
                // invokable is called twice for each property, once for this null test and once to
                // fetch the content; if the second call returns null, nothing is drawn for that
                // property.
                if (invokable.invoke(propertyData) != null) {
                    c.W(1996129810);
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) invokable.invoke(propertyData);
                    if (suspendFunction2 == null) {
                        c.W(1996129809);
                    } else {
                        c.W(-74156048);
                        suspendFunction2.invoke(c, 0);
                    }
                    c.p(false);
                    c.p(false);
                } else {
                    c.W(-74155007);
                    EnumEntryList entries = PropertyStyle.ENTRIES;
                    // When y yields null for this style value, NORMAL is used instead.
                    PropertyStyle propertyStyle = (PropertyStyle) kotlin.collections.a_2.y(propertyData.style, entries);
                    if (propertyStyle == null) {
                        propertyStyle = PropertyStyle.NORMAL;
                    }
                    PropertyItem(propertyData, propertyStyle, null, c, 0);
                    c.p(false);
                }
            }
            c.p(false);
            c.p(true);
        } else {
            c.Q();
        }
        RestartScope r = c.r();
        if (r != null) {
            // The restart block captures data, invokable and i so that the list can be run again
            // with the same inputs.
            r.block = new RestartBlock(data, invokable, i, 9);
        }
    }

    public static final void PropertyItem(final PropertyData viewData, final PropertyStyle defaultStyle, final PropertyTypeViewModel initialPropertyTypeViewModel, Composer composer, final int i) {
        Pair pair;
        ComposerImpl c = (ComposerImpl) composer;
        c.Y(519380369);
        // i3 always includes 128. In the test below, i3 & 147 decides the flag: i3 = 146 gives
        // false, while 148 gives 144, so true.
        int i3 = i | (c.f(viewData) ? 4 : 2) | (c.d(defaultStyle.ordinal()) ? 32 : 16) | 128;
        PropertyTypeViewModel viewModel;
        if (c.N(i3 & 1, (i3 & 147) != 146)) {
            c.S();
            // When bit 1 of i is set and c.x() returns false, the given view model is kept;
            // otherwise it is looked up from the store owner.
            if ((i & 1) != 0 && !c.x()) {
                c.Q();
                viewModel = initialPropertyTypeViewModel;
            } else {
                StoreOwner owner = LocalStoreOwner.current(c);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that supply extras pass them to the lookup; any other owner uses
                // EmptyExtras.
                ViewModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).getExtras() : EmptyExtras.INSTANCE;
                viewModel = (PropertyTypeViewModel) ViewModelLookup.get(ClassRefs.of(PropertyTypeViewModel.class), owner, extras, c);
            }
            c.q();
            int ordinal = defaultStyle.ordinal();
            // Ordinals 0 and 1 each map to a container colour and a content colour; any other
            // PropertyStyle ordinal throws NoWhenBranchMatchedException.
            if (ordinal == 0) {
                pair = new Pair(new LongHolder(ColorParser.parse("#F5F8FA")), new LongHolder(ColorParser.parse("#959FA3")));
            } else if (ordinal == 1) {
                pair = new Pair(new LongHolder(ColorParser.parse("#FFF2F2")), new LongHolder(ColorParser.parse("#C04633")));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            long containerColor = ((LongHolder) pair.a()).value;
            long contentColor = ((LongHolder) pair.b()).value;
            // The container colour styles the card itself, while the content colour is handed to
            // PropertyContent together with the data and the view model.
            androidx.compose.material3.b_2.b(androidx.compose.foundation.d.b(PaddingModifier.apply(androidx.compose.foundation.layout.c.n(ModifierDefaults.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13), RoundedShapes.of(24)), LongHolder.DEFAULT_BACKGROUND, DefaultShape.INSTANCE), null, CardStyles.colors(containerColor, c, 0), CardStyles.elevation(62, 4), null, ComposableLambdas.remember(194320991, new PropertyContent(viewData, viewModel, contentColor), c), c, 196608, 18);
        } else {
            c.Q();
            // On a skipped pass the given view model is stored in the restart block unchanged.
            viewModel = initialPropertyTypeViewModel;
        }
        RestartScope r = c.r();
        if (r != null) {
            r.block = new ComposeLambda(i, 9, viewData, defaultStyle, viewModel);
        }
    }

    /**
     * Abstract hooks that subclasses implement to update state, tail and waiter links of future
     * state and waiter nodes.
     */
    public abstract boolean casNext(FutureState state, WaiterNode expect, WaiterNode update);

    public abstract boolean casState(FutureState state, Object expect, Object update);

    public abstract boolean casTail(FutureState state, ListenerNode expect, ListenerNode update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setWaiter(WaiterNode waiter, Thread thread);
}
