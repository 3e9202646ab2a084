/*
 * Dagger factory for PDFPresenter: create always returns the one shared factory instance, while
 * each get call builds a new presenter.
 */
package com.zennoren.app.ui.main.article.pdfviewer;

import dagger.internal.Factory;

public final class PDFPresenter_Factory implements Factory<PDFPresenter> {
  private static final PDFPresenter_Factory INSTANCE = new PDFPresenter_Factory();

  @Override
  public PDFPresenter get() {
    return new PDFPresenter();
  }

  public static PDFPresenter_Factory create() {
    return INSTANCE;
  }
}
