// Stand-in for ethanhua's skeleton library (com.ethanhua:skeleton, not served by Maven Central):
// shows the placeholder layout inside the bound view (when it is a ViewGroup) until hide().
// Shimmer, colour and duration are kept but not animated.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layoutId;
    private View placeholder;

    ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.layoutId = builder.layoutId;
    }

    @Override
    public void show() {
        if (placeholder == null && layoutId != 0 && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            placeholder = LayoutInflater.from(group.getContext()).inflate(layoutId, group, false);
            // The placeholder is added as an extra child of the bound view, whereas the library
            // swaps the bound view for the skeleton in its parent.
            group.addView(placeholder);
        }
    }

    @Override
    public void hide() {
        if (placeholder != null && view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(placeholder);
        }
        placeholder = null;
    }

    public static class Builder {
        private final View view;
        private int layoutId;
        private boolean shimmer = true;
        private int color;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
