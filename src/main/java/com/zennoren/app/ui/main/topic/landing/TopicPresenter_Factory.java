/*
 * Creates TopicPresenter instances for Dagger, holding providers for ContentManager,
 * BookmarkService and SsoApi and resolving them only when a presenter is requested.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {

    private final Provider<ContentManager> contentManagerProvider;
    private final Provider<BookmarkService> bookmarkServiceProvider;
    private final Provider<SsoApi> ssoApiProvider;

    public TopicPresenter_Factory(Provider<ContentManager> contentManagerProvider, Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
        this.contentManagerProvider = contentManagerProvider;
        this.bookmarkServiceProvider = bookmarkServiceProvider;
        this.ssoApiProvider = ssoApiProvider;
    }

    @Override
    public TopicPresenter get() {
        // Each call resolves all three providers and builds a new presenter, passing them in
        // constructor order; the constructor forwards the last two to the base presenter.
        return new TopicPresenter(contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
    }

    /**
     * Static entry point that is equivalent to calling the constructor with the same providers.
     */
    public static TopicPresenter_Factory create(
            Provider<ContentManager> contentManagerProvider, Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
        return new TopicPresenter_Factory(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
    }
}
