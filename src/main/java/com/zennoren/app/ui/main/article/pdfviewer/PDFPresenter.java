/*
 * Presenter for the PDF screen whose one action, goHome, is handed straight to whichever view has
 * been attached through BasePresenter.
 */
package com.zennoren.app.ui.main.article.pdfviewer;

import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.main.article.web.WebMvpView;

import javax.inject.Inject;

@ConfigPersistent
public class PDFPresenter extends BasePresenter<WebMvpView> {

    @Inject
    public PDFPresenter() {
    }

    public void goHome() {
        getMvpView().goHome();
    }

}
