/*
 * Loads an article and turns its header media into gallery items for the attached view.
 * loadArticle cancels any earlier request, fetches the article on the io scheduler and delivers it
 * on the main thread. A null article or an error becomes showError; otherwise the videos and
 * images are merged into one list and passed to showGallery. detachView cancels a pending load, so
 * no result reaches a detached view.
 */
package com.zennoren.app.ui.main.article.gallery;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class GalleryPagerPresenter extends BasePresenter<GalleryPagerMvpView> {

    private final ContentManager contentManager;

    private Subscription subscription;

    @Inject
    public GalleryPagerPresenter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(subscription);
    }

    void loadArticle(long articleId) {
        // Cancelling first means that if loadArticle runs again, only the latest request can reach
        // the view.
        RxUtil.unsubscribe(subscription);
        // toSingle turns a stream that emits no article, or more than one, into an error that
        // lands in onError.
        subscription = contentManager.getArticle(articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .toSingle()
            .subscribe(new SingleSubscriber<Article>() {
                @Override
                public void onSuccess(Article article) {
                    if (article == null) {
                        getMvpView().showError(ErrorType.OTHER);
                    } else {
                        showGallery(article);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // The throwable is mapped to an error type by NetworkUtils before the view
                    // sees it.
                    getMvpView().showError(NetworkUtils.evaluateException(error));
                }
            });
    }

    private void showGallery(Article article) {
        // Videos come first, then images, and duplicate ids are dropped within each kind only. For
        // example, videos [v1, v1] and images [i1, i2] give [v1, i1, i2]. Both sources are
        // in-memory lists, so the blocking collect returns at once on the main thread.
        List<GalleryItem> galleryItems = Observable.concat(
            Observable.from(article.header_videos)
                .distinct(video -> video.id)
                .map(GalleryItem::new),
            Observable.from(article.header_images)
                .distinct(image -> image.id)
                .map(GalleryItem::new))
            .toList()
            .toBlocking()
            .first();
        getMvpView().showGallery(galleryItems);
    }

}
