package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;

public final class JobTitleBinding implements ViewBinding {

    public final TextView rootView;
    public final TextView jobTitle;

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public JobTitleBinding(TextView rootView, TextView jobTitle) {
        this.rootView = rootView;
        this.jobTitle = jobTitle;
    }

    /**
     * The root TextView is the job title itself, so both fields hold the same object.
     */
    public static JobTitleBinding bind(View view) {
        if (view != null) {
            TextView rootView = (TextView) view;
            return new JobTitleBinding(rootView, rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static JobTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. The view is
        // added below only when attachToParent is true, and attachToParent true with a null parent
        // fails on addView.
        View root = inflater.inflate(R.layout.item_summit_speaker_profile_job_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
