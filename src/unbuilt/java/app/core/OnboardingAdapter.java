package app.core;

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
import androidx.recyclerview.widget.f;
import androidx.recyclerview.widget.n;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingAdapter extends f {

    // 0 lists languages, 1 shows the welcome pages.
    public final int mode;
    public final List items;
    public final Invokable callback;

    public OnboardingAdapter(List pages, WelcomePageClickAction welcomePageClickAction) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.items = pages;
        this.callback = welcomePageClickAction;
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void g(n viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
                LanguageChoice choice = (LanguageChoice) items.get(position);
                Intrinsics.checkNotNullParameter(choice, "languageChoose");
                String title = choice.title;
                ViewBindingHolder binding = holder.binding;
                ((TextView) binding.second).setText(title);
                boolean checked = choice.checked;
                ((RadioButton) binding.first).setChecked(checked);
                View root = (LinearLayout) binding.root;
                OnboardingAdapter adapter = holder.adapter;
                root.setOnClickListener(new IndexedClickListener(7, adapter, holder));
                return;
            }
            default: {
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                WelcomePage page = (WelcomePage) items.get(position);
                Intrinsics.checkNotNullParameter(page, "page");
                WelcomePageBinding binding = holder.binding;
                OnboardingAdapter adapter = holder.adapter;
                ((VideoView) binding.second)
                        .setVideoURI(Uri.parse("android.resource://all.qrcodescanner.barcode.qrcode.scanner/" + page.videoRes));
                VideoView videoView = (VideoView) binding.second;
                videoView.setOnPreparedListener(new VideoPreparedListener(holder));
                videoView.setOnCompletionListener(new VideoCompletionListener(binding, holder));
                ComposeView composeView = (ComposeView) binding.first;
                WelcomePageContent content = new WelcomePageContent(page, holder, position, adapter);
                composeView.setContent(new androidx.compose.runtime.internal.a_2(content, true, 1127832566));
                ViewUtils.applyInsets((ConstraintLayout) binding.root);
                ((LinearLayout) binding.third).setVisibility(!page.showPrivacy ? 4 : 0);
                return;
            }
        }
    }

    @Override
    public final n i(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
                int missingId = R.id.checkBox;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(R.id.checkBox, view);
                if (radioButton != null) {
                    missingId = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(R.id.titleText, view);
                    if (titleText != null) {
                        LinearLayout root = (LinearLayout) view;
                        ViewBindingHolder binding = new ViewBindingHolder(root, radioButton, titleText, 9, false);
                        return new LanguageViewHolder(this, binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_page_new, parent, false);
                int missingId = R.id.compose;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(R.id.compose, view);
                if (composeView != null) {
                    missingId = R.id.frame;
                    if ((ImageView) ViewBindings.findChildViewById(R.id.frame, view) != null) {
                        missingId = R.id.introView;
                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(R.id.introView, view);
                        if (videoView != null) {
                            missingId = R.id.privacyLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.privacyLayout, view);
                            if (linearLayout != null) {
                                missingId = R.id.privacy_text;
                                if ((TextView) ViewBindings.findChildViewById(R.id.privacy_text, view) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    WelcomePageBinding binding = new WelcomePageBinding(root, composeView, videoView, linearLayout, 9);
                                    return new WelcomePageViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void l(n viewHolder) {
        switch (mode) {
            case 1: {
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                holder.startPlayback(holder.b());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void m(n viewHolder) {
        switch (mode) {
            case 1: {
                WelcomePageViewHolder holder = (WelcomePageViewHolder) viewHolder;
                holder.b();
                ((VideoView) holder.binding.second).stopPlayback();
                ((WritableState) holder.state).setValue(null);
                return;
            }
            default:
                return;
        }
    }

    public OnboardingAdapter(ArrayList data, LanguageClickAction languageClickAction) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.callback = languageClickAction;
    }
}
