/*
 * Binds a lead story item: a ConstraintLayout root plus its divider, image, time-info view,
 * description and title. bind casts the root first and then checks five child ids in order. It
 * builds the binding only when all are found, and otherwise throws a NullPointerException that
 * names the first missing id. The root object is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LeadItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both; it is not a separate
     * child view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView leadImage;

    @NonNull
    public final TimeInfoView timeInfoLead;

    @NonNull
    public final TextView tvLeadDescription;

    @NonNull
    public final TextView tvLeadTitle;

    /**
     * Parameter names differ from field names: timeInfo, description and title fill timeInfoLead,
     * tvLeadDescription and tvLeadTitle.
     */
    public LeadItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull View divider,
            @NonNull ShapeableImageView leadImage, @NonNull TimeInfoView timeInfo,
            @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.leadImage = leadImage;
        this.timeInfoLead = timeInfo;
        this.tvLeadDescription = description;
        this.tvLeadTitle = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.divider_lead;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.iv_lead_image;
                ShapeableImageView leadImage = ViewBindings.findChildViewById(rootView, id);
                if (leadImage != null) {
                    id = R.id.time_info_lead;
                    TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
                    if (timeInfo != null) {
                        id = R.id.tv_lead_description;
                        TextView description = ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            id = R.id.tv_lead_title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new LeadItemBinding(container, container, divider, leadImage, timeInfo, description, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with tv_lead_description absent, id is left at R.id.tv_lead_description and
        // that full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
