/*
 * Binds a video thumbnail row. bind looks up two Guidelines, a play icon, an image, an options
 * icon, a TimeInfoView and a title under rootView, in that order, and returns them with the root
 * cast to ConstraintLayout. The first id that cannot be found ends the labelled block and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoThumbnailBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Guidelines are ConstraintLayout helpers that are still Views with ids, so the same lookup
     * finds them as finds visible children.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final AppCompatImageView playIcon;

    public final ShapeableImageView image;

    public final AppCompatImageView options;

    public final TimeInfoView timeInfo;

    public final TextView title;

    public VideoThumbnailBinding2(ConstraintLayout root, Guideline guidelineEnd,
            Guideline guidelineStart, AppCompatImageView playIcon, ShapeableImageView image,
            AppCompatImageView options, TimeInfoView timeInfo, TextView title) {
        this.root = root;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.playIcon = playIcon;
        this.image = image;
        this.options = options;
        this.timeInfo = timeInfo;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoThumbnailBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guideline_end;
            // The Guideline lookups come first, so a layout missing guideline_end is reported
            // under that id even if visible views are missing too.
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.ic_play;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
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

            id = R.id.time_info_view;
            TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            // Taken from com.mibefen.sdk's R class, not the app's own.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, so any other root class fails with
            // ClassCastException after all seven children were found.
            return new VideoThumbnailBinding2((ConstraintLayout) rootView, guidelineEnd, guidelineStart, playIcon, image, options, timeInfo, title);
        }
        // Example: with both guidelines present but ic_play absent, the third lookup breaks out
        // and the message ends in id/ic_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
