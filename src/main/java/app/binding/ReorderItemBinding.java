/*
 * Binds a reorder list row. bind finds a ComposeView, an image and a text view under rootView, in
 * that order, and returns them with rootView kept as an untyped View root. The first absent id
 * ends the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ReorderItemBinding implements ViewBinding {
    public final View root;

    public final ComposeView composeReorderButton;

    public final AppCompatImageView labelIndicator;

    public final TextView nameText;

    public ReorderItemBinding(View root, ComposeView composeReorderButton,
            AppCompatImageView labelIndicator, TextView nameText) {
        this.root = root;
        this.composeReorderButton = composeReorderButton;
        this.labelIndicator = labelIndicator;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ReorderItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.compose_reorder_button;
            ComposeView composeReorderButton = ViewBindings.findChildViewById(rootView, id);
            if (composeReorderButton == null) {
                break missingId;
            }
        
            id = R.id.iv_label_indicator;
            AppCompatImageView labelIndicator = ViewBindings.findChildViewById(rootView, id);
            if (labelIndicator == null) {
                break missingId;
            }
        
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
        
            // No cast of rootView is needed because root is declared as View, so any ViewGroup
            // with these three descendants binds.
            return new ReorderItemBinding(rootView, composeReorderButton, labelIndicator, nameText);
        }
        // Reached only through a break. For example, a row lacking tv_name reaches here with id
        // equal to R.id.tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
