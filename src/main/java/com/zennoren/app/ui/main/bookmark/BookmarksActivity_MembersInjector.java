/*
 * Dagger MembersInjector that fills BookmarksActivity's injected fields from providers.
 * injectMembers first sets the two fields declared on the base activity through
 * BaseActivity_MembersInjector, then the presenter and event tracker declared here, each from its
 * own get() call on the matching provider. The static inject methods write straight to the
 * activity's fields, so those fields must not be private.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksActivity_MembersInjector implements MembersInjector<BookmarksActivity> {
    /**
     * Feeds both the base activity's event tracker and bookMarkEventTracker; whether the two get()
     * calls return one object depends on this provider's scope.
     */
    private final Provider<EventTracker> bookMarkEventTrackerProvider;

    private final Provider<PersistentDataService> persistentDataServiceProvider;

    private final Provider<BookmarksPagePresenter> bookmarksPagePresenterProvider;

    public BookmarksActivity_MembersInjector(
            Provider<EventTracker> eventTrackerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<BookmarksPagePresenter> bookmarksPagePresenterProvider) {
        bookMarkEventTrackerProvider = eventTrackerProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.bookmarksPagePresenterProvider = bookmarksPagePresenterProvider;
    }

    public static MembersInjector<BookmarksActivity> create(
            Provider<EventTracker> eventTrackerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<BookmarksPagePresenter> bookmarksPagePresenterProvider) {
        return new BookmarksActivity_MembersInjector(
                eventTrackerProvider, persistentDataServiceProvider, bookmarksPagePresenterProvider);
    }

    @Override
    public void injectMembers(BookmarksActivity instance) {
        // Supertype fields are filled first, then this class's own.
        BaseActivity_MembersInjector.injectEventTracker(
                instance, bookMarkEventTrackerProvider.get());
        BaseActivity_MembersInjector.injectPersistentDataService(
                instance, persistentDataServiceProvider.get());
        // The presenter is in place once this returns, and onCreate's attachView relies on that.
        injectBookmarksPagePresenter(instance, bookmarksPagePresenterProvider.get());
        injectBookMarkEventTracker(instance, bookMarkEventTrackerProvider.get());
    }

    public static void injectBookmarksPagePresenter(
            BookmarksActivity instance, BookmarksPagePresenter bookmarksPagePresenter) {
        instance.bookmarksPagePresenter = bookmarksPagePresenter;
    }

    public static void injectBookMarkEventTracker(
            BookmarksActivity instance, EventTracker bookMarkEventTracker) {
        instance.bookMarkEventTracker = bookMarkEventTracker;
    }
}
