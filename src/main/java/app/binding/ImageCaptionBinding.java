/*
 * Binds a caption layout made of a LinearLayout root, a SeeMoreTextView caption and a page text
 * view. bind casts the root first, then looks up the two children, and throws with the resource
 * name of the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SeeMoreTextView;

public final class ImageCaptionBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * When created by bind this is the same object as rootLayout.
     */
    public final LinearLayout contentLayout;

    public final SeeMoreTextView caption;

    public final TextView pageText;

    public ImageCaptionBinding(LinearLayout rootLayout, LinearLayout contentLayout,
            SeeMoreTextView caption, TextView pageText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.caption = caption;
        this.pageText = pageText;
    }

    public static ImageCaptionBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of the wrong type fails with
            // ClassCastException before an absent child could be reported.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_caption;
            SeeMoreTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            return new ImageCaptionBinding((LinearLayout) rootView, contentLayout, caption, pageText);
        }
        // Reached only when tv_caption or tv_page returned null; id then holds whichever of the
        // two was tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
