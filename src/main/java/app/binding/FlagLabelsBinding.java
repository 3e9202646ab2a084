package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the seven flag label TextViews. Other bindings call bind with their tv_flag child, so that
 * child must be a ConstraintLayout holding all seven IDs.
 */
public final class FlagLabelsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView advertorial;
    public final TextView analysis;
    public final TextView breaking;
    public final TextView defaultFlag;
    public final TextView developing;
    public final TextView exclusive;
    public final TextView live;

    public FlagLabelsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.advertorial = textView;
        this.analysis = textView2;
        this.breaking = textView3;
        this.defaultFlag = textView4;
        this.developing = textView5;
        this.exclusive = textView6;
        this.live = textView7;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Labels are looked up in the order listed, with i set first, so the exception names the first
     * label that is absent.
     */
    public static FlagLabelsBinding bind(View view) {
        int i = R.id.advertorial;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.analysis;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.breaking;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.defaultFlag;
                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.developing;
                        TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.exclusive;
                            TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                i = R.id.live;
                                TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (textView7 != null) {
                                    // The root is cast only after every label has been found.
                                    return new FlagLabelsBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
