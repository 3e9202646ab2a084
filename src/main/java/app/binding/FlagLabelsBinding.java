/*
 * Binds a ConstraintLayout of seven flag label text views: advertorial, analysis, breaking,
 * default, developing, exclusive and live. bind requires every label, so a binding always carries
 * all seven references. StoryListItemBinding builds one of these from its tv_flag child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlagLabelsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView advertorial;
    public final TextView analysis;
    public final TextView breaking;
    public final TextView defaultFlag;
    public final TextView developing;
    public final TextView exclusive;
    public final TextView live;

    public FlagLabelsBinding(ConstraintLayout rootView, TextView advertorial, TextView analysis, TextView breaking, TextView defaultFlag, TextView developing, TextView exclusive, TextView live) {
        this.rootView = rootView;
        this.advertorial = advertorial;
        this.analysis = analysis;
        this.breaking = breaking;
        this.defaultFlag = defaultFlag;
        this.developing = developing;
        this.exclusive = exclusive;
        this.live = live;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The seven lookups run in field order from advertorial to live, and each runs only after the
     * previous one succeeded. Because i holds the ID being tried, a layout with advertorial,
     * analysis and breaking but no defaultFlag gets an exception naming defaultFlag, and
     * developing, exclusive and live are never searched.
     */
    public static FlagLabelsBinding bind(View view) {
        int i = R.id.advertorial;
        TextView advertorial = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (advertorial != null) {
            i = R.id.analysis;
            TextView analysis = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (analysis != null) {
                i = R.id.breaking;
                TextView breaking = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (breaking != null) {
                    // This ID is camelCase, unlike the other label IDs, so the layout must use
                    // exactly defaultFlag.
                    i = R.id.defaultFlag;
                    TextView defaultFlag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (defaultFlag != null) {
                        i = R.id.developing;
                        TextView developing = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (developing != null) {
                            i = R.id.exclusive;
                            TextView exclusive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (exclusive != null) {
                                i = R.id.live;
                                TextView live = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (live != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // labels are found, so a different root type throws a
                                    // ClassCastException rather than the missing-view exception.
                                    return new FlagLabelsBinding((ConstraintLayout) view, advertorial, analysis, breaking, defaultFlag, developing, exclusive, live);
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
