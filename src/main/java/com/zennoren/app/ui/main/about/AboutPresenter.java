/*
 * Presenter for the About screen, scoped with @ConfigPersistent, which holds at most one content
 * subscription at a time. Terms and privacy clicks from the view are passed straight back as
 * showWebview calls. The two article lookups load a channel from ContentManager off the main
 * thread and report the first article's id, or an error, to the view. detachView cancels any
 * lookup still running.
 */
package com.zennoren.app.ui.main.about;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.util.RxUtil;

import javax.inject.Inject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class AboutPresenter extends BasePresenter<AboutMvpView> {
	/**
	 * Each lookup unsubscribes the previous one before storing its own, so only the latest request
	 * can call back.
	 */
	private Subscription subscription;

	@Inject ContentManager contentManager;

    @Inject
    public AboutPresenter() {
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(subscription);
    }

    public void goHome() {
        getMvpView().goHome();
    }

    public void clickedShowTermsAndConditions() {
        RxUtil.unsubscribe(subscription);
        // A null channel or one with no articles is filtered out and leaves the stream empty,
        // which toSingle turns into onError, so the view gets ErrorType.OTHER; more than one
        // emitted channel also ends in onError.
        subscription = contentManager.getMiscChannel(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(channel -> channel != null && !channel.articles.isEmpty())
				.map(channel -> channel.articles.get(0))
				.toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        // observeOn puts this on the main thread, so the view is updated from the
                        // UI thread.
                        getMvpView().showTermsAndConditionsArticle(article.id);
                    }

                    @Override
                    public void onError(Throwable error) {
                        getMvpView().showError(ErrorType.OTHER);
                    }
                });
    }

    public void clickedShowPrivacyPolicy() {
        RxUtil.unsubscribe(subscription);
        // This is the same pipeline as the terms lookup, but it reads getMisc1Channel and reports
        // through showPrivacyPolicyArticle.
        subscription = contentManager.getMisc1Channel(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(channel -> channel != null && !channel.articles.isEmpty())
                .map(channel -> channel.articles.get(0))
                .toSingle()
                .subscribe(new SingleSubscriber<Article>() {
                    @Override
                    public void onSuccess(Article article) {
                        getMvpView().showPrivacyPolicyArticle(article.id);

                    }

                    @Override
                    public void onError(Throwable error) {
                        getMvpView().showError(ErrorType.OTHER);
                    }
                });
    }
    public void clickedPrivacyPolicy() {
        getMvpView().showWebview("" , "" );

    }
    public void clickedTermCondition(String title, String url) {
        // The title and URL are passed through unchanged.
        getMvpView().showWebview(title , url);

    }


}
