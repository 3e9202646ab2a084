/*
 * Builds MyNewsFeedPresenter instances from four providers. Each get() resolves every provider
 * again and calls the constructor, so this factory itself shares nothing between calls. Any reuse
 * of one presenter depends on the scope the injection graph applies.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNewsFeedPresenter_Factory implements Factory<MyNewsFeedPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public MyNewsFeedPresenter_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<FollowService> followServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.followServiceProvider = followServiceProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  /**
   * Argument order must match the presenter constructor: content, follow, bookmark, sso.
   */
  @Override
  public MyNewsFeedPresenter get() {
    return new MyNewsFeedPresenter(contentManagerProvider.get(), followServiceProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved yet.
   */
  public static MyNewsFeedPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<FollowService> followServiceProvider,
      Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new MyNewsFeedPresenter_Factory(contentManagerProvider, followServiceProvider, bookmarkServiceProvider, ssoApiProvider);
  }
}
