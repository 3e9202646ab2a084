/*
 * Binds a list section made of a ConstraintLayout root, a divider view and a RecyclerView. bind
 * resolves divider and then rv_content, and throws a NullPointerException naming whichever is
 * missing first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ContentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView contentList;

    public ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull RecyclerView contentList) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentList = contentList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // divider is checked before rv_content, so if both are absent only divider is named in
            // the error.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.rv_content;
                RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
                if (contentList != null) {
                    // The root is cast rather than looked up, so it must itself be a
                    // ConstraintLayout.
                    return new ContentListBinding((ConstraintLayout) rootView, divider, contentList);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
