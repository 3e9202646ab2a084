package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the breaking-news banner views. The title Barrier is a layout helper rather than a drawn
 * view, yet bind still requires it.
 */
public final class BreakingBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Barrier barrierTitle;
    public final View divider;
    public final TextView tvDescription;
    public final TextView tvFindOut;
    public final TextView tvOnAir;
    public final TextView tvTime;
    public final TextView tvTitle;

    public BreakingBinding(ConstraintLayout constraintLayout, Barrier barrier, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.barrierTitle = barrier;
        this.divider = view;
        this.tvDescription = textView;
        this.tvFindOut = textView2;
        this.tvOnAir = textView3;
        this.tvTime = textView4;
        this.tvTitle = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order with i set first. The barrier is checked before any text view,
     * so a layout without it fails on barrier_title even when everything else is present.
     */
    public static BreakingBinding bind(View view) {
        int i = R.id.barrier_title;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.divider;
            // Only checked for null, never cast, so any View type is accepted as the divider.
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = R.id.tv_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_find_out;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_on_air;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.tv_time;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                // This ID is read from another package's R class.
                                i = com.mibefen.sdk.R.id.tv_title;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    return new BreakingBinding((ConstraintLayout) view, barrier, dividerView, textView, textView2, textView3, textView4, textView5);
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
