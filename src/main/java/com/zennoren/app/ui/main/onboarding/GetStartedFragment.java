/*
 * Shows the final onboarding page; clickedLogin starts sign-in, passing the news index start
 * intent along, and closes onboarding.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;

import butterknife.ButterKnife;

/**
 * The last onboarding page: sign in (then the news), or continue later from the activity's
 * button.
 */
public class GetStartedFragment extends BaseFragment implements IsSignInFeature {

    View signInButton;

    static GetStartedFragment newInstance() {
        return new GetStartedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_get_started, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The host activity is finished right after sign-in starts, so going back from sign-in does
     * not return to onboarding.
     */
    void clickedLogin(View view) {
        startActivity(DefaultSignInActivity.getStartIntent(getActivity(), IndexActivity.getStartIntent(getActivity())));
        getActivity().finish();
    }
}
