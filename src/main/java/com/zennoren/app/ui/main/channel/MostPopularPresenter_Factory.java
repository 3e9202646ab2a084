/*
 * Builds MostPopularPresenter instances for dependency injection. get reads all three providers
 * and constructs a new presenter on every call, while create wraps a set of providers and
 * newMostPopularPresenter builds a presenter straight from ready instances. Because the
 * presenter's constructor is package-private, this class has to stay in the same package.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostPopularPresenter_Factory implements Factory<MostPopularPresenter> {

    private final Provider<ContentManager> contentManagerProvider;
    private final Provider<BookmarkService> bookmarkServiceProvider;
    private final Provider<SsoApi> ssoApiProvider;

    public MostPopularPresenter_Factory(Provider<ContentManager> contentManagerProvider,
            Provider<BookmarkService> bookmarkServiceProvider, Provider<SsoApi> ssoApiProvider) {
        this.contentManagerProvider = contentManagerProvider;
        this.bookmarkServiceProvider = bookmarkServiceProvider;
        this.ssoApiProvider = ssoApiProvider;
    }

    @Override
    public MostPopularPresenter get() {
        // Each call returns a new presenter; whether its dependencies are shared across calls
        // depends only on what the providers return.
        return new MostPopularPresenter(contentManagerProvider.get(), bookmarkServiceProvider.get(), ssoApiProvider.get());
    }

    public static MostPopularPresenter_Factory create(
            Provider<ContentManager> contentManagerProvider,
            Provider<BookmarkService> bookmarkServiceProvider,
            Provider<SsoApi> ssoApiProvider) {
        return new MostPopularPresenter_Factory(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider);
    }

    /**
     * Skips the providers and builds the presenter from the given instances, in the constructor's
     * argument order.
     */
    public static MostPopularPresenter newMostPopularPresenter(ContentManager contentManager,
            BookmarkService bookmarkService, SsoApi ssoApi) {
        return new MostPopularPresenter(contentManager, bookmarkService, ssoApi);
    }
}
