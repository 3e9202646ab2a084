/*
 * Gives typed access to the views of a list row whose root is a SwipeRevealLayout. bind looks up
 * each required child in a fixed nested order and stops at the first one that is absent. It then
 * turns that view's id into a resource name and throws with it. When every view is found, bind
 * passes them all to the constructor, which only stores them. The root object fills both rootView
 * and revealLayout, and getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SwipeRevealLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleItemBinding3 implements ViewBinding {
    /**
     * Holds the same object as revealLayout, because bind passes the cast root view into both
     * constructor parameters.
     */
    public final SwipeRevealLayout rootView;

    /**
     * Not found by an id lookup: bind fills it by casting the root view itself, so it is always
     * the same reference as rootView.
     */
    public final SwipeRevealLayout revealLayout;

    public final AppCompatCheckBox selectionCheckBox;

    public final ConstraintLayout contentLayout;

    /**
     * Looked up by R.id.guidelineEnd (camel case), which is a different id from the guideline_end
     * used by ArticleVideoBinding.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final AppCompatTextView actionButton;

    public final AppCompatImageView playIcon;

    public final ShapeableImageView imageView;

    public final AppCompatTextView timeInfoView;

    public final AppCompatTextView categoryText;

    public final AppCompatTextView titleText;

    public final View divider;

    /**
     * The parameters are not in field order: revealLayout comes ninth, after imageView. Four
     * parameters are AppCompatTextView, two are Guideline and two are SwipeRevealLayout, so
     * swapping any two of the same type still compiles and binds the wrong view.
     */
    public ArticleItemBinding3(SwipeRevealLayout rootView,
                               AppCompatCheckBox selectionCheckBox,
                               ConstraintLayout contentLayout, Guideline guidelineEnd,
                               Guideline guidelineStart, AppCompatTextView actionButton,
                               AppCompatImageView playIcon, ShapeableImageView imageView,
                               SwipeRevealLayout revealLayout, AppCompatTextView timeInfoView,
                               AppCompatTextView categoryText, AppCompatTextView titleText,
                               View divider) {
        this.rootView = rootView;
        this.selectionCheckBox = selectionCheckBox;
        this.contentLayout = contentLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.actionButton = actionButton;
        this.playIcon = playIcon;
        this.imageView = imageView;
        this.revealLayout = revealLayout;
        this.timeInfoView = timeInfoView;
        this.categoryText = categoryText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a SwipeRevealLayout with every required id somewhere below
     * it; otherwise this throws and never returns a partial binding. Each lookup runs only after
     * the one before it succeeds, so the order decides which id is reported. For example, with
     * both cb_selection and v_divider absent, only cb_selection is named.
     */
    public static ArticleItemBinding3 bind(View rootView) {
        int id;
        // Every failing branch assigns id and then leaves this labeled block. The only exit with
        // all views found is the return inside it, so the code after the block runs only on
        // failure.
        missingId: {
            AppCompatCheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, R.id.cb_selection);
            if (selectionCheckBox != null) {
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.fl_content);
                if (contentLayout != null) {
                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
                    if (guidelineEnd != null) {
                        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
                        if (guidelineStart != null) {
                            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.ib_button);
                            if (actionButton != null) {
                                AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.ic_play);
                                if (playIcon != null) {
                                    ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_image);
                                    if (imageView != null) {
                                        // Uses the root itself rather than a lookup. This cast
                                        // runs before time_info_view and the later ids are
                                        // checked, so a root of another type throws
                                        // ClassCastException here, even when later views are also
                                        // missing.
                                        SwipeRevealLayout revealLayout = (SwipeRevealLayout) rootView;
                                        AppCompatTextView timeInfoView = ViewBindings.findChildViewById(rootView, R.id.time_info_view);
                                        if (timeInfoView != null) {
                                            AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, R.id.tv_category);
                                            if (categoryText != null) {
                                                // The title id is taken from com.mibefen.sdk.R. The
                                                // layout's title view must carry that id, and the
                                                // error message reports that same id.
                                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);
                                                if (titleText != null) {
                                                    View divider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                                                    if (divider != null) {
                                                        // The root is cast again for the first argument;
                                                        // both casts give the same object that was stored in
                                                        // revealLayout.
                                                        return new ArticleItemBinding3((SwipeRevealLayout) rootView, selectionCheckBox,
                                                                contentLayout, guidelineEnd, guidelineStart, actionButton, playIcon, imageView,
                                                                revealLayout, timeInfoView, categoryText, titleText, divider);
                                                    }
                                                    // Reached only when every earlier view was found.
                                                    // Each else branch below records the id whose lookup
                                                    // failed at that depth of nesting.
                                                    id = R.id.v_divider;
                                                } else {
                                                    id = com.mibefen.sdk.R.id.tv_title;
                                                }
                                            } else {
                                                id = R.id.tv_category;
                                            }
                                        } else {
                                            id = R.id.time_info_view;
                                        }
                                    } else {
                                        id = R.id.iv_image;
                                    }
                                } else {
                                    id = R.id.ic_play;
                                }
                            } else {
                                id = R.id.ib_button;
                            }
                        } else {
                            id = R.id.guidelineStart;
                        }
                    } else {
                        id = R.id.guidelineEnd;
                    }
                } else {
                    id = R.id.fl_content;
                }
            } else {
                id = R.id.cb_selection;
            }
        }
        // getResourceName gives the full name in the form package:id/entry, so a missing divider
        // is reported with its entry name v_divider rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a binding that has
        // an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
