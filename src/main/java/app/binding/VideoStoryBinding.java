/*
 * Binds a story layout whose children include ConstraintLayouts, FrameLayouts, images, text views
 * and an ArticleEmbedWebView. bind looks up thirteen children under rootView in a fixed order,
 * wraps the tv_flag view in its own FlagBinding3, and returns everything with rootView cast to
 * ConstraintLayout. The first id that yields no view stops the sequence and is reported by
 * resource name in a NullPointerException. A view of the wrong class raises ClassCastException at
 * its assignment instead.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clHeaderStory;

    public final ConstraintLayout clHeaderVideo;

    public final ConstraintLayout clVideoContent;

    public final FrameLayout dockingHolder;

    public final FrameLayout durationFrame;

    public final AppCompatImageView playYt;

    public final ShapeableImageView image;

    public final AppCompatImageView options;

    public final ImageView play;

    public final TextView duration;

    /**
     * Holds the result of FlagBinding3.bind on the tv_flag view rather than the view itself, so
     * code reaches that view through the nested binding.
     */
    public final FlagBinding3 flag;

    public final TextView title;

    public final ArticleEmbedWebView content;

    public VideoStoryBinding(ConstraintLayout root, ConstraintLayout clHeaderStory,
            ConstraintLayout clHeaderVideo, ConstraintLayout clVideoContent,
            FrameLayout dockingHolder, FrameLayout durationFrame, AppCompatImageView playYt,
            ShapeableImageView image, AppCompatImageView options, ImageView play, TextView duration,
            FlagBinding3 flag, TextView title, ArticleEmbedWebView content) {
        this.root = root;
        this.clHeaderStory = clHeaderStory;
        this.clHeaderVideo = clHeaderVideo;
        this.clVideoContent = clVideoContent;
        this.dockingHolder = dockingHolder;
        this.durationFrame = durationFrame;
        this.playYt = playYt;
        this.image = image;
        this.options = options;
        this.play = play;
        this.duration = duration;
        this.flag = flag;
        this.title = title;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every lookup searches rootView's descendants only. If rootView is not a ViewGroup, the first
     * lookup returns null and cl_header_story is reported missing.
     */
    public static VideoStoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_header_story;
            ConstraintLayout clHeaderStory = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderStory == null) {
                break missingId;
            }

            id = R.id.cl_header_video;
            ConstraintLayout clHeaderVideo = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderVideo == null) {
                break missingId;
            }

            id = R.id.cl_video_content;
            ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
            if (clVideoContent == null) {
                break missingId;
            }

            id = R.id.docking_window_holder;
            FrameLayout dockingHolder = ViewBindings.findChildViewById(rootView, id);
            if (dockingHolder == null) {
                break missingId;
            }

            id = R.id.fl_duration;
            FrameLayout durationFrame = ViewBindings.findChildViewById(rootView, id);
            if (durationFrame == null) {
                break missingId;
            }

            id = R.id.ic_play_yt;
            AppCompatImageView playYt = ViewBindings.findChildViewById(rootView, id);
            if (playYt == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            // Looked up as a plain View because it is only passed on to FlagBinding3.bind; its
            // class is not checked here.
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            // Runs before the tv_title and wv_content lookups, so anything it throws escapes this
            // method before those ids are checked and without the missing-id message.
            FlagBinding3 bindingFlag = FlagBinding3.bind(flag);

            // This id comes from com.mibefen.sdk's R class, not the app's own, but the lookup by
            // int works the same way.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wv_content;
            ArticleEmbedWebView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The constructor takes fourteen arguments in order, and bindingFlag, not the raw flag
            // view, fills the flag field.
            return new VideoStoryBinding((ConstraintLayout) rootView, clHeaderStory, clHeaderVideo, clVideoContent, dockingHolder, durationFrame, playYt, image, options, play, duration, bindingFlag, title, content);
        }
        // Example: if only wv_content is absent, the twelve earlier lookups and the nested bind
        // succeed, id holds R.id.wv_content, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
