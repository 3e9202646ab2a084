/*
 * Binds an image-and-text layout. bind resolves an image and two text views under the given root,
 * in order, and wraps them together with the root cast to ConstraintLayout. If a view is absent,
 * it throws a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView imageContent;

    public final TextView description;

    public final TextView title;

    public ImageTextBinding(ConstraintLayout root, ShapeableImageView imageContent,
            TextView description, TextView title) {
        this.root = root;
        this.imageContent = imageContent;
        this.description = description;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break the code below reports exactly the
        // view that was not found.
        missingId: {
            id = R.id.iv_content;
            ShapeableImageView imageContent = ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Taken from com.mibefen.sdk's R class, not the app's own.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type shows up as ClassCastException only
            // after all three children were found.
            return new ImageTextBinding((ConstraintLayout) rootView, imageContent, description, title);
        }
        // getResourceName turns the int id back into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
