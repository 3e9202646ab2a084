/*
 * Callbacks the onboarding presenter uses to drive its screen.
 */
package com.zennoren.app.ui.main.onboarding;

import com.zennoren.app.ui.base.MvpView;

public interface OnBoardingMvpView extends MvpView {

    void setFirstRun();

    void show();

    void showAnimation();

    void skip();

    void getStarted();

}
