/*
 * Builds the ordered list of onboarding pages for a pager and returns them by index. Every page is
 * inserted at the head of the list, so pages end up in the reverse of insertion order, and the
 * intro page, inserted last, is shown first.
 */
package com.zennoren.app.ui.main.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class OnBoardingFragmentAdapter extends FragmentPagerAdapter {

    public static final int VERSION_CODE_PERSONALIZATION_FEATURES = 85;
    private final ArrayList<Fragment> fragmentList = new ArrayList<>(5);

    OnBoardingFragmentAdapter(FragmentManager fragmentManager, String versionCode, boolean isUserLoggedIn) {
        super(fragmentManager);
        // versionCode must parse as a decimal integer, or the constructor throws
        // NumberFormatException.
        Integer version = Integer.valueOf(versionCode);
        if (!isUserLoggedIn) {
            // Each add(0, ...) prepends. The final order is Intro, then Settings and Videos when
            // version is 1, then Follow, SaveForLater and PushNotifications, then GetStarted only
            // when the user is not logged in.
            fragmentList.add(0, GetStartedFragment.newInstance());
        }
        fragmentList.add(0, PushNotificationsFragment.newInstance());
        fragmentList.add(0, SaveForLaterFragment.newInstance());
        fragmentList.add(0, FollowFragment.newInstance());
        // Comparing an Integer with an int literal unboxes it, so this is a value comparison and
        // not a reference comparison.
        if (version == 1) {
            fragmentList.add(0, VideosFragment.newInstance());
            fragmentList.add(0, SettingsFragment.newInstance());
        }
        fragmentList.add(0, IntroFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
