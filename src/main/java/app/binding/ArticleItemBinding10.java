/*
 * Binds an article list row whose root is a ConstraintLayout, putting two dividers, an options
 * icon, a time view, a category label and a title into final fields. The static bind method looks
 * up each child by ID in a fixed order and stops at the first one that is missing, throwing with
 * that ID's resource name. getRoot hands back the root so callers can attach it, and instances
 * only hold the view references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class ArticleItemBinding10 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final View firstDivider;

    /**
     * Holds the same object as rootView, because bind casts the root itself here rather than
     * looking up a child.
     */
    public final ConstraintLayout itemArticle;

    public final AppCompatImageView ivOptions;

    public final TimeInfoView timeInfoView;

    public final TextView tvCategory;

    public final TextView tvTitle;

    public ArticleItemBinding10(ConstraintLayout rootView, View divider, View firstDivider,
            ConstraintLayout itemArticle, AppCompatImageView ivOptions,
            TimeInfoView timeInfoView, TextView tvCategory, TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstDivider = firstDivider;
        this.itemArticle = itemArticle;
        this.ivOptions = ivOptions;
        this.timeInfoView = timeInfoView;
        this.tvCategory = tvCategory;
        this.tvTitle = tvTitle;
    }

    public static ArticleItemBinding10 bind(View rootView) {
        // id always names the view currently being looked up, so a null result falls through to
        // the throw with that ID. For example, if divider is found but first_divider is absent, id
        // is left at first_divider and the message names it.
        int id = R.NavIds.divider;
        View bDivider = ViewBindings.findChildViewById(rootView, R.NavIds.divider);
        if (bDivider != null) {
            id = R.NavIds.first_divider;
            View bFirstDivider = ViewBindings.findChildViewById(rootView, R.NavIds.first_divider);
            if (bFirstDivider != null) {
                // This cast runs only after both dividers are found, so a root of another class
                // fails here with ClassCastException instead of the missing-view message.
                ConstraintLayout bItemArticle = (ConstraintLayout) rootView;
                id = R.NavIds.iv_options;
                AppCompatImageView bIvOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_options);
                if (bIvOptions != null) {
                    id = R.NavIds.time_info_view;
                    TimeInfoView bTimeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, R.NavIds.time_info_view);
                    if (bTimeInfoView != null) {
                        id = R.NavIds.tv_category;
                        TextView bTvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_category);
                        if (bTvCategory != null) {
                            id = com.mibefen.sdk.R.id.tv_title;
                            TextView bTvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);
                            if (bTvTitle != null) {
                                return new ArticleItemBinding10((ConstraintLayout) rootView, bDivider, bFirstDivider, bItemArticle, bIvOptions, bTimeInfoView, bTvCategory, bTvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resNameOneDigit = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resNameOneDigit));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
