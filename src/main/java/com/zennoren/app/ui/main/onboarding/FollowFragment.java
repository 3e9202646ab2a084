/*
 * Shows a page of sample topic buttons and plays a scripted follow gesture on one of them.
 * onCreateView builds one white-text button with a plus icon for each topic string, tagged with
 * its own text. It starts the animation if the page is already visible; otherwise
 * setUserVisibleHint starts it once the views exist. The animation slides the cursor view onto the
 * button tagged "Security" and, on arrival, restyles that button as followed, while
 * IsSignInFeature makes the hosting activity show its sign-in button on this page.
 */
package com.zennoren.app.ui.main.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.util.ViewUtil;
import com.nex3z.flowlayout.FlowLayout;

public class FollowFragment extends BaseFragment implements IsSignInFeature {

    @BindView(R.id.text)
    TextView title;

    @BindView(R.id.tagged_topic_container)
    FlowLayout topicsContainer;

    @BindView(R.id.cursor_start)
    View cursorStart;

    static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_follow_topics, container, false);
        ButterKnife.bind(this, root);

        title.setText(getString(R.string.onboarding_title_follow_topics));

        Context context = root.getContext();

        String[] topics = getResources().getStringArray(R.array.onboarding_sample_topics);

        Drawable drawablePlus = AppCompatResources.getDrawable(context, R.drawable.ic_plus_white);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size here; this one instance is shared by every topic button.
        drawablePlus.setBounds(0, 0, drawablePlus.getIntrinsicWidth(), drawablePlus.getIntrinsicHeight());

        Drawable drawableChecked = AppCompatResources.getDrawable(context, R.drawable.ic_checked);
        drawableChecked.setBounds(0, 0, drawableChecked.getIntrinsicWidth(), drawableChecked.getIntrinsicHeight());

        for (String topic : topics) {
            // Inflated with the container as parent but not attached, so its layout params come
            // from the FlowLayout before addView.
            Button button = (Button) LayoutInflater.from(getContext())
                                                   .inflate(R.layout.button_tagged_topic, topicsContainer, false);
            button.setText(topic);
            // The tag equals the display text, and that is how startAnimation finds its button.
            button.setTag(topic);
            button.setTextColor(ContextCompat.getColor(context, R.color.white));
            button.setCompoundDrawables(null, null, drawablePlus, null);
            topicsContainer.addView(button);
        }
        if (getUserVisibleHint()) {
            startAnimation();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView. The null check on the bound container skips
        // that case and leaves it to onCreateView to start the animation.
        if (isVisibleToUser && topicsContainer != null) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // Finds the topic whose text is exactly "Security" through the tag set in onCreateView.
        final Button security = (Button) topicsContainer.findViewWithTag("Security");

        // Waits 400 ms, then moves the cursor over 600 ms on an anticipate-overshoot curve, so it
        // dips back, overshoots the button and settles.
        AnimationClick.Builder(security, cursorStart)
                .withStartDelayMs(400)
                .withDurationMs(600)
                .withInterpolator(new AnticipateOvershootInterpolator())
                .withEndAction(endpoint(security))
                .start();
    }

    private Runnable endpoint(final Button security) {
        // Runs when the cursor lands: a red check icon on the right, a white rounded background
        // and dark red text mark the topic as followed.
        return () -> {
            ViewUtil.setRightDrawable(security.getContext(), security, R.drawable.ic_checked_red);
            security.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_tag_white));
            security.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark1));
        };
    }

}
