/*
 * Binds the visual-stories screen layout: a ConstraintLayout root holding a ViewPager2 for the
 * stories, back, continue and close icons, progress views, tour and container layouts, and a
 * guideline. The inflate overloads build the view tree from the layout resource and then call
 * bind. bind looks up each required child in a fixed order and throws on the first one missing.
 * Callers can either inflate fresh views or bind an existing root, and both paths end in the same
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;

public final class VisualStoriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout storiesContainer;

    @NonNull
    public final ConstraintLayout storiesTour;

    @NonNull
    public final FrameLayout dashedLine;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView continueIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not a separate child. bind sets it to the root view itself, so when built through bind it is
     * the same object as root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView btnClose;

    public VisualStoriesBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout storiesContainer,
            @NonNull final ConstraintLayout storiesTour,
            @NonNull final FrameLayout dashedLine,
            @NonNull final FrameLayout rootFrame,
            @NonNull final Guideline guideline,
            @NonNull final AppCompatImageView backIcon,
            @NonNull final AppCompatImageView continueIcon,
            @NonNull final LinearLayout leftContainer,
            @NonNull final LinearLayout rightContainer,
            @NonNull final LinearLayout progressContainer,
            @NonNull final ProgressBar progressBar,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ViewPager2 viewPager,
            @NonNull final AppCompatImageView btnClose) {
        this.root = root;
        this.storiesContainer = storiesContainer;
        this.storiesTour = storiesTour;
        this.dashedLine = dashedLine;
        this.rootFrame = rootFrame;
        this.guideline = guideline;
        this.backIcon = backIcon;
        this.continueIcon = continueIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attaching. Layout attributes on the layout's root element that
     * need a parent's LayoutParams are then not applied.
     */
    @NonNull
    public static VisualStoriesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisualStoriesBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater always gets false for attaching. Passing parent still lets it build
        // LayoutParams from the parent, and attaching is done separately below so the inflated
        // view, not the parent, is what gets bound.
        final View root = inflater.inflate(R.layout.activity_visual_stories, parent, false);
        // attachToParent true requires a non-null parent. The view is added before bind runs, so
        // it is already in the parent when its children are looked up.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VisualStoriesBinding bind(@NonNull final View rootView) {
        // Set before each lookup so the code after the labeled block can name the view that
        // failed.
        int id;
        // A null from any lookup breaks out here to the throwing code. Falling through to the
        // return means all eleven looked-up views, the view pager and the close icon were found.
        missingId: {
            id = R.id.cl_stories_container;
            final ConstraintLayout storiesContainer = ViewBindings.findChildViewById(rootView, id);
            if (storiesContainer == null) break missingId;

            id = R.id.cl_stories_tour;
            final ConstraintLayout storiesTour = ViewBindings.findChildViewById(rootView, id);
            if (storiesTour == null) break missingId;

            id = R.id.fl_dashed_line;
            final FrameLayout dashedLine = ViewBindings.findChildViewById(rootView, id);
            if (dashedLine == null) break missingId;

            id = R.id.fl_root;
            final FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
            if (rootFrame == null) break missingId;

            // The guideline ID comes from the library's resource class, unlike the other IDs here,
            // which use the app's.
            id = com.mibefen.sdk.R.id.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) break missingId;

            id = R.id.iv_back;
            final AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) break missingId;

            id = R.id.iv_continue;
            final AppCompatImageView continueIcon = ViewBindings.findChildViewById(rootView, id);
            if (continueIcon == null) break missingId;

            id = R.id.ll_left;
            final LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) break missingId;

            id = R.id.ll_right;
            final LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) break missingId;

            // The progress container uses the camelCase ID progressBarContainer, unlike the
            // snake_case IDs around it, and the layout must match it exactly.
            id = R.id.progressBarContainer;
            final LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) break missingId;

            id = R.id.progress_bar_loading;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            // Taken from the root instead of a lookup, so this step cannot fail for a missing ID.
            // It throws ClassCastException if the root is not a ConstraintLayout.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.visual_stories_list;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;

            id = R.id.btn_close;
            final AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;

            // The root is cast again here and passed as root, while the earlier cast of the same
            // view is passed as contentLayout.
            return new VisualStoriesBinding(
                    (ConstraintLayout) rootView,
                    storiesContainer,
                    storiesTour,
                    dashedLine,
                    rootFrame,
                    guideline,
                    backIcon,
                    continueIcon,
                    leftContainer,
                    rightContainer,
                    progressContainer,
                    progressBar,
                    contentLayout,
                    viewPager,
                    btnClose);
        }
        // Example: with every view present except btn_close, id holds R.id.btn_close here, and the
        // message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
