/*
 * Binds a video card layout. bind looks up a preferred-source view, a category, an HtmlTextView
 * description, a time and a title under rootView, stopping at the first missing id and throwing a
 * NullPointerException that names it. When all five are present, it casts rootView to
 * ConstraintLayout and builds the binding; getRoot returns that cast root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.PreferredSourceView;

public final class VideoCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final PreferredSourceView preferredSource;

    public final TextView category;

    public final HtmlTextView description;

    public final TextView time;

    public final TextView videoTitle;

    public VideoCardBinding(ConstraintLayout root, PreferredSourceView preferredSource,
            TextView category, HtmlTextView description, TextView time, TextView videoTitle) {
        this.root = root;
        this.preferredSource = preferredSource;
        this.category = category;
        this.description = description;
        this.time = time;
        this.videoTitle = videoTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.preferred_source_view;
            PreferredSourceView preferredSource = ViewBindings.findChildViewById(rootView, id);
            if (preferredSource == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.tv_description;
            // The tv_description view must be an HtmlTextView. A plain TextView with this id makes
            // the typed assignment throw ClassCastException rather than the missing-id message.
            HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a wrong root class is reported only once all
            // five children are found.
            return new VideoCardBinding((ConstraintLayout) rootView, preferredSource, category, description, time, videoTitle);
        }
        // Example: a card without tv_time breaks out after three successful lookups with id equal
        // to R.id.tv_time, so the message ends in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
