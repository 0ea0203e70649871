/*
 * Holds one welcome page's views. videoView is the same object as second, so either name reaches
 * the video.
 */
package app.core;

import android.view.View;

/**
 * Views of one welcome page (res/layout/item_welcome_page_new.xml), bound by OnboardingAdapter:
 * first is the compose view with the page text, second the intro video (also read as videoView),
 * third the privacy block. kind tells which layout the holder was built for (9 = the welcome page);
 * nothing reads it back.
 */
public final class WelcomePageBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View videoView;

    public WelcomePageBinding(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        // Because of this alias, code that uses videoView and code that uses second always see the
        // same view.
        this.videoView = second;
    }
}
