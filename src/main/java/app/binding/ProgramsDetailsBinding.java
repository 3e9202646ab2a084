/*
 * Binds a screen layout rooted in a CoordinatorLayout, with an app bar, a nested error layout, a
 * list, a refresh layout and a nested toolbar. bind resolves the views in a fixed order and stops
 * at the first one missing. It wraps the error and toolbar views in their own binding types before
 * storing them. The first absent id is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgramsDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * A nested binding built from the ll_common_error view, rather than a raw view.
     */
    public final CommonErrorBinding errorLayout;

    public final RecyclerView programsList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * A nested binding built from the view with the toolbar id.
     */
    public final ToolbarBinding2 toolbar;

    public ProgramsDetailsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                                  CommonErrorBinding errorLayout,
                                  RecyclerView programsList,
                                  SwipeRefreshLayout refreshLayout,
                                  ToolbarBinding2 toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorLayout = errorLayout;
        this.programsList = programsList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a CoordinatorLayout containing app_bar, ll_common_error,
     * rv_programs_details, swipe_refresh_layout and the toolbar id. The ids are checked in that
     * order, so the earliest absent one is the one reported.
     */
    public static ProgramsDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar != null) {
                // Typed as plain View because it is only handed on to CommonErrorBinding.bind, not
                // stored directly.
                View llCommonError = ViewBindings.findChildViewById(rootView, R.id.ll_common_error);
                if (llCommonError != null) {
                    // This nested bind runs as soon as ll_common_error is found, before the list,
                    // refresh layout and toolbar are checked. Anything it throws therefore comes
                    // before those lookups.
                    CommonErrorBinding errorLayout = CommonErrorBinding.bind(llCommonError);
                    RecyclerView programsList = ViewBindings.findChildViewById(rootView, R.id.rv_programs_details);
                    if (programsList != null) {
                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
                        if (refreshLayout != null) {
                            // The toolbar id is taken from com.mibefen.sdk.R.
                            // ToolbarBinding2.bind runs only after every other required view has
                            // been found.
                            View toolbarView = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.toolbar);
                            if (toolbarView != null) {
                                ToolbarBinding2 toolbar = ToolbarBinding2.bind(toolbarView);
                                return new ProgramsDetailsBinding((CoordinatorLayout) rootView, appBar, errorLayout,
                                        programsList, refreshLayout, toolbar);
                            }
                            // Each else branch in this chain records the id whose lookup failed at
                            // that depth of nesting.
                            id = com.mibefen.sdk.R.id.toolbar;
                        } else {
                            id = R.id.swipe_refresh_layout;
                        }
                    } else {
                        id = R.id.rv_programs_details;
                    }
                } else {
                    id = R.id.ll_common_error;
                }
            } else {
                id = R.id.app_bar;
            }
        }
        // getResourceName produces the package:id/entry name of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
