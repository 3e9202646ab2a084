/*
 * Hosts the listen screen as a pager of two podcast pages with a tab strip built from that pager.
 * The factory stores an optional Intent in the arguments, and onCreateView reads it back: when its
 * action equals ARG_ACTION_GOTO_PODCASTS, the featured page is selected. Each page selection
 * refreshes the adapter and reports a display-category event through the injected tracker. The
 * view bindings made in onCreateView are released in onDestroyView.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class ListenFeedFragment extends BaseFragment {

  @BindView(R.id.viewpager) ViewPager          viewPager;
  @BindView(R.id.tabs) TabLayout               tabLayout;

  @Inject protected EventTracker eventTracker;

  private Unbinder unbinder;

  private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";
  public static final String ARG_ACTION_GOTO_PODCASTS = "ARG_ACTION_GOTO_PODCASTS";

  /**
   * A null intent leaves the fragment with no arguments at all, which onCreateView checks before
   * reading the intent back.
   */
  public static ListenFeedFragment newInstance(Intent targetIntent) {
    ListenFeedFragment fragment = new ListenFeedFragment();
    if (targetIntent != null) {
      Bundle args = new Bundle();
      args.putParcelable(ARG_TARGET_INTENT, targetIntent);
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before onCreateView, so eventTracker is already set by the time the page
    // listener can fire.
    fragmentComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_listen, container, false);

    // The returned Unbinder is kept so onDestroyView can clear the viewPager and tabLayout
    // references.
    unbinder = ButterKnife.bind(this, view);

    viewPager.setAdapter(new ListenFragmentPagerAdapter(getContext(), getChildFragmentManager()));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // The adapter returns POSITION_NONE for every item, so this call makes the pager drop and
        // re-create its page fragments on each selection.
        viewPager.getAdapter().notifyDataSetChanged(); //refresh in memory cache

        // Index 0 maps to the featured category; every other position, which with this adapter is
        // only index 1, maps to the listing category.
        if (position == ListenFragmentPagerAdapter.FEATURED_PODCAST_PAGE_INDEX) {
          eventTracker.trackDisplayCategory("podcasts:featuredpodcasts", "horizontal menu");
        } else {
          eventTracker.trackDisplayCategory("podcasts:podcastlisting", "horizontal menu");
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // This must come after setAdapter, because the tabs are built from the adapter's page count
    // and titles.
    tabLayout.setupWithViewPager(viewPager);

    if (getArguments() != null) {
      Intent targetIntent = getArguments().getParcelable(ARG_TARGET_INTENT);
      if (targetIntent != null) {
        if (ARG_ACTION_GOTO_PODCASTS.equals(targetIntent.getAction())) {
          // The switch is posted to the view's message queue, so it runs after this method has
          // returned the view.
          viewPager.post(() -> viewPager.setCurrentItem(ListenFragmentPagerAdapter.FEATURED_PODCAST_PAGE_INDEX));
        }
      }
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind throws IllegalStateException on a second call, so this relies on onCreateView binding
    // exactly once per created view.
    unbinder.unbind();
  }
}
