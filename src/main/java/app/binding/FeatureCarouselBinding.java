/*
 * Binds a feature block whose layout variants may leave out some children: required views are
 * @NonNull fields and the rest are @Nullable. bind looks up every child in a fixed order, keeps
 * optional ones whether found or not, and stops only when a required view is missing. In that case
 * it throws a NullPointerException with that view's id. Callers must null-check featureContainer,
 * divider, contentContainer, carousel and carouselSecondary, while every other field is set once
 * bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeatureCarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Nullable
    public final ConstraintLayout featureContainer;

    @NonNull
    public final ConstraintLayout topContainer;

    @Nullable
    public final View divider;

    @Nullable
    public final FrameLayout contentContainer;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatImageView optionsIcon;

    @Nullable
    public final RecyclerView carousel;

    @Nullable
    public final RecyclerView carouselSecondary;

    @NonNull
    public final TimeInfoView timeInfo;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    public FeatureCarouselBinding(@NonNull ConstraintLayout rootView,
            @Nullable ConstraintLayout featureContainer, @NonNull ConstraintLayout topContainer,
            @Nullable View divider, @Nullable FrameLayout contentContainer,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull AppCompatImageView playIcon, @NonNull ShapeableImageView image,
            @NonNull AppCompatImageView optionsIcon, @Nullable RecyclerView carousel,
            @Nullable RecyclerView carouselSecondary, @NonNull TimeInfoView timeInfo,
            @NonNull TextView category, @NonNull TextView description,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.featureContainer = featureContainer;
        this.topContainer = topContainer;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.playIcon = playIcon;
        this.image = image;
        this.optionsIcon = optionsIcon;
        this.carousel = carousel;
        this.carouselSecondary = carouselSecondary;
        this.timeInfo = timeInfo;
        this.category = category;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureCarouselBinding bind(@NonNull View rootView) {
        // id records each lookup's id, optional ones included. The throw is reached only right
        // after a required lookup returns null, so the reported id always names a required view.
        int id;
        missingId: {
            // Feature container, divider, content container and carousels are optional and may be null
            ConstraintLayout featureContainer = ViewBindings.findChildViewById(rootView, R.id.cl_feature);
            id = R.id.cl_top;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer != null) {
                id = R.id.divider;
                // A missing divider or fl_content is not checked, so the chain continues and the
                // null is handed to the constructor.
                View divider = ViewBindings.findChildViewById(rootView, id);
                id = R.id.fl_content;
                FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                id = R.id.guideline_end;
                // guideline_end is required again. If it is missing, id has already moved past the
                // optional lookups and names guideline_end.
                Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                if (guidelineEnd != null) {
                    id = R.id.guideline_start;
                    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineStart != null) {
                        id = R.id.ic_play;
                        AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
                        if (playIcon != null) {
                            id = R.id.iv_image;
                            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = R.id.iv_options;
                                AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
                                if (optionsIcon != null) {
                                    id = R.id.rv_carousel;
                                    // Both carousels are optional, so a layout variant may contain
                                    // either, both or neither without failing the bind.
                                    RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
                                    id = R.id.rv_carousel_secondary;
                                    RecyclerView carouselSecondary = ViewBindings.findChildViewById(rootView, id);
                                    id = R.id.time_info_view;
                                    // Reassigning id before this check means a missing
                                    // time_info_view is reported under its own name, not under
                                    // rv_carousel_secondary.
                                    TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (timeInfo != null) {
                                        id = R.id.tv_category;
                                        TextView category = ViewBindings.findChildViewById(rootView, id);
                                        if (category != null) {
                                            id = R.id.tv_description;
                                            TextView description = ViewBindings.findChildViewById(rootView, id);
                                            if (description != null) {
                                                // The title id comes from com.mibefen.sdk.R, unlike
                                                // every other id in this method.
                                                id = com.mibefen.sdk.R.id.tv_title;
                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    // Reached only when all ten required lookups
                                                    // succeeded. The five optional values are passed as
                                                    // found, possibly null.
                                                    return new FeatureCarouselBinding((ConstraintLayout) rootView, featureContainer, topContainer, divider, contentContainer, guidelineEnd, guidelineStart, playIcon, image, optionsIcon, carousel, carouselSecondary, timeInfo, category, description, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: a layout with no divider and no ic_play fails on ic_play, because divider is
        // optional and never stops the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
