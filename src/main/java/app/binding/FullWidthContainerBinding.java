/*
 * Binds a LinearLayout root that contains two includes of the same item layout. Each include is
 * wrapped in its own ItemFullWidthBinding, so callers reach the two copies' children separately
 * through fullWidthOne and fullWidthTwo.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FullWidthContainerBinding implements ViewBinding {
    public final LinearLayout root;

    public final ItemFullWidthBinding fullWidthOne;

    public final ItemFullWidthBinding fullWidthTwo;

    public FullWidthContainerBinding(
            LinearLayout root,
            ItemFullWidthBinding fullWidthOne,
            ItemFullWidthBinding fullWidthTwo) {
        this.root = root;
        this.fullWidthOne = fullWidthOne;
        this.fullWidthTwo = fullWidthTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FullWidthContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.full_width_one;
            View fullWidthOne = ViewBindings.findChildViewById(rootView, id);
            if (fullWidthOne != null) {
                // The first include is bound before the second is looked up, so a missing
                // full_width_two throws after this binding was already built. Exceptions from
                // ItemFullWidthBinding.bind propagate as they are.
                ItemFullWidthBinding fullWidthOneBinding = ItemFullWidthBinding.bind(fullWidthOne);
                id = R.id.full_width_two;
                View fullWidthTwo = ViewBindings.findChildViewById(rootView, id);
                if (fullWidthTwo != null) {
                    ItemFullWidthBinding fullWidthTwoBinding = ItemFullWidthBinding.bind(fullWidthTwo);
                    return new FullWidthContainerBinding(
                            (LinearLayout) rootView,
                            fullWidthOneBinding,
                            fullWidthTwoBinding);
                }
                break missingId;
            }
            break missingId;
        }
        // id names full_width_one or full_width_two, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
