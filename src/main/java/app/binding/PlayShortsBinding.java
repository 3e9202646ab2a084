/*
 * Binds the full-screen shorts player layout. bind looks up ten required children by id in a fixed
 * order, then uses rootView itself as both root and container. The inflate overloads create that
 * layout from resources and pass it to bind. A missing child aborts the labelled block and
 * surfaces as a NullPointerException naming the first absent id. A child of the wrong class
 * surfaces as ClassCastException at its assignment instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for the layout file activity_play_shorts.
 */
public final class PlayShortsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView imgClose;

    public final AppCompatImageButton closeButton;

    public final ShapeableImageView image;

    public final AppCompatImageView muteButton;

    public final ProgressBar progressBar;

    public final ConstraintLayout ratioContainer;

    public final LinearLayout shortVideoToast;

    public final ConstraintLayout topControlBar;

    public final AppCompatTextView description;

    public final ViewPager2 videoList;

    /**
     * The same object as root; both come from rootView.
     */
    public final ConstraintLayout container;

    public PlayShortsBinding(ConstraintLayout root, AppCompatImageView imgClose,
            AppCompatImageButton closeButton, ShapeableImageView image,
            AppCompatImageView muteButton, ProgressBar progressBar, ConstraintLayout ratioContainer,
            LinearLayout shortVideoToast, ConstraintLayout topControlBar,
            AppCompatTextView description, ViewPager2 videoList, ConstraintLayout container) {
        this.root = root;
        this.imgClose = imgClose;
        this.closeButton = closeButton;
        this.image = image;
        this.muteButton = muteButton;
        this.progressBar = progressBar;
        this.ratioContainer = ratioContainer;
        this.shortVideoToast = shortVideoToast;
        this.topControlBar = topControlBar;
        this.description = description;
        this.videoList = videoList;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PlayShortsBinding bind(View rootView) {
        int id;
        missingId: {
            // Order matters for reporting: the first missing id in this sequence is the one named,
            // even if later ones are missing too.
            id = R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
        
            // Resolved from com.mibefen.sdk's R class instead of the app's own. The view with
            // this id must be an AppCompatImageButton, or the assignment fails with
            // ClassCastException.
            id = com.mibefen.sdk.R.id.iv_close;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
        
            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
        
            id = R.id.mute_unmute_button;
            AppCompatImageView muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
        
            id = R.id.progress_bar_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
        
            id = R.id.ratio_parent_container;
            ConstraintLayout ratioContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratioContainer == null) {
                break missingId;
            }
        
            id = R.id.shortVideoToast;
            LinearLayout shortVideoToast = ViewBindings.findChildViewById(rootView, id);
            if (shortVideoToast == null) {
                break missingId;
            }
        
            id = R.id.top_control_bar;
            ConstraintLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
            if (topControlBar == null) {
                break missingId;
            }
        
            id = R.id.tv_description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
        
            id = R.id.video_list_view;
            ViewPager2 videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }
        
            // This cast happens only after all lookups succeed, so a non-ConstraintLayout root
            // with every child present fails here with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;
        
            return new PlayShortsBinding((ConstraintLayout) rootView, imgClose, closeButton, image, muteButton, progressBar, ratioContainer, shortVideoToast, topControlBar, description, videoList, container);
        }
        // Example: if rootView has every view except video_list_view, id still holds
        // R.id.video_list_view here, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Short form with no parent. With a null parent, LayoutInflater does not turn the root's
     * layout_ attributes into LayoutParams, so the returned root has none until it is added
     * somewhere.
     */
    public static PlayShortsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayShortsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, while parent
        // still supplies layout params for the root. parent must be non-null when attachToParent
        // is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_play_shorts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing, the exception comes only once the
        // root is already attached to parent.
        return bind(root);
    }
}
