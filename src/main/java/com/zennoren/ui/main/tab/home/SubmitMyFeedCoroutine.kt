/*
 * Loads the onboarding view model, then schedules two main-thread tasks. After 800 ms the
 * fragment's stories go to the following view model, and after 3000 ms the interest view model is
 * marked loaded.
 */
package com.zennoren.ui.main.tab.home

import android.os.Handler
import android.os.Looper

class SubmitMyFeedCoroutine(private val fragment: (HomeTopStoriesFragment)) {
  public suspend final fun run(): Unit {
    HomeTopStoriesFragment.onBoardingViewModelOf(fragment).load()
    // Both delays count from when load() returns, not from any later completion. Each task is
    // posted through its own main-looper Handler.
    Handler(Looper.getMainLooper()).postDelayed({
        submitMyFeed()
    }, 800)
    Handler(Looper.getMainLooper()).postDelayed({
        setMyFeedLoaded()
    }, 3000)
  }
  private final fun submitMyFeed(): Unit {
    HomeTopStoriesFragment.followingViewModelOf(fragment).submit(HomeTopStoriesFragment.storiesOf(fragment))
  }
  private final fun setMyFeedLoaded(): Unit {
    HomeTopStoriesFragment.interestViewModelOf(fragment).setLoaded(true)
  }
}
