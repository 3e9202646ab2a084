/*
 * Screen that shows catch-up TV as swipeable tabs over a ViewPager, with a bottom ad banner. It
 * injects its presenter, attaches itself as the presenter's view in onCreate and detaches in
 * onDestroy. The up button goes through the presenter, which calls back goHome to finish. Load
 * errors show a generic toast. The progress callbacks do nothing here.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class CatchUpTvActivity extends BaseActivityWithAudio implements CatchUpTvMvpView {

    @Inject
    CatchUpTvPresenter catchUpTvPresenter;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @BindView(R.id.tabs) TabLayout tabLayout;

    @BindView(R.id.bottom_banner_container)
    ViewGroup containerAds;

    @BindView(R.id.bottom_banner_holder)
    ViewGroup containerBannerAdHolder;

    public static Intent getStartIntent(Context c) {
        return new Intent(c, CatchUpTvActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_catch_up_tv);

        setupActionBar(getString(R.string.catch_up_tv_activity_title));
        catchUpTvPresenter.attachView(this);
        // The pager adapter gets this activity as its first argument and the support fragment
        // manager for the tab pages.
        viewPager.setAdapter(new CatchUpTvFragmentPagerAdapter(this, getSupportFragmentManager()));
        // Builds the tabs from the pager's pages and keeps the tab selection and the swipes in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        catchUpTvPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            catchUpTvPresenter.goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void showError(ErrorType errorType, String... message) {
        Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
    }

    /**
     * No-op: this screen has no loading indicator.
     */
    @Override
    public void hideLoadingProgress() {
    }

    @Override
    public void showLoadingProgress() {
    }

    @Override
    public void showBottomAd(String adSlot) {
        if (isEnableGoogleAds()) {
            AdUtils.showBottomBanner(containerAds, containerBannerAdHolder, adSlot);
        }
    }
}
