/*
 * Binds a header layout with a LinearLayout root and one TextView. With only one view to find,
 * bind checks the single lookup directly instead of using a labeled block. It throws a
 * NullPointerException naming tv_header when that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView header;

    public SectionHeaderBinding(@NonNull final LinearLayout root, @NonNull final TextView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull final View rootView) {
        final TextView header = ViewBindings.findChildViewById(rootView, R.id.tv_header);
        if (header == null) {
            // The ID is written out again instead of being kept in a variable, since tv_header is
            // the only lookup that can fail here.
            final String missingId = rootView.getResources().getResourceName(R.id.tv_header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the header is found. A root that is not a LinearLayout
        // throws ClassCastException here.
        return new SectionHeaderBinding((LinearLayout) rootView, header);
    }
}
