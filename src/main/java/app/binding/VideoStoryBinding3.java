/*
 * Binds a story or video item layout: a ConstraintLayout root with twenty child views plus a
 * nested flag binding. The children are header layouts for story and video, a web view for
 * embedded content, two RecyclerViews of secondary stories, dividers and guidelines, duration and
 * time-info views, and image and icon views. The unqualified R imported here is the library's
 * resource class, so the app's own IDs are written fully qualified. bind walks the IDs in a fixed
 * order and breaks out at the first checked lookup that is missing. It hands the flag's included
 * layout to FlagBinding4.bind and builds the binding from the results.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Barrier, resolved from the library resource class, unlike most other IDs
     * in this binding.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout headerStoryLayout;

    @NonNull
    public final ConstraintLayout headerVideoLayout;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final View dividerHorizontal;

    @NonNull
    public final LinearLayout dividerVertical;

    @NonNull
    public final FrameLayout dockingWindowHolder;

    @NonNull
    public final FrameLayout durationContainer;

    @NonNull
    public final Guideline horizontalDividerGuideline;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatImageView optionsIcon;

    @NonNull
    public final AppCompatImageView playButton;

    /**
     * Two separate RecyclerViews are bound, one to rv_secondary_stories and one to
     * rv_secondary_stories_second, and both are required by bind.
     */
    @NonNull
    public final RecyclerView secondaryStories;

    @NonNull
    public final RecyclerView secondaryStoriesSecond;

    @NonNull
    public final TimeInfoView timeInfoView;

    @NonNull
    public final TextView durationText;

    /**
     * A nested binding rather than a view. It wraps the included flag layout found at tv_flag.
     */
    @NonNull
    public final FlagBinding4 flagBinding;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline verticalDividerGuideline;

    /**
     * The lookup at wv_content must yield an ArticleEmbedWebView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ArticleEmbedWebView contentWebView;

    public VideoStoryBinding3(
            @NonNull final ConstraintLayout root,
            @NonNull final Barrier barrier,
            @NonNull final ConstraintLayout headerStoryLayout,
            @NonNull final ConstraintLayout headerVideoLayout,
            @NonNull final FrameLayout contentView,
            @NonNull final View dividerHorizontal,
            @NonNull final LinearLayout dividerVertical,
            @NonNull final FrameLayout dockingWindowHolder,
            @NonNull final FrameLayout durationContainer,
            @NonNull final Guideline horizontalDividerGuideline,
            @NonNull final AppCompatImageView playIcon,
            @NonNull final ShapeableImageView image,
            @NonNull final AppCompatImageView optionsIcon,
            @NonNull final AppCompatImageView playButton,
            @NonNull final RecyclerView secondaryStories,
            @NonNull final RecyclerView secondaryStoriesSecond,
            @NonNull final TimeInfoView timeInfoView,
            @NonNull final TextView durationText,
            @NonNull final FlagBinding4 flagBinding,
            @NonNull final TextView title,
            @NonNull final Guideline verticalDividerGuideline,
            @NonNull final ArticleEmbedWebView contentWebView) {
        this.root = root;
        this.barrier = barrier;
        this.headerStoryLayout = headerStoryLayout;
        this.headerVideoLayout = headerVideoLayout;
        this.contentView = contentView;
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.dockingWindowHolder = dockingWindowHolder;
        this.durationContainer = durationContainer;
        this.horizontalDividerGuideline = horizontalDividerGuideline;
        this.playIcon = playIcon;
        this.image = image;
        this.optionsIcon = optionsIcon;
        this.playButton = playButton;
        this.secondaryStories = secondaryStories;
        this.secondaryStoriesSecond = secondaryStoriesSecond;
        this.timeInfoView = timeInfoView;
        this.durationText = durationText;
        this.flagBinding = flagBinding;
        this.title = title;
        this.verticalDividerGuideline = verticalDividerGuideline;
        this.contentWebView = contentWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoStoryBinding3 bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress, so the message after the block can name it.
        int id;
        // Every null result breaks out of this block to the throwing code below. The return inside
        // it runs only when no break occurred.
        missingId: {
            // This unqualified R is the library's resource class. The fully qualified class used
            // for most later IDs is the app's own, so the two sources of IDs must not be swapped.
            id = R.id.barrier;
            final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missingId;

            id = com.zennoren.R.id.cl_header_story;
            final ConstraintLayout headerStoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerStoryLayout == null) break missingId;

            id = com.zennoren.R.id.cl_header_video;
            final ConstraintLayout headerVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerVideoLayout == null) break missingId;

            id = com.zennoren.R.id.content_view;
            final FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;

            id = com.zennoren.R.id.divider_horizontal;
            final View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal == null) break missingId;

            id = com.zennoren.R.id.divider_vertical;
            final LinearLayout dividerVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerVertical == null) break missingId;

            id = com.zennoren.R.id.docking_window_holder;
            final FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
            if (dockingWindowHolder == null) break missingId;

            id = com.zennoren.R.id.fl_duration;
            final FrameLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
            if (durationContainer == null) break missingId;

            final Guideline horizontalDividerGuideline = ViewBindings.findChildViewById(rootView, com.zennoren.R.id.horizontal_divider_guideline);

            id = com.zennoren.R.id.ic_play_yt;
            final AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) break missingId;

            id = com.zennoren.R.id.iv_image;
            final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = com.zennoren.R.id.iv_options;
            final AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) break missingId;

            id = com.zennoren.R.id.iv_play;
            final AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) break missingId;

            id = com.zennoren.R.id.rv_secondary_stories;
            final RecyclerView secondaryStories = ViewBindings.findChildViewById(rootView, id);
            if (secondaryStories == null) break missingId;

            id = com.zennoren.R.id.rv_secondary_stories_second;
            final RecyclerView secondaryStoriesSecond = ViewBindings.findChildViewById(rootView, id);
            if (secondaryStoriesSecond == null) break missingId;

            id = com.zennoren.R.id.time_info_view;
            final TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) break missingId;

            id = com.zennoren.R.id.tv_duration;
            final TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) break missingId;

            // The flag is an included layout. It is found as a plain View and then handed to
            // FlagBinding4.bind, which resolves the views inside it.
            id = com.zennoren.R.id.tv_flag;
            final View tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) break missingId;
            // Runs only once tvFlag is known non-null. Any exception thrown by FlagBinding4.bind
            // is not caught here and passes straight to the caller of this bind.
            final FlagBinding4 flagBinding = FlagBinding4.bind(tvFlag);

            // The title uses the library's tv_title ID, as the title in StoryItemBinding does.
            id = R.id.tv_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = com.zennoren.R.id.vertical_divider_guideline;
            final Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalDividerGuideline == null) break missingId;

            id = com.zennoren.R.id.wv_content;
            final ArticleEmbedWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) break missingId;

            // Reachable only after every checked lookup succeeded. The root cast to
            // ConstraintLayout happens here, last.
            return new VideoStoryBinding3(
                    (ConstraintLayout) rootView,
                    barrier,
                    headerStoryLayout,
                    headerVideoLayout,
                    contentView,
                    dividerHorizontal,
                    dividerVertical,
                    dockingWindowHolder,
                    durationContainer,
                    horizontalDividerGuideline,
                    playIcon,
                    image,
                    optionsIcon,
                    playButton,
                    secondaryStories,
                    secondaryStoriesSecond,
                    timeInfoView,
                    durationText,
                    flagBinding,
                    title,
                    verticalDividerGuideline,
                    contentWebView);
        }
        // Example: if every view up to time_info_view exists but tv_duration does not, id holds
        // tv_duration, and the message carries its full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
