/*
 * Binds a watch program screen: a nested error binding, a RecyclerView inside a
 * SwipeRefreshLayout, a nested toolbar binding and a loading container, under a ConstraintLayout
 * root that is also exposed as container. bind checks five child IDs in order. It builds the
 * nested ErrorBinding and ToolbarBinding2 from their found views and throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WatchProgramBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested ErrorBinding built from the ll_common_error view, so the error layout's children
     * are reached through it.
     */
    @NonNull
    public final ErrorBinding commonError;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView rvWatch;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A nested ToolbarBinding2 built from the view found under the SDK's toolbar ID.
     */
    @NonNull
    public final ToolbarBinding2 toolbar;

    @NonNull
    public final View watchProgramLoadingContainer;

    public WatchProgramBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorBinding commonError, @NonNull ConstraintLayout container,
            @NonNull RecyclerView rvWatch, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ToolbarBinding2 toolbar, @NonNull View watchProgramLoadingContainer) {
        this.rootView = rootView;
        this.commonError = commonError;
        this.container = container;
        this.rvWatch = rvWatch;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.watchProgramLoadingContainer = watchProgramLoadingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchProgramBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The error view is checked first, so a layout missing several children reports
            // ll_common_error before the others.
            id = R.id.ll_common_error;
            View commonError = ViewBindings.findChildViewById(rootView, id);
            if (commonError == null) {
                break missingId;
            }
            // Any exception raised by the nested ErrorBinding.bind propagates out of this method
            // unchanged.
            ErrorBinding binding_commonError = ErrorBinding.bind(commonError);

            // The root doubles as container. It is cast rather than looked up, and id is not
            // changed.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rv_watch;
            RecyclerView rvWatch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWatch == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The toolbar ID comes from the com.mibefen.sdk R class, not from the app's R used for
            // the other lookups.
            id = com.mibefen.sdk.R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The found toolbar view becomes the root of the nested binding, and only the binding
            // is kept.
            ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

            id = R.id.watch_program_loading_container;
            View watchProgramLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (watchProgramLoadingContainer == null) {
                break missingId;
            }

            // The cast root appears twice, as rootView and as container, alongside the two nested
            // bindings.
            return new WatchProgramBinding((ConstraintLayout) rootView, binding_commonError, container,
                    rvWatch, swipeRefresh, binding_toolbar, watchProgramLoadingContainer);
        }
        // Only reached through a break. The saved ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
