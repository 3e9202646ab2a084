/*
 * Binds a ConstraintLayout-rooted view to typed references for its seven required children: a
 * barrier, a divider and five text views. The static bind looks each child up by ID in a fixed
 * order and hands all of them to the constructor, so a binding returned by bind never holds a null
 * field. A missing child stops the chain with a NullPointerException that names the first absent
 * ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BreakingBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Barrier barrierTitle;
    public final View divider;
    public final TextView tvDescription;
    public final TextView tvFindOut;
    public final TextView tvOnAir;
    public final TextView tvTime;
    public final TextView tvTitle;

    public BreakingBinding(ConstraintLayout rootView, Barrier barrierTitle, View divider, TextView tvDescription, TextView tvFindOut, TextView tvOnAir, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.barrierTitle = barrierTitle;
        this.divider = divider;
        this.tvDescription = tvDescription;
        this.tvFindOut = tvFindOut;
        this.tvOnAir = tvOnAir;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The local i always holds the ID just looked up, so when a lookup returns null, control drops
     * out of the nested ifs with i still naming that ID. For example, if barrier_title and divider
     * are found but tv_description is not, the exception reports tv_description and the later IDs
     * are never searched.
     */
    public static BreakingBinding bind(View view) {
        int i = R.id.barrier_title;
        Barrier barrierTitle = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrierTitle != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = R.id.tv_description;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvDescription != null) {
                    i = R.id.tv_find_out;
                    TextView tvFindOut = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvFindOut != null) {
                        i = R.id.tv_on_air;
                        TextView tvOnAir = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvOnAir != null) {
                            i = R.id.tv_time;
                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvTime != null) {
                                // Unlike the other IDs, tv_title comes from a separate R class, so
                                // the title view in the layout must carry that resource ID.
                                i = com.mibefen.sdk.R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvTitle != null) {
                                    return new BreakingBinding((ConstraintLayout) view, barrierTitle, dividerView, tvDescription, tvFindOut, tvOnAir, tvTime, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
