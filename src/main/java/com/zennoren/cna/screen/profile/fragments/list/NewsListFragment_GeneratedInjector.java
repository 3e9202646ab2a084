package com.zennoren.cna.screen.profile.fragments.list;

/**
 * Lets the Dagger component fill this fragment's injected fields.
 */
public interface NewsListFragment_GeneratedInjector {
  void injectNewsListFragment(NewsListFragment newsListFragment);
}
