/*
 * Binds the five children of a category image layout under a ConstraintLayout root: a shaped
 * image, two AppCompatImageView items named tvCiaDesign and tvCiaLine, a title TextView and a
 * bottom line view. bind checks them in that order and throws a NullPointerException naming the
 * first missing ID. Otherwise it returns a binding whose fields all hold non-null views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    /**
     * Despite the tv prefix, this field and tvCiaLine hold image views, as the casts in bind
     * require.
     */
    @NonNull
    public final AppCompatImageView tvCiaDesign;

    @NonNull
    public final AppCompatImageView tvCiaLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCategoryBottomLine;

    public ImageCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView tvCiaDesign,
            @NonNull AppCompatImageView tvCiaLine, @NonNull TextView tvTitle,
            @NonNull View viewCategoryBottomLine) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCiaDesign = tvCiaDesign;
        this.tvCiaLine = tvCiaLine;
        this.tvTitle = tvTitle;
        this.viewCategoryBottomLine = viewCategoryBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id first, then breaks to the error path if the child is absent.
        missingId: {
            id = R.id.iv_image;
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_cia_design;
            AppCompatImageView tvCiaDesign = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCiaDesign == null) {
                break missingId;
            }

            id = R.id.tv_cia_line;
            AppCompatImageView tvCiaLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCiaLine == null) {
                break missingId;
            }

            // The title ID comes from the com.mibefen.sdk R class, not from the app's R used for
            // the other four children.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_category_bottom_line;
            View viewCategoryBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCategoryBottomLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new ImageCategoryBinding((ConstraintLayout) rootView, ivImage, tvCiaDesign,
                    tvCiaLine, tvTitle, viewCategoryBottomLine);
        }
        // id holds the last ID tried. For example, if the layout lacks view_category_bottom_line,
        // the first four lookups pass and control arrives here with id set to that fifth ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
