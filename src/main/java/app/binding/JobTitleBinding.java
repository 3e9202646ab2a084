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

    public JobTitleBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.jobTitle = textView2;
    }

    /**
     * The root TextView is the job title itself, so both fields hold the same object.
     */
    public static JobTitleBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new JobTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static JobTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. The view is
        // added below only when z is true, and z true with a null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(R.layout.item_summit_speaker_profile_job_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
