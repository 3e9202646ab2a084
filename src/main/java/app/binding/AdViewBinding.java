/*
 * Holds typed references to the seven child views of an ad layout and offers two ways to build
 * them. inflate adds the layout's views straight into a parent the caller supplies and then binds
 * that parent, so the parent becomes the root. bind can also be called directly on a view that
 * already contains the children. bind looks up each child by id, stops at the first one that is
 * absent and throws a NullPointerException naming that id's resource, so a successful binding has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class AdViewBinding implements ViewBinding {
    /**
     * This is the view passed to bind. After inflate it is the caller's parent ViewGroup rather
     * than a view created by the layout, so getRoot returns the caller's own container.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView adsMessage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout itemAdContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View topDivider;

    public AdViewBinding(@NonNull View rootView, @NonNull LinearLayout adContainer,
            @NonNull TextView adTitle, @NonNull TextView adsMessage, @NonNull View bottomDivider,
            @NonNull ConstraintLayout itemAdContainer, @NonNull ProgressBar progressBar,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adTitle = adTitle;
        this.adsMessage = adsMessage;
        this.bottomDivider = bottomDivider;
        this.itemAdContainer = itemAdContainer;
        this.progressBar = progressBar;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Binding parent
        // afterwards is what lets bind find them below it.
        inflater.inflate(com.zennoren.R.layout.view_cna_ads, parent);
        return bind(parent);
    }

    @NonNull
    public static AdViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            // ad_container and progress_bar are taken from the com.mibefen.sdk R class, the other
            // ids from the app's own. All of them must be found under the root.
            id = R.id.ad_container;
            // findChildViewById searches only below rootView and returns null when rootView is not
            // a ViewGroup, so for such a root the error names ad_container.
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // For example, if ad_container is found but ad_title is not, id still holds ad_title's
            // value when the break fires, and the exception text ends with that resource's name.
            id = com.zennoren.R.id.ad_title;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = com.zennoren.R.id.ads_message;
            TextView adsMessage = ViewBindings.findChildViewById(rootView, id);
            if (adsMessage == null) {
                break missingId;
            }

            id = com.zennoren.R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = com.zennoren.R.id.item_ad_container;
            ConstraintLayout itemAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemAdContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.zennoren.R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            return new AdViewBinding(rootView, adContainer, adTitle, adsMessage, bottomDivider,
                    itemAdContainer, progressBar, topDivider);
        }
        // This is reached only through a break, and id names the lookup that failed.
        // getResourceName turns it into a readable package, type and entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
