/*
 * Presenter that fetches the watch news clip categories and passes their labels to the attached
 * view. It keeps a local list of feed items in step with those labels. getCategories appends a
 * toolbar item as a placeholder, and loadCategories fetches the labels off the main thread.
 * showCategories then swaps in a toolbar item built from the labels at the same index. Only one
 * category request runs at a time, and detaching the view cancels it.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class AlgoliaSearchPresenter extends FeedBasePresenter<AlgoliaMvpView, WatchIndex> {

    /**
     * Local feed items; grows by one toolbar entry per getCategories call, and each entry is later
     * replaced by its index.
     */
    private List<FeedItem> items = new ArrayList<>();
    /**
     * Pending category request, cancelled by a new request or by detachView so its result stops
     * arriving.
     */
    private Subscription loadCategoriesSubscription;
    private MenuItemProvider menuItemProvider;

    @Inject
    AlgoliaSearchPresenter(MenuItemProvider menuItemProvider, BookmarkService bookmarkService, SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        this.menuItemProvider = menuItemProvider;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(loadCategoriesSubscription);
    }

    @Override
    protected void onLoadError(Throwable e) {
        CNAExceptionHandler.handleException(e);
    }

    @Override
    protected void load(boolean refresh, boolean loadMore, boolean showError, Long... objectIds) {

    }

    @Override
    protected void onLoaded(WatchIndex data, boolean append, boolean cache) {

    }

    @Override
    protected void selectItem(FeedItem item) {

    }

    public void getCategories() {
        items.add(FeedItemFactory.createWatchNewsClipsToolbarItem());
        // Index of the placeholder just added, for example 0 on the first call and 1 on the
        // second.
        loadCategories(items.size() - 1);
    }

    private void loadCategories(final int itemPosition) {

        RxUtil.unsubscribe(loadCategoriesSubscription);

        // Work runs on the io scheduler and results come back on the main thread; toSingle turns
        // an empty or multi-item stream into an error, which is only logged.
        loadCategoriesSubscription = menuItemProvider.getWatchNewsClipCategories()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).toSingle()
                .subscribe(categories -> showCategories(categories, itemPosition),
                        throwable -> Log.e(throwable, "Error loading categories."));

    }

    private void showCategories(List<String> categoryLabels, int itemPosition) {
        items.set(itemPosition, FeedItemFactory.createWatchNewsClipsToolbarItem(categoryLabels));
        getMvpView().displayCategoryItems( categoryLabels);
    }
}
