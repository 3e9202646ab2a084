/*
 * Binds a "more" item whose only bound child is the bt_more text view under a ConstraintLayout
 * root. Both inflate overloads build the view tree and hand it to bind, which throws naming
 * bt_more if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * View binding for layout item_more, written by hand in the style of the generated bindings.
 */
public final class ItemMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btMore;

    private ItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btMore) {
        this.rootView = rootView;
        this.btMore = btMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. A parent, when present, only supplies layout params, and the
        // addView below needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_more;
            TextView btMore = ViewBindings.findChildViewById(rootView, id);
            if (btMore == null) {
                break missingId;
            }
            return new ItemMoreBinding((ConstraintLayout) rootView, btMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
