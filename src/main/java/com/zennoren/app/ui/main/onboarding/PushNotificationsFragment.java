/*
 * Onboarding page that demonstrates turning on push notifications. A demo switch is reset to off,
 * an animated cursor moves onto it, and the end action flips it on. The animation starts from
 * onCreateView when the page is already visible. Otherwise it starts from setUserVisibleHint once
 * the pager marks the page visible after the views exist.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;

public class PushNotificationsFragment extends BaseFragment implements IsSignInFeature {

    @BindView(R.id.text)
    TextView title;
    @BindView(R.id.demoswitch)
    SwitchCompat switchCompat;
    @BindView(R.id.cursor_start)
    View cursorStart;

    static PushNotificationsFragment newInstance() {
        return new PushNotificationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_push_notifications, container, false);
        ButterKnife.bind(this, root);
        title.setText(getString(R.string.onboarding_title_push_notifications));

        switchCompat.setChecked(false);
        // Covers a visibility hint that arrived before inflation. setUserVisibleHint skipped the
        // animation then because switchCompat was still null.
        if (getUserVisibleHint()) {
            startAnimation();
        }

        return root;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // switchCompat stays null until onCreateView binds the views, so an earlier hint is
        // ignored here and handled there instead.
        if (isVisibleToUser && switchCompat != null) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // Resetting to off on every start lets the demo replay when the user swipes back to this
        // page, rather than starting from the on state left by the previous run.
        switchCompat.setChecked(false);
        AnimationClick.Builder(switchCompat, cursorStart)
                .withStartDelayMs(400)
                .withDurationMs(600)
                .withInterpolator(new AnticipateOvershootInterpolator())
                .withEndAction(() -> switchCompat.setChecked(true)).start();
    }
}
