/*
 * Wraps an already inflated hero banner view with a ConstraintLayout root, and exposes its image
 * and two text views as final fields. bind finds iv_image, tv_title and tv_category in that order
 * and builds the binding only if all three are present. Otherwise it throws an exception whose
 * message carries the resource name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

/**
 * Binds a luxury hero banner story: its image, title and category.
 */
public final class LuxuryHeroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCategory;

    private LuxuryHeroBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuxuryHeroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            // The view with id iv_image is used as a ShapeableImageView, so a view of another type
            // fails at this assignment.
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout.
            return new LuxuryHeroBinding((ConstraintLayout) rootView, ivImage, tvTitle, tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
