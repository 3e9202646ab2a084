/*
 * Fills the activity's injected fields from Dagger providers. Constructing it, directly or through
 * create, only stores the five providers; injectMembers then takes one value from each and assigns
 * them, the event tracker and persistent data service through the base activity's injector first,
 * then this activity's presenter, content manager and music provider. The static inject methods
 * write the fields directly, which works only because those fields in ArticleWebActivity are not
 * private and this class shares their package.
 */
package com.zennoren.app.ui.main.article.web;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleWebActivity_MembersInjector
        implements MembersInjector<ArticleWebActivity> {
    private final Provider<EventTracker> eventTrackerProvider;

    private final Provider<PersistentDataService> persistentDataServiceProvider;

    private final Provider<WebPresenter> webPresenterProvider;

    private final Provider<ContentManager> contentManagerProvider;

    private final Provider<MusicProvider> musicProvider;

    public ArticleWebActivity_MembersInjector(
            Provider<EventTracker> eventTrackerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<WebPresenter> webPresenterProvider,
            Provider<ContentManager> contentManagerProvider,
            Provider<MusicProvider> musicProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.webPresenterProvider = webPresenterProvider;
        this.contentManagerProvider = contentManagerProvider;
        this.musicProvider = musicProvider;
    }

    /**
     * Returns a fresh injector on each call; it holds no state beyond the providers.
     */
    public static MembersInjector<ArticleWebActivity> create(
            Provider<EventTracker> eventTrackerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<WebPresenter> webPresenterProvider,
            Provider<ContentManager> contentManagerProvider,
            Provider<MusicProvider> musicProvider) {
        return new ArticleWebActivity_MembersInjector(
                eventTrackerProvider,
                persistentDataServiceProvider,
                webPresenterProvider,
                contentManagerProvider,
                musicProvider);
    }

    @Override
    public void injectMembers(ArticleWebActivity instance) {
        // Each provider is asked once per injection; whether that yields a new or a shared object
        // depends on the binding's scope.
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
        injectWebPresenter(instance, webPresenterProvider.get());
        injectContentManager(instance, contentManagerProvider.get());
        injectMusicProvider(instance, musicProvider.get());
    }

    /**
     * Public and static, so a single field can be set without building an injector.
     */
    public static void injectWebPresenter(
            ArticleWebActivity instance, WebPresenter webPresenter) {
        instance.webPresenter = webPresenter;
    }

    public static void injectContentManager(
            ArticleWebActivity instance, ContentManager contentManager) {
        instance.contentManager = contentManager;
    }

    public static void injectMusicProvider(
        ArticleWebActivity instance, MusicProvider musicProvider) {
        instance.musicProvider = musicProvider;
    }
}
