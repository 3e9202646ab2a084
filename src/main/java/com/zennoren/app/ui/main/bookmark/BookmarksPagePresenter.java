/*
 * Decides which bookmarks page to show. When a view attaches, it shows the welcome page at once
 * for a user who is not logged in. For a logged-in user it asks the bookmark service whether any
 * bookmarks exist and shows the full page or the welcome page from the answer.
 * evaluateBookmarkStatus reruns the same check on demand.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

@ConfigPersistent
public class BookmarksPagePresenter extends BasePresenter<BookmarksPagePresenter.BookmarksView> {

    private final BookmarkService bookmarkService;
    private final SsoApi ssoApi;

    @Inject
    public BookmarksPagePresenter(BookmarkService bookmarkService, SsoApi ssoApi) {
        this.bookmarkService = bookmarkService;
        this.ssoApi = ssoApi;
    }

    @Override
    public void attachView(BookmarksView mvpView) {
        // The base class must register the view first, because showEmptyOrFullScreen immediately
        // calls getMvpView().
        super.attachView(mvpView);
        showEmptyOrFullScreen();
    }

    private void showEmptyOrFullScreen() {
        // A user who is not logged in skips the bookmark query entirely.
        if (ssoApi.isLoggedIn()) {
            // toSingle turns an emission count other than exactly one into an error, which goes
            // through onGenericError. The subscription is not kept, and no scheduler is set here,
            // so the callbacks run wherever hasBookmarks emits.
            bookmarkService.hasBookmarks().toSingle().subscribe(new SingleSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    // Unboxes the result: true shows the full page, and false shows the welcome
                    // page.
                    if (value) {
                        getMvpView().showPageWithBookmarks();
                    } else {
                        getMvpView().showBookmarkWelcomePage();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    onGenericError(error);
                }
            });
        } else {
            getMvpView().showBookmarkWelcomePage();
        }
    }

    /**
     * Public entry point so the view can trigger the check again, for example after the login
     * state changes.
     */
    public void evaluateBookmarkStatus() {
        showEmptyOrFullScreen();
    }

    interface BookmarksView extends MvpView {
        void updateSubscribedTopicError();

        void openLoginScreenBeforeProceeding(List<String> newTopicsList);

        void showEmptyPage();

        void showBookmarkWelcomePage();

        void showPageWithBookmarks();
    }
}
