/*
 * View contract adding goHome, the callback WebPresenter uses to close the screen.
 */
package com.zennoren.app.ui.main.article.web;

import com.zennoren.app.ui.base.MvpView;

public interface WebMvpView extends MvpView {
    void goHome();
}
