/*
 * Wraps an already inflated article video layout so callers reach its sixteen child views through
 * typed final fields instead of repeated id lookups. bind is the entry point: it looks up each
 * child below the root in a fixed order and stops at the first one that is absent. When all are
 * found, it passes them and the root, cast to ConstraintLayout, to the constructor. The resulting
 * object only holds references; it creates no views and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.util.ArticleEmbedWebView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and assigned once, so a binding stays tied to the views of the one layout
 * it was built from, and each new inflation needs its own bind call.
 */
public final class ArticleVideoBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * A ConstraintLayout helper whose position follows the views it references; it draws nothing
     * itself.
     */
    public final Barrier barrier;

    public final FrameLayout dockingWindowHolder;

    public final FrameLayout flVideoContainer;

    public final AppCompatImageView icPlayYt;

    public final AppCompatImageView ivIndicator;

    public final ShapeableImageView ivThumbnail;

    public final LinearLayout llThumbnail;

    public final HtmlTextView tvBrief;

    public final TextView tvCategory;

    public final HtmlTextView tvDescription;

    public final TextView tvDuration;

    public final TextView tvGallery;

    public final TextView tvLiveStart;

    public final HtmlTextView tvTitle;

    public final View vLiveStart;

    public final ArticleEmbedWebView wvContent;

    /**
     * Stores the references as given, with no null checks. The guarantee that every field is
     * non-null comes from bind, which calls this only after all sixteen lookups succeed.
     */
    public ArticleVideoBinding2(ConstraintLayout root,
            Barrier barrier,
            FrameLayout dockingWindowHolder,
            FrameLayout flVideoContainer,
            AppCompatImageView icPlayYt,
            AppCompatImageView ivIndicator,
            ShapeableImageView ivThumbnail,
            LinearLayout llThumbnail,
            HtmlTextView tvBrief,
            TextView tvCategory,
            HtmlTextView tvDescription,
            TextView tvDuration,
            TextView tvGallery,
            TextView tvLiveStart,
            HtmlTextView tvTitle,
            View vLiveStart,
            ArticleEmbedWebView wvContent) {
        this.root = root;
        this.barrier = barrier;
        this.dockingWindowHolder = dockingWindowHolder;
        this.flVideoContainer = flVideoContainer;
        this.icPlayYt = icPlayYt;
        this.ivIndicator = ivIndicator;
        this.ivThumbnail = ivThumbnail;
        this.llThumbnail = llThumbnail;
        this.tvBrief = tvBrief;
        this.tvCategory = tvCategory;
        this.tvDescription = tvDescription;
        this.tvDuration = tvDuration;
        this.tvGallery = tvGallery;
        this.tvLiveStart = tvLiveStart;
        this.tvTitle = tvTitle;
        this.vLiveStart = vLiveStart;
        this.wvContent = wvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a ConstraintLayout, or the cast in the return throws
     * ClassCastException. ViewBindings.findChildViewById searches below rootView and yields null
     * when no view carries the id.
     */
    public static ArticleVideoBinding2 bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was absent.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below and skips
        // the return. Reaching the end of the block means every view was found.
        missingId: {
            // Only barrier and tv_title are read through the imported com.mibefen.sdk.R. Every
            // other id is written out with com.zennoren.R, so changing the import affects
            // just those two lookups.
            id = R.id.barrier;
            // If a view exists under this id but is not a Barrier, the implicit cast on assignment
            // throws ClassCastException instead of producing the missing-view error.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = com.zennoren.R.id.docking_window_holder;
            FrameLayout dockingWindowHolder = ViewBindings.findChildViewById(rootView, id);
            if (dockingWindowHolder == null) {
                break missingId;
            }

            id = com.zennoren.R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = com.zennoren.R.id.ic_play_yt;
            AppCompatImageView icPlayYt = ViewBindings.findChildViewById(rootView, id);
            if (icPlayYt == null) {
                break missingId;
            }

            id = com.zennoren.R.id.iv_indicator;
            AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = com.zennoren.R.id.iv_thumbnail;
            ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = com.zennoren.R.id.ll_thumbnail;
            LinearLayout llThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (llThumbnail == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_brief;
            HtmlTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvBrief == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_description;
            HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Example: if the layout lacks tv_duration, every earlier lookup succeeds and id is
            // left holding com.zennoren.R.id.tv_duration. The break then produces a message ending
            // in id/tv_duration, and the lookups after it never run.
            id = com.zennoren.R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_gallery;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            id = com.zennoren.R.id.tv_live_start;
            TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStart == null) {
                break missingId;
            }

            // Unlike its neighbours, this id comes from the imported com.mibefen.sdk.R.
            id = R.id.tv_title;
            HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.zennoren.R.id.v_live_start;
            View vLiveStart = ViewBindings.findChildViewById(rootView, id);
            if (vLiveStart == null) {
                break missingId;
            }

            id = com.zennoren.R.id.wv_content;
            ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // Argument order must match the constructor. Four neighbours are plain TextViews and
            // three are HtmlTextViews, so a swap among them would still compile but wire the wrong
            // view.
            return new ArticleVideoBinding2((ConstraintLayout) rootView, barrier, dockingWindowHolder,
                    flVideoContainer, icPlayYt, ivIndicator, ivThumbnail, llThumbnail, tvBrief, tvCategory,
                    tvDescription, tvDuration, tvGallery, tvLiveStart, tvTitle, vLiveStart, wvContent);
        }
        // getResourceName turns the int id into its package:type/entry form for the message. This
        // line is reached only through a break, so id is the first absent view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
