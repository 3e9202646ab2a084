/*
 * Fills ArticleFragment's five @Inject fields from providers. create wraps the providers in an
 * injector, and injectMembers takes one value from each provider and hands it to a static
 * per-field setter. The setters write the fragment's package-visible fields directly, so this
 * class must sit in the same package and those fields cannot be private.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {

    /**
     * There is one provider for each injected field. Whether a call to get() returns a shared or a
     * new object is decided by the provider, not by this class.
     */
    private final Provider<ArticlePresenter> articlePresenterProvider;
    private final Provider<SectionMetaDataCache> colorLookupServiceProvider;
    private final Provider<ContentManager> contentManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<AlteTraService> alteTraServiceProvider;

    public ArticleFragment_MembersInjector(Provider<ArticlePresenter> articlePresenterProvider,
                                           Provider<SectionMetaDataCache> colorLookupServiceProvider,
                                           Provider<ContentManager> contentManagerProvider,
                                           Provider<SettingsManager> settingsManagerProvider, Provider<AlteTraService> alteTraServiceProvider) {
        this.articlePresenterProvider = articlePresenterProvider;
        this.colorLookupServiceProvider = colorLookupServiceProvider;
        this.contentManagerProvider = contentManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.alteTraServiceProvider = alteTraServiceProvider;
    }

    public static MembersInjector<ArticleFragment> create(Provider<ArticlePresenter> articlePresenterProvider,
                                                          Provider<SectionMetaDataCache> colorLookupServiceProvider,
                                                          Provider<ContentManager> contentManagerProvider,
                                                          Provider<SettingsManager> settingsManagerProvider,Provider<AlteTraService> alteTraServiceProvider) {
        return new ArticleFragment_MembersInjector(articlePresenterProvider, colorLookupServiceProvider,
                contentManagerProvider, settingsManagerProvider, alteTraServiceProvider);
    }

    /**
     * Assigns the presenter, the metadata cache, the content manager, the settings manager and the
     * AlteTra service in that order. Nothing checks for null, so a provider that returns null
     * leaves that field null.
     */
    @Override
    public void injectMembers(ArticleFragment instance) {
        injectArticlePresenter(instance, articlePresenterProvider.get());
        injectColorLookupService(instance, colorLookupServiceProvider.get());
        injectContentManager(instance, contentManagerProvider.get());
        injectSettingsManager(instance, settingsManagerProvider.get());
        injectAlteTraService(instance, alteTraServiceProvider.get());
    }

    /**
     * These static setters let a caller assign a single field without building an injector.
     */
    public static void injectArticlePresenter(ArticleFragment instance, ArticlePresenter articlePresenter) {
        instance.articlePresenter = articlePresenter;
    }

    public static void injectColorLookupService(ArticleFragment instance, SectionMetaDataCache colorLookupService) {
        instance.colorLookupService = colorLookupService;
    }

    public static void injectContentManager(ArticleFragment instance, ContentManager contentManager) {
        instance.contentManager = contentManager;
    }

    public static void injectSettingsManager(ArticleFragment instance, SettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectAlteTraService(ArticleFragment instance, AlteTraService alteTraService) {
        instance.alteTraService = alteTraService;
    }
}
