/*
 * Binds the load-more layout, a ConstraintLayout root holding a button and a progress bar. Only
 * bind is offered, so the caller inflates the view itself and passes it in. bind finds the button
 * and then the bar, and returns a binding only when both exist.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * Binds the podcast load-more button and its loading spinner.
 */
public final class LoadMoreButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btLoadMore;

    @NonNull
    public final ProgressBar pbLoading;

    private LoadMoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLoadMore, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.btLoadMore = btLoadMore;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the view not found;
        // bt_load_more is checked first, so if both are missing the message names it.
        missingId: {
            id = R.id.bt_load_more;
            Button btLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (btLoadMore == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            return new LoadMoreButtonBinding((ConstraintLayout) rootView, btLoadMore, pbLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
