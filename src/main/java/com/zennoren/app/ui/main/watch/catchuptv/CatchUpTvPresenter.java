package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * CatchUpTvPresenter
 */
@ConfigPersistent
public class CatchUpTvPresenter extends BasePresenter<CatchUpTvMvpView> {

    /**
     * There are no dependencies to inject; the only state is the attached view.
     */
    @Inject
    CatchUpTvPresenter() {
    }

    /** Asks the view to navigate to the home screen. */
    public void goHome() {
        getMvpView().goHome();
    }

}
