/*
 * Binds a short-form story screen: a bottom navigation bar with a previous-story link, a skip-ad
 * button, a divider, and an ads block that is an included layout with its own binding. bind
 * searches seven children in a fixed order, nests AdsItemBinding for the ads block, and throws
 * naming the first id it cannot find. The root is cast and the binding built only after every
 * child is found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ShortFormStoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bottomNav;

    @NonNull
    public final TextView skipAdButton;

    @NonNull
    public final LinearLayout previousStoryContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView previousStoryImage;

    /**
     * Holds a nested binding built from the short_form_ads child, not the child view itself.
     */
    @NonNull
    public final AdsItemBinding shortFormAds;

    @NonNull
    public final AppCompatTextView previousStoryText;

    public ShortFormStoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomNav, @NonNull TextView skipAdButton,
            @NonNull LinearLayout previousStoryContainer, @NonNull View divider,
            @NonNull AppCompatImageView previousStoryImage, @NonNull AdsItemBinding shortFormAds,
            @NonNull AppCompatTextView previousStoryText) {
        this.root = rootView;
        this.bottomNav = bottomNav;
        this.skipAdButton = skipAdButton;
        this.previousStoryContainer = previousStoryContainer;
        this.divider = divider;
        this.previousStoryImage = previousStoryImage;
        this.shortFormAds = shortFormAds;
        this.previousStoryText = previousStoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShortFormStoryBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // id is updated before each search, so the break target throws for the lookup that just
        // failed. For example, a layout missing only tv_previous_story passes the six earlier
        // checks and reports that id.
        missingId: {
            id = R.id.bottom_nav;
            ConstraintLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.btn_skip_ad;
            TextView skipAdButton = ViewBindings.findChildViewById(rootView, id);
            if (skipAdButton == null) {
                break missingId;
            }

            id = R.id.cl_previous_story;
            LinearLayout previousStoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (previousStoryContainer == null) {
                break missingId;
            }

            id = R.id.divider_bottom_nav;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_previous_story;
            AppCompatImageView previousStoryImage = ViewBindings.findChildViewById(rootView, id);
            if (previousStoryImage == null) {
                break missingId;
            }

            id = R.id.short_form_ads;
            // Fetched as a plain View so its presence can be checked before the typed nested
            // binding is made.
            View shortFormAds = ViewBindings.findChildViewById(rootView, id);
            if (shortFormAds == null) {
                break missingId;
            }
            // This nested bind runs before tv_previous_story is searched. If it throws, that
            // exception surfaces even when the previous-story text is also missing.
            AdsItemBinding binding_shortFormAds = AdsItemBinding.bind(shortFormAds);

            id = R.id.tv_previous_story;
            AppCompatTextView previousStoryText = ViewBindings.findChildViewById(rootView, id);
            if (previousStoryText == null) {
                break missingId;
            }

            // The cast happens last, so a root that is not a ConstraintLayout fails here with
            // ClassCastException only after all seven children were found.
            return new ShortFormStoryBinding((ConstraintLayout) rootView, bottomNav, skipAdButton,
                    previousStoryContainer, divider, previousStoryImage, binding_shortFormAds,
                    previousStoryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
