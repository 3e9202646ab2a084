/*
 * Binds an ad item layout rooted in a ConstraintLayout, giving typed access to its title, two
 * nested containers, a CnaAdsView, a house-ad image and a swipe-up icon and label. bind checks
 * seven child ids one after another and constructs the binding only when every one resolves. The
 * first missing id becomes the message of a NullPointerException. No inflate method is offered
 * here, so callers pass an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaAdsView;

public final class AdsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final ConstraintLayout defaultAdsContainer;

    @NonNull
    public final ConstraintLayout shortFormRoot;

    @NonNull
    public final CnaAdsView adsView;

    @NonNull
    public final AppCompatImageView houseAdsImage;

    @NonNull
    public final ImageView swipeUpIcon;

    @NonNull
    public final TextView swipeUpText;

    public AdsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adTitle,
            @NonNull ConstraintLayout defaultAdsContainer,
            @NonNull ConstraintLayout shortFormRoot, @NonNull CnaAdsView adsView,
            @NonNull AppCompatImageView houseAdsImage, @NonNull ImageView swipeUpIcon,
            @NonNull TextView swipeUpText) {
        this.rootView = rootView;
        this.adTitle = adTitle;
        this.defaultAdsContainer = defaultAdsContainer;
        this.shortFormRoot = shortFormRoot;
        this.adsView = adsView;
        this.houseAdsImage = houseAdsImage;
        this.swipeUpIcon = swipeUpIcon;
        this.swipeUpText = swipeUpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each if nests the next lookup, so the order of ids decides which one is reported when
        // several are missing: ad_title is checked first and tv_swipe_up last.
        missingId: {
            id = R.id.ad_title;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle != null) {
                id = R.id.cl_default_ads;
                ConstraintLayout defaultAdsContainer = ViewBindings.findChildViewById(rootView, id);
                if (defaultAdsContainer != null) {
                    id = R.id.cl_short_form_root;
                    ConstraintLayout shortFormRoot = ViewBindings.findChildViewById(rootView, id);
                    if (shortFormRoot != null) {
                        id = R.id.cna_ads_view;
                        // The declared type of each local decides the cast applied to the found
                        // view. A view with the right id but another class fails with
                        // ClassCastException, not with the missing-view error.
                        CnaAdsView adsView = ViewBindings.findChildViewById(rootView, id);
                        if (adsView != null) {
                            id = R.id.cna_house_ads;
                            AppCompatImageView houseAdsImage = ViewBindings.findChildViewById(rootView, id);
                            if (houseAdsImage != null) {
                                id = R.id.iv_swipe_up;
                                ImageView swipeUpIcon = ViewBindings.findChildViewById(rootView, id);
                                if (swipeUpIcon != null) {
                                    id = R.id.tv_swipe_up;
                                    TextView swipeUpText = ViewBindings.findChildViewById(rootView, id);
                                    if (swipeUpText != null) {
                                        // rootView itself is cast to ConstraintLayout; only its
                                        // children are found by id.
                                        return new AdsItemBinding((ConstraintLayout) rootView, adTitle, defaultAdsContainer, shortFormRoot, adsView, houseAdsImage, swipeUpIcon, swipeUpText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // If, say, cna_house_ads is absent, the chain stops at its if and id is left at
        // R.id.cna_house_ads. getResourceName then turns that id into the full name used in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
