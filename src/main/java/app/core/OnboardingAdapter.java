/*
 * Feeds onboarding pages to a RecyclerView, building each row from the item_welcome_page_new
 * layout with a video, a Compose area and a privacy strip. onCreateViewHolder checks that the
 * layout has its required children and wraps them in a WelcomePageBinding. onBindViewHolder then
 * loads the page's video and Compose content into that binding. Playback starts when a row is
 * attached to the window and stops when it is detached, which also clears the holder's state. Each
 * override branches on mode, and the only constructor sets mode to 1.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import qr.barcode.scanner.anyscan.welcome.WelcomePageClickAction;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter {

    // 1 shows the welcome pages (the language list, once mode 0, is LanguageAdapter).
    public final int mode;
    /**
     * Pages in display order; position i binds items.get(i), and the list is stored as passed.
     */
    public final List items;
    public final Function1 callback;

    /**
     * A null pages list is rejected through checkNotNullParameter; the click action is stored as
     * callback without a null check.
     */
    public OnboardingAdapter(List pages, WelcomePageClickAction welcomePageClickAction) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.items = pages;
        this.callback = welcomePageClickAction;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the row count follows items whatever the mode.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            default: {
                // The cast holds because onCreateViewHolder builds only WelcomePageViewHolder in
                // this branch.
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                WelcomePage page = (WelcomePage) items.get(position);
                Intrinsics.checkNotNullParameter(page, "page");
                WelcomePageBinding binding = holder.binding;
                // The holder's adapter and the position go into WelcomePageContent below; the
                // video URI built next names a raw resource of the package by page.videoRes.
                OnboardingAdapter adapter = holder.adapter;
                ((VideoView) binding.second)
                        .setVideoURI(Uri.parse("android.resource://all.qrcodescanner.barcode.qrcode.scanner/" + page.videoRes));
                // The prepared and completion listeners both get this holder, so playback events
                // act on this row's binding.
                VideoView videoView = (VideoView) binding.second;
                videoView.setOnPreparedListener(new VideoPreparedListener(holder));
                videoView.setOnCompletionListener(new VideoCompletionListener(binding, holder));
                ComposeView composeView = (ComposeView) binding.first;
                WelcomePageContent content = new WelcomePageContent(page, holder, position, adapter);
                // The Compose content is replaced on every bind, so a recycled row shows the newly
                // bound page.
                composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1127832566, true, content));
                // After insets are applied, the privacy strip is set to 0 (VISIBLE) when
                // page.showPrivacy is true and to 4 (INVISIBLE) otherwise, so a hidden strip still
                // keeps its space in the layout.
                ViewUtils.applyInsets((ConstraintLayout) binding.root);
                ((LinearLayout) binding.third).setVisibility(!page.showPrivacy ? 4 : 0);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_page_new, parent, false);
                // missingId is advanced before each lookup, so when a child is absent the
                // exception names the first missing id in the order compose, frame, introView,
                // privacyLayout, privacy_text.
                int missingId = R.id.compose;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose);
                if (composeView != null) {
                    missingId = R.id.frame;
                    // The frame image and privacy text are only checked for presence; the binding
                    // keeps the compose view, the video view and the privacy layout.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.frame) != null) {
                        missingId = R.id.introView;
                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.introView);
                        if (videoView != null) {
                            missingId = R.id.privacyLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.privacyLayout);
                            if (linearLayout != null) {
                                missingId = R.id.privacy_text;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.privacy_text) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // Binding slots: first is the ComposeView, second the
                                    // VideoView and third the privacy LinearLayout, matching the
                                    // casts in onBindViewHolder.
                                    WelcomePageBinding binding = new WelcomePageBinding(root, composeView, videoView, linearLayout, 9);
                                    return new WelcomePageViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 1: {
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                // startPlayback receives the holder's current adapter position.
                holder.startPlayback(holder.getBindingAdapterPosition());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 1: {
                // Detaching stops the video and sets the holder's state to null, so a row scrolled
                // out of view stops playing until it is attached again.
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                holder.getBindingAdapterPosition();
                ((VideoView) holder.binding.second).stopPlayback();
                ((MutableState) holder.state).setValue(null);
                return;
            }
            default:
                return;
        }
    }
}
