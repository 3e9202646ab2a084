/*
 * Supplies the listen screen's pages. The tab count and titles come from a string array resource,
 * and positions 0 and 1 map to the featured podcast and podcast listing fragments. Because every
 * item reports POSITION_NONE, each notifyDataSetChanged call discards and rebuilds the page
 * fragments.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zennoren.app.R;

public class ListenFragmentPagerAdapter extends FragmentStatePagerAdapter {

  public static final int FEATURED_PODCAST_PAGE_INDEX = 0;
  public static final int PODCASTS_PAGE_INDEX = 1;

  private final String[] tabTitles;

  public ListenFragmentPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    // The array length becomes getCount, so an array longer than two entries would make getItem
    // throw for position 2.
    tabTitles = context.getResources().getStringArray(R.array.listen_tab_types);
  }

  @Override
  public int getCount() {
    return tabTitles.length;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == FEATURED_PODCAST_PAGE_INDEX) {
      return FeaturedPodcastFragment.newInstance();
    } else if (position == PODCASTS_PAGE_INDEX) {
      return PodcastListingFragment.newInstance();
    }

    // Reached for any position other than the two page constants.
    throw new IllegalArgumentException("no listen fragment for this index available: " + position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabTitles[position];
  }

  @Override
  public int getItemPosition(Object object) {
    // Telling the pager that every current page is gone means notifyDataSetChanged destroys each
    // page and rebuilds it through getItem.
    return POSITION_NONE; //disable cache
  }
}
