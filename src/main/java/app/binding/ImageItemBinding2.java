/*
 * Wraps a single-thumbnail layout whose root is a ConstraintLayout, keeping a typed reference to
 * the ShapeableImageView inside it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView thumbnail;

    public ImageItemBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding2 bind(@NonNull View rootView) {
        // With only one required view, the check is inline rather than in a labeled block. A
        // missing iv_thumbnail throws with its resource name, and no instance is built.
        int id = R.id.iv_thumbnail;
        ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a missing-view error takes precedence over a
        // wrong root type.
        return new ImageItemBinding2((ConstraintLayout) rootView, thumbnail);
    }
}
