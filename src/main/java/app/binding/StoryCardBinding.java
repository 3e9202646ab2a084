/*
 * Binds a story card laid out under a ConstraintLayout root. It covers story and video headers, a
 * docking holder, a duration badge, play icons, an image, an options icon, a TimeInfoView, a
 * nested flag label binding, a title and an ArticleEmbedWebView. bind checks thirteen IDs in a
 * fixed order and throws a NullPointerException naming the first one not found. The flag child is
 * wrapped in FlagLabelsBinding before construction. Every field of a returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeaderStory;

    @NonNull
    public final ConstraintLayout clHeaderVideo;

    @NonNull
    public final FrameLayout dockingWindowHolder;

    @NonNull
    public final FrameLayout flDuration;

    @NonNull
    public final AppCompatImageView icPlayYt;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final AppCompatImageView ivOptions;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TimeInfoView timeInfoView;

    @NonNull
    public final TextView tvDuration;

    /**
     * Holds a FlagLabelsBinding built from the view with ID tv_flag, not that view itself, so its
     * children are reached through this nested binding.
     */
    @NonNull
    public final FlagLabelsBinding flag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ArticleEmbedWebView wvContent;

    public StoryCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeaderStory, @NonNull ConstraintLayout clHeaderVideo,
            @NonNull FrameLayout dockingWindowHolder, @NonNull FrameLayout flDuration,
            @NonNull AppCompatImageView icPlayYt, @NonNull ShapeableImageView ivImage,
            @NonNull AppCompatImageView ivOptions, @NonNull ImageView ivPlay,
            @NonNull TimeInfoView timeInfoView, @NonNull TextView tvDuration,
            @NonNull FlagLabelsBinding flag, @NonNull TextView tvTitle,
            @NonNull ArticleEmbedWebView wvContent) {
        this.rootView = rootView;
        this.clHeaderStory = clHeaderStory;
        this.clHeaderVideo = clHeaderVideo;
        this.dockingWindowHolder = dockingWindowHolder;
        this.flDuration = flDuration;
        this.icPlayYt = icPlayYt;
        this.ivImage = ivImage;
        this.ivOptions = ivOptions;
        this.ivPlay = ivPlay;
        this.timeInfoView = timeInfoView;
        this.tvDuration = tvDuration;
        this.flag = flag;
        this.tvTitle = tvTitle;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryCardBinding bind(@NonNull View rootView) {
        int id;
        // Each of the thirteen lookups sets id before searching. That order decides which ID the
        // error names when several children are missing.
        missingId: {
            id = R.id.cl_header_story;
            ConstraintLayout clHeaderStory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeaderStory == null) {
                break missingId;
            }

            id = R.id.cl_header_video;
            ConstraintLayout clHeaderVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeaderVideo == null) {
                break missingId;
            }

            id = R.id.docking_window_holder;
            FrameLayout dockingWindowHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dockingWindowHolder == null) {
                break missingId;
            }

            id = R.id.fl_duration;
            FrameLayout flDuration = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flDuration == null) {
                break missingId;
            }

            id = R.id.ic_play_yt;
            AppCompatImageView icPlayYt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icPlayYt == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView ivOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            // The casts here and for wv_content require the layout to declare TimeInfoView and
            // ArticleEmbedWebView, or subclasses of them, at those IDs.
            TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            // Fetched as a plain View because it only serves as the root handed to
            // FlagLabelsBinding.bind on the next step.
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method unchanged, before
            // the remaining lookups run.
            FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

            // The title ID is read from the com.mibefen.sdk R class, while every other lookup here
            // uses the app's R.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_content;
            ArticleEmbedWebView wvContent = (ArticleEmbedWebView) ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // Fourteen arguments go in the same order as the constructor parameters, with
            // binding_flag in place of the raw flag view.
            return new StoryCardBinding((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo,
                    dockingWindowHolder, flDuration, icPlayYt, ivImage, ivOptions, ivPlay,
                    timeInfoView, tvDuration, binding_flag, tvTitle, wvContent);
        }
        // getResourceName maps the saved ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
