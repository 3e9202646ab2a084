/*
 * Declares a fragment-level Dagger subcomponent, built with FragmentModule and marked with the
 * PerFragment scope, whose methods each fill the injectable members of one fragment type. A
 * binding scoped PerFragment is created once per instance of this component and shared by every
 * fragment injected through that instance, while unscoped bindings are built anew for each
 * injection.
 */
package com.zennoren.app.injection.component;

import com.zennoren.app.injection.PerFragment;
import com.zennoren.app.injection.module.FragmentModule;
import com.zennoren.app.ui.main.article.ArticleFragment;
import com.zennoren.app.ui.main.article.CarouselFragment;
import com.zennoren.app.ui.main.article.gallery.GalleryFragment;
import com.zennoren.app.ui.main.bookmark.BookmarksFragment;
import com.zennoren.app.ui.main.bookmark.BookmarksWelcomeFragment;
import com.zennoren.app.ui.main.channel.ChannelFragment;
import com.zennoren.app.ui.main.channel.GE2020Fragment;
import com.zennoren.app.ui.main.channel.LatestNewsFeedFragment;
import com.zennoren.app.ui.main.channel.MostPopularFeedFragment;
import com.zennoren.app.ui.main.channel.MyNewsFeedFragment;
import com.zennoren.app.ui.main.channel.TopStoriesFeedFragment;
import com.zennoren.app.ui.main.channel.WatchFeedFragment;
import com.zennoren.app.ui.main.listen.FeaturedPodcastFragment;
import com.zennoren.app.ui.main.listen.ListenFeedFragment;
import com.zennoren.app.ui.main.listen.PlaybackControlsFragment;
import com.zennoren.app.ui.main.listen.PodcastListingFragment;
import com.zennoren.app.ui.main.onboarding.SettingsFragment;
import com.zennoren.app.ui.main.sso.registration.DOBFragment;
import com.zennoren.app.ui.main.sso.registration.EmailFragment;
import com.zennoren.app.ui.main.sso.registration.NameFragment;
import com.zennoren.app.ui.main.topic.landing.TopicFeedFragment;
import com.zennoren.app.ui.main.topic.manage.ManageTopicFragment;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsFragment;
import com.zennoren.app.ui.main.watch.catchuptv.FeaturedFragment;
import com.zennoren.app.ui.main.watch.catchuptv.TvShowListingFragment;
import com.zennoren.app.ui.main.watch.tvshow.EpisodeListingFragment;

import dagger.Subcomponent;

/**
 * This component injects dependencies into the application's fragments
 */
@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

  // The overload is chosen by the argument's static type at the call site, so a fragment passed as
  // a supertype gets only the members that type declares; each fragment class needs its own method
  // here to have its own fields filled.
  void inject(ArticleFragment fragment);
  void inject(CarouselFragment fragment);
  void inject(GalleryFragment fragment);
  void inject(BookmarksFragment fragment);
  void inject(BookmarksWelcomeFragment fragment);
  void inject(ChannelFragment fragment);
  void inject(GE2020Fragment fragment);
  void inject(LatestNewsFeedFragment fragment);
  void inject(MostPopularFeedFragment fragment);
  void inject(MyNewsFeedFragment fragment);
  void inject(TopStoriesFeedFragment fragment);
  void inject(WatchFeedFragment fragment);
  void inject(FeaturedPodcastFragment fragment);
  void inject(ListenFeedFragment fragment);
  void inject(PlaybackControlsFragment fragment);
  void inject(PodcastListingFragment fragment);
  // A fragment type with no method of its own in this list cannot be injected by this component at
  // all.
  void inject(SettingsFragment fragment);
  void inject(DOBFragment fragment);
  void inject(EmailFragment fragment);
  void inject(NameFragment fragment);
  void inject(TopicFeedFragment fragment);
  void inject(ManageTopicFragment fragment);
  void inject(ProposedTopicsFragment fragment);
  void inject(FeaturedFragment fragment);
  void inject(TvShowListingFragment fragment);
  void inject(EpisodeListingFragment fragment);
}
