/*
 * Holds direct references to the child views of an article row whose root can be any View, so
 * callers can reach them without repeated lookups. The static bind method fills every field. It
 * searches under the given root in a fixed order and either builds the instance or throws, naming
 * the first ID it could not find. All fields are final, so a binding stays tied to the one view
 * tree it was made from.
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

public final class ArticleItemBinding7 implements ViewBinding {

    /**
     * Typed as a plain View rather than a layout class because bind never casts the root; the
     * container is looked up separately and kept in the layout field.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatImageView options;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView title;

    public ArticleItemBinding7(@NonNull View rootView,
                               @NonNull ConstraintLayout layout, @NonNull View divider,
                               @NonNull ShapeableImageView image, @NonNull AppCompatImageView options,
                               @NonNull TextView category, @NonNull TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.divider = divider;
        this.image = image;
        this.options = options;
        this.category = category;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemBinding7 bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. A break out of the labeled block
        // therefore leaves it set to the first missing view, which the code after the block turns
        // into a resource name for the error.
        int id;
        missingId:
        {
            id = R.id.cs;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_options;
            AppCompatImageView options = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            // Unlike the other lookups, the title ID comes from a different package's R class, so
            // the layout must use that exact ID for this lookup to succeed.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views, which keeps the @NonNull
            // promise on every field.
            return new ArticleItemBinding7(rootView, layout, divider, image, options, category,
                    title);
        }
        // Runs only through a break. Resolving id to its resource name makes the message readable;
        // for example, a missing iv_options view is reported by that name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
