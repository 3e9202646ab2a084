/*
 * Binds the lead-story layout. bind looks up an image, a TimeInfoView and two text views under
 * rootView, stopping at the first missing one and throwing with its resource name. Otherwise it
 * returns a binding that holds them. The root is kept as a plain View, so bind places no type
 * requirement on it beyond the lookups succeeding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LeadStoryBinding implements ViewBinding {
    public final View root;

    public final ShapeableImageView leadImage;

    /**
     * Filled from the constructor parameter timeInfo, which bind reads from the time_info_lead id.
     */
    public final TimeInfoView timeInfoLead;

    public final TextView tvLeadDescription;

    public final TextView tvLeadTitle;

    public LeadStoryBinding(View root, ShapeableImageView leadImage, TimeInfoView timeInfo,
            TextView leadDescription, TextView leadTitle) {
        this.root = root;
        this.leadImage = leadImage;
        this.timeInfoLead = timeInfo;
        this.tvLeadDescription = leadDescription;
        this.tvLeadTitle = leadTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LeadStoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_lead_image;
            // findChildViewById searches only rootView's descendants, not rootView itself. It
            // returns null when rootView is not a ViewGroup, in which case this first id is
            // reported as missing.
            ShapeableImageView leadImage = ViewBindings.findChildViewById(rootView, id);
            if (leadImage == null) {
                break missingId;
            }

            id = R.id.time_info_lead;
            TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.tv_lead_description;
            TextView leadDescription = ViewBindings.findChildViewById(rootView, id);
            if (leadDescription == null) {
                break missingId;
            }

            id = R.id.tv_lead_title;
            TextView leadTitle = ViewBindings.findChildViewById(rootView, id);
            if (leadTitle == null) {
                break missingId;
            }

            return new LeadStoryBinding(rootView, leadImage, timeInfo, leadDescription, leadTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
