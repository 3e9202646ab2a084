/*
 * Gives typed access to the views of a card layout rooted in a ConstraintLayout, with two
 * guidelines, a TimeInfoView and three text views. bind resolves the required ids one after
 * another, each inside the success branch of the one before. Only when all are present does it
 * cast the root and call the constructor, which just stores the references. The first missing id
 * is turned into its resource name and thrown in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Looked up by R.id.guideline_end (with an underscore), which is a different id from the
     * guidelineEnd used by ArticleItemBinding3.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final TextView categoryText;

    public final TextView descriptionText;

    public final AppCompatImageView playIcon;

    public final ShapeableImageView imageView;

    public final AppCompatImageView optionsIcon;

    /**
     * Typed as the custom TimeInfoView. The generic result of findChildViewById is cast on
     * assignment, so a time_info_view of any other class fails with ClassCastException instead of
     * the missing-view message.
     */
    public final TimeInfoView timeInfoView;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order: the three TextView parameters come after
     * timeInfoView. Swapping two TextView, AppCompatImageView or Guideline arguments still
     * compiles but binds the wrong views.
     */
    public ArticleVideoBinding(ConstraintLayout rootView, Guideline guidelineEnd,
                               Guideline guidelineStart, AppCompatImageView playIcon, ShapeableImageView imageView,
                               AppCompatImageView optionsIcon, TimeInfoView timeInfoView,
                               TextView categoryText, TextView descriptionText,
                               TextView titleText) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.categoryText = categoryText;
        this.descriptionText = descriptionText;
        this.playIcon = playIcon;
        this.imageView = imageView;
        this.optionsIcon = optionsIcon;
        this.timeInfoView = timeInfoView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: the root must be a ConstraintLayout. The cast happens only in the final
     * return, after all nine lookups succeed, so a wrong root type shows up as ClassCastException
     * only when every view exists. Otherwise the first missing id in lookup order is reported.
     */
    public static ArticleVideoBinding bind(View rootView) {
        int id;
        // Failing branches assign id and fall out of this block; success returns from inside it,
        // so everything after the block handles failure only.
        missingId: {
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
            if (guidelineEnd != null) {
                Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                if (guidelineStart != null) {
                    AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.ic_play);
                    if (playIcon != null) {
                        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_image);
                        if (imageView != null) {
                            AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_options);
                            if (optionsIcon != null) {
                                TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, R.id.time_info_view);
                                if (timeInfoView != null) {
                                    TextView categoryText = ViewBindings.findChildViewById(rootView, R.id.tv_category);
                                    if (categoryText != null) {
                                        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tv_description);
                                        if (descriptionText != null) {
                                            // The title id is taken from com.mibefen.sdk.R, so
                                            // the layout's title view must use that id.
                                            TextView titleText = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);
                                            if (titleText != null) {
                                                return new ArticleVideoBinding((ConstraintLayout) rootView, guidelineEnd,
                                                        guidelineStart, playIcon, imageView, optionsIcon, timeInfoView, categoryText,
                                                        descriptionText, titleText);
                                            }
                                            // Reached when every other view was found; the id
                                            // recorded here comes from the same R class as the
                                            // lookup above, so the message names the view that was
                                            // searched for.
                                            id = com.mibefen.sdk.R.id.tv_title;
                                        } else {
                                            id = R.id.tv_description;
                                        }
                                    } else {
                                        id = R.id.tv_category;
                                    }
                                } else {
                                    id = R.id.time_info_view;
                                }
                            } else {
                                id = R.id.iv_options;
                            }
                        } else {
                            id = R.id.iv_image;
                        }
                    } else {
                        id = R.id.ic_play;
                    }
                } else {
                    id = R.id.guideline_start;
                }
            } else {
                id = R.id.guideline_end;
            }
        }
        // getResourceName expands the id into package:id/entry form, for example ending in
        // id/tv_description when only the description is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
