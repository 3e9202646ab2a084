/*
 * Binds the fragment_my_list_base layout: a ConstraintLayout root holding a loader, a FrameLayout,
 * a no-data block and three TextViews. The loader and the no-data block are included layouts, so
 * bind wraps each found view in its own binding class instead of storing the raw view. Both
 * inflate methods funnel into bind. bind checks the children in a fixed order and throws for the
 * first one that is absent.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentMyListBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the view with ID common_loader instead of exposing it directly, so the loader's
     * children are reached through this nested binding.
     */
    @NonNull
    public final CommonLoaderViewBinding commonLoader;

    @NonNull
    public final FrameLayout frameMyList;

    /**
     * Nested binding whose root is the view with ID my_list_no_data. That view must itself pass
     * FragmentMyListNoDataBinding.bind.
     */
    @NonNull
    public final FragmentMyListNoDataBinding myListNoData;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvNews;

    @NonNull
    public final TextView tvProgram;

    private FragmentMyListBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonLoaderViewBinding commonLoader, @NonNull FrameLayout frameMyList,
            @NonNull FragmentMyListNoDataBinding myListNoData, @NonNull TextView tvAll,
            @NonNull TextView tvNews, @NonNull TextView tvProgram) {
        this.rootView = rootView;
        this.commonLoader = commonLoader;
        this.frameMyList = frameMyList;
        this.myListNoData = myListNoData;
        this.tvAll = tvAll;
        this.tvNews = tvNews;
        this.tvProgram = tvProgram;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyListBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the addView below is the only attach step. A null parent
        // with attachToParent true ends in a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_my_list_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyListBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_loader;
            View commonLoader = ViewBindings.findChildViewById(rootView, id);
            if (commonLoader == null) {
                break missingId;
            }
            // This nested bind runs before frame_my_list is looked up, so any failure inside it is
            // raised before the later IDs are checked.
            CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

            id = R.id.frame_my_list;
            FrameLayout frameMyList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMyList == null) {
                break missingId;
            }

            id = R.id.my_list_no_data;
            View myListNoData = ViewBindings.findChildViewById(rootView, id);
            if (myListNoData == null) {
                break missingId;
            }
            // FragmentMyListNoDataBinding.bind casts this view to ConstraintLayout and requires
            // img_success and tv_success_item_desc under it. If one of those is missing, the
            // thrown message names that inner ID, not my_list_no_data.
            FragmentMyListNoDataBinding binding_myListNoData = FragmentMyListNoDataBinding.bind(myListNoData);

            id = R.id.tv_all;
            TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_news;
            TextView tvNews = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNews == null) {
                break missingId;
            }

            id = R.id.tv_program;
            TextView tvProgram = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgram == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
            // therefore passes every ID check and then fails with ClassCastException.
            return new FragmentMyListBaseBinding((ConstraintLayout) rootView, binding_commonLoader,
                    frameMyList, binding_myListNoData, tvAll, tvNews, tvProgram);
        }
        // Reached only through a break. id then names the first absent view in the lookup order
        // common_loader, frame_my_list, my_list_no_data, tv_all, tv_news, tv_program.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
