/*
 * Callbacks that AboutPresenter makes on the About screen to navigate, open pages or articles, and
 * show errors.
 */
package com.zennoren.app.ui.main.about;

import com.zennoren.app.ui.base.MvpView;

public interface AboutMvpView extends MvpView {

    void goHome();

    void showWebview(String articleTitle, String url);

    void showTermsAndConditionsArticle(Long articleId);

    void showPrivacyPolicyArticle(Long articleId);
}
