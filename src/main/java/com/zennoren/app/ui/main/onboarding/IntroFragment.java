/*
 * Inflates the intro page of onboarding; the fragment holds no state of its own.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;

/**
 * The first onboarding page: what the app offers.
 */
public class IntroFragment extends BaseFragment {

    /**
     * A plain factory with no arguments, like the other onboarding page.
     */
    static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_intro, container, false);
    }
}
