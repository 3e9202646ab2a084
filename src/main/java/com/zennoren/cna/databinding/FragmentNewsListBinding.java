/*
 * Binds the fragment_news_list layout: a leanback VerticalGridView and an included no-data block
 * under a ConstraintLayout root. bind finds the included view and wraps it with
 * FragmentMyListNoDataBinding.bind, then finds the grid. The inflate methods only inflate the
 * layout and pass its root to bind.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the view with ID my_list_no_data, giving access to its image and
     * description text.
     */
    @NonNull
    public final FragmentMyListNoDataBinding myListNoData;

    @NonNull
    public final VerticalGridView vgNewsList;

    private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentMyListNoDataBinding myListNoData,
            @NonNull VerticalGridView vgNewsList) {
        this.rootView = rootView;
        this.myListNoData = myListNoData;
        this.vgNewsList = vgNewsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The explicit addView performs the attach, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_list_no_data;
            View myListNoData = ViewBindings.findChildViewById(rootView, id);
            if (myListNoData == null) {
                break missingId;
            }
            // This inner bind runs before vg_news_list is looked up. If the included layout lacks
            // img_success, the exception names img_success, not my_list_no_data or vg_news_list.
            FragmentMyListNoDataBinding binding_myListNoData = FragmentMyListNoDataBinding.bind(myListNoData);

            id = R.id.vg_news_list;
            VerticalGridView vgNewsList = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (vgNewsList == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new FragmentNewsListBinding((ConstraintLayout) rootView, binding_myListNoData,
                    vgNewsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
