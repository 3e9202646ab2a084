/*
 * Wraps a ConstraintLayout root holding a divider view and a RecyclerView. bind finds the divider
 * first, then the list, and throws naming the first id that is absent. On success the constructor
 * stores both, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentDividerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView contentList;

    public final View divider;

    /**
     * The divider parameter comes before contentList, although the fields are declared the other
     * way round. The two types differ, so the compiler catches a swapped call.
     */
    public ContentDividerBinding(ConstraintLayout rootView, View divider,
                                 RecyclerView contentList) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentList = contentList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is divider, then rv_content. If both are missing, only divider is reported.
     */
    public static ContentDividerBinding bind(View rootView) {
        int id;
        missingId: {
            // Uses R.id.divider, which is a different id from the v_divider used by
            // ArticleItemBinding3.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                RecyclerView contentList = ViewBindings.findChildViewById(rootView, R.id.rv_content);
                if (contentList != null) {
                    return new ContentDividerBinding((ConstraintLayout) rootView, divider, contentList);
                }
                id = R.id.rv_content;
            } else {
                id = R.id.divider;
            }
        }
        // Failure path only: id holds whichever lookup failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
