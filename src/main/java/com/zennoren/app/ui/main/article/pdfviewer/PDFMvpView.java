/*
 * View contract that adds a single goHome callback to MvpView.
 */
package com.zennoren.app.ui.main.article.pdfviewer;

import com.zennoren.app.ui.base.MvpView;

public interface PDFMvpView extends MvpView {
    void goHome();

}
