/*
 * Connects ArticleFragment's three view fields and the reload button's click to an inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. unbind can succeed only once per binding.
 */
package com.zennoren.app.ui.main.article;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    private View reloadButtonView;

    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not that class; the
        // quoted text names the field in the error message.
        target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source,  R.id.reload_button, "method 'clickedReloadButton'");
        reloadButtonView = view;
        // The debouncing listener filters rapid repeated clicks, so one tap triggers
        // clickedReloadButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedReloadButton();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.fragmentList = null;
        target.swipeRefreshLayout = null;
        target.errorView = null;

        reloadButtonView.setOnClickListener(null);
        reloadButtonView = null;
    }
}
