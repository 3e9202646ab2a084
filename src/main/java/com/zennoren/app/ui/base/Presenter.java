/*
 * Lifecycle contract binding a presenter to a view through attachView and releasing it through
 * detachView.
 */
package com.zennoren.app.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

}
