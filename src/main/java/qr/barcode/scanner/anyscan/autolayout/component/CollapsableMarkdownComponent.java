/*
 * Builds a collapsible card that shows markdown text. The card is inserted into a parent view one
 * slot after the component's index. The markdown body is then shown or hidden with animations.
 * render must run first because it creates the binding, and updateExpandedState returns without
 * doing anything while that binding is null. The collapsed flag given at construction picks the
 * first state shown, and the header row's click listener is handed this component. When the cache
 * file named by the data key is missing or empty, render also starts a write of the data on the IO
 * dispatcher.
 */
package qr.barcode.scanner.anyscan.autolayout.component;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mukesh.MarkdownView;

import java.io.File;

import app.core.MarkdownExpandClickListener;
import app.core.ComponentBinding;
import kotlinx.coroutines.BuildersKt;
import android.util.Log;
import app.core.DividerStyle;
import app.core.EmptyScope;
import app.core.MarkdownStyleCallback;
import app.core.HeightUpdateListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Reflection;
import app.core.RevealAnimation;
import androidx.viewbinding.ViewBindings;
import app.core.VisibilityAnimatorListener;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.extension.AppExtensionsKt;

public final class CollapsableMarkdownComponent {
    /**
     * Null until render finds every required child view; each later step reads the card's views
     * through it.
     */
    public ComponentBinding binding;
    /**
     * The state applied when render first shows the card.
     */
    public boolean collapsed;
    public final MarkdownData data;
    /**
     * The card is inserted at index + 1 in the parent, one position after this index.
     */
    public final int index;
    /**
     * Names the cache file checked in render and is passed to the background writer, so components
     * sharing a key share one file.
     */
    public final String dataKey;

    public CollapsableMarkdownComponent(boolean isCollapsed, MarkdownData data, int index, String componentDataKey) {
        // Only the key is null-checked here; data is used as given.
        Intrinsics.checkNotNullParameter(componentDataKey, "componentDataKey");
        this.collapsed = isCollapsed;
        this.data = data;
        this.index = index;
        this.dataKey = componentDataKey;
    }

    /**
     * Inflates the card without attaching it, collects its child views into a binding, shows the
     * content and inserts the card into the parent. Also queues the cache write and adds a
     * divider.
     */
    public final void render(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with no parent so the root can be inserted later at a chosen position rather
        // than appended.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_component_dynamic, null, false);
        // Tracks which id is being looked up, so if a lookup fails the exception names the first
        // missing view.
        int missingId = R.id.action;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.action);
        if (imageView != null) {
            missingId = pixie.remote.push.R.id.content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.content);
            if (linearLayout != null) {
                missingId = R.id.markdown;
                MarkdownView markdownView = (MarkdownView) ViewBindings.findChildViewById(view, R.id.markdown);
                if (markdownView != null) {
                    missingId = R.id.topLayout;
                    LinearLayout linearLayout_2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topLayout);
                    if (linearLayout_2 != null) {
                        missingId = R.id.tv_learn_more;
                        // This view is only required to exist; it is not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_learn_more) != null) {
                            this.binding = new ComponentBinding((LinearLayout) view, imageView, linearLayout, markdownView, linearLayout_2);
                            // Runs after the binding is assigned; called any earlier, it would
                            // return at once and the first state would never be drawn.
                            updateExpandedState(collapsed);
                            ComponentBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) binding.topLayout).setOnClickListener(new MarkdownExpandClickListener(this));
                            ComponentBinding binding_2 = this.binding;
                            if (binding_2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MarkdownView markdown = (MarkdownView) binding_2.markdown;
                            MarkdownData data = this.data;
                            markdown.b(data.getContent(), new MarkdownStyleCallback());
                            ComponentBinding binding_3 = this.binding;
                            if (binding_3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View root = (LinearLayout) binding_3.root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            // Example: index 2 gives position 3; a parent with only 2 children
                            // fails the check, so the card is logged and not added. The divider,
                            // cache and tag steps below still run in that case.
                            int insertIndex = this.index + 1;
                            if (insertIndex > viewGroup.getChildCount()) {
                                Log.e("CollapsableMarkdown", "addView failed. Has " + viewGroup.getChildCount()
                                        + " children but index is " + insertIndex);
                            } else {
                                // The card starts transparent and flattened against its top edge
                                // so the posted reveal can grow it downward.
                                root.setAlpha(0.0f);
                                root.setScaleY(0.0f);
                                root.setPivotY(0.0f);
                                // A position below zero, reached when index is below -1, appends
                                // the card at the end instead.
                                if (insertIndex >= 0) {
                                    viewGroup.addView(root, insertIndex);
                                } else {
                                    viewGroup.addView(root);
                                }
                                // Posting defers the reveal to the parent's message queue, so it
                                // starts after addView returns.
                                viewGroup.post(new RevealAnimation(0, root));
                            }
                            File file = AppExtensionsKt.cacheFile(dataKey);
                            // Start loading in the background when the data file is missing or empty
                            if (!file.exists() || file.length() <= 0L) {
                                // The body is written to the data file, so the next render finds it cached.
                                BuildersKt.launch(EmptyScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                        (scope, continuation) -> {
                                            MarkdownFileWriterKt.saveMarkdownContent(dataKey, data);
                                            return Unit.INSTANCE;
                                        });
                            }
                            // Renders a divider inside this card's own root rather than in the
                            // parent.
                            DividerComponent divider_2 = new DividerComponent(null, new DividerStyle(0.0f, 0.0f));
                            ComponentBinding binding_4 = this.binding;
                            if (binding_4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout_4 = (LinearLayout) binding_4.root;
                            Intrinsics.checkNotNullExpressionValue(linearLayout_4, "getRoot(...)");
                            divider_2.render(linearLayout_4);
                            ComponentBinding binding_5 = this.binding;
                            if (binding_5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) binding_5.root).setTag(Reflection.getOrCreateKotlinClass(CollapsableMarkdownComponent.class).getSimpleName());
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; missingId holds that view's
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Collapsing animates the body's height to zero; expanding makes it visible again and posts a
     * reveal. Either way the arrow and background are updated to match.
     */
    public final void updateExpandedState(boolean isCollapsed) {
        ComponentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        View markdownView = (MarkdownView) binding.markdown;

        if (isCollapsed) {
            // Visibility 0 is View.VISIBLE. An already hidden body is not animated again, but the
            // arrow and background below still change.
            if (markdownView.getVisibility() == 0) {
                // Example: a measured height of 240 px shrinks to 0 over 300 ms, easing out.
                ValueAnimator animator = ValueAnimator.ofInt(markdownView.getMeasuredHeight(), 0);
                animator.addUpdateListener(new HeightUpdateListener(0, markdownView));
                animator.setDuration(300L);
                animator.setInterpolator(new DecelerateInterpolator(1.5f));
                animator.addListener(new VisibilityAnimatorListener(0, markdownView));
                animator.start();
            }
        } else {
            // The body is made visible but transparent with zero scale, and a layout is requested.
            // The posted reveal then grows it from its top edge.
            markdownView.setVisibility(0);
            markdownView.setAlpha(0.0f);
            markdownView.setScaleY(0.0f);
            markdownView.setPivotY(0.0f);
            markdownView.requestLayout();
            markdownView.post(new RevealAnimation(1, markdownView));
        }

        ComponentBinding binding_2 = this.binding;
        if (binding_2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding_2.action).setRotation(isCollapsed ? 0.0f : 90.0f);

        ComponentBinding binding_3 = this.binding;
        if (binding_3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((LinearLayout) binding_3.content).setBackgroundResource(isCollapsed ? R.drawable.bg_dynamic_component_collapsed
                : R.drawable.bg_dynamic_component_expanded);
    }
}
