/*
 * Presenter whose only action relays the home press to the attached view's goHome, which finishes
 * the activity.
 */
package com.zennoren.app.ui.main.article.web;

import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;

import javax.inject.Inject;

@ConfigPersistent
public class WebPresenter extends BasePresenter<WebMvpView> {
    @Inject
    public WebPresenter() {
        // NOP
    }

    public void goHome() {
        getMvpView().goHome();
    }
}
