/*
 * Builds ContentManager instances for Dagger by holding one Provider per constructor dependency
 * and resolving all five each time get is called. get constructs a new ContentManager on every
 * call, so each call also registers another SSO auth listener through the constructor.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentManager_Factory implements Factory<ContentManager> {
  /**
   * Providers are stored, not resolved, so no dependency is created until get runs.
   */
  private final Provider<CmsClientManager> cmsClientManagerProvider;

  private final Provider<SectionMetaDataCache> sectionMetaDataCacheProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public ContentManager_Factory(
      Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<SectionMetaDataCache> sectionMetaDataCacheProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<FollowService> followServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.cmsClientManagerProvider = cmsClientManagerProvider;
    this.sectionMetaDataCacheProvider = sectionMetaDataCacheProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.followServiceProvider = followServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  /**
   * Argument order must match the ContentManager constructor: client, section cache, bookmark
   * service, follow service, SSO API.
   */
  @Override
  public ContentManager get() {
    return new ContentManager(cmsClientManagerProvider.get(),
        sectionMetaDataCacheProvider.get(),
        bookmarkServiceProvider.get(),
        followServiceProvider.get(),
        ssoApiProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and resolves none of them.
   */
  public static ContentManager_Factory create(
      Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<SectionMetaDataCache> sectionMetaDataCacheProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<FollowService> followServiceProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new ContentManager_Factory(
        cmsClientManagerProvider, sectionMetaDataCacheProvider, bookmarkServiceProvider, followServiceProvider, ssoApiProvider);
  }
}
