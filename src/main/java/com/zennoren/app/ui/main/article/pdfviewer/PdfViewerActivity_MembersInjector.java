/*
 * Dagger members injector for PdfViewerActivity. It holds providers for the event tracker, the
 * persistent data service and the PDF presenter, and injectMembers takes one value from each and
 * writes it into the activity. The two base-class fields are set through
 * BaseActivity_MembersInjector and the presenter through injectWebPresenter.
 */
package com.zennoren.app.ui.main.article.pdfviewer;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<PDFPresenter> webPresenterProvider;

  public PdfViewerActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<PDFPresenter> webPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.webPresenterProvider = webPresenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<PDFPresenter> webPresenterProvider) {
    return new PdfViewerActivity_MembersInjector(
        eventTrackerProvider, persistentDataServiceProvider, webPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // Base-class fields are filled first, then the presenter; each provider's get runs at
    // injection time, so the provider decides whether a new or a shared instance is supplied.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(
        instance, persistentDataServiceProvider.get());
    injectWebPresenter(instance, webPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this injector is in the same
   * package as the activity.
   */
  public static void injectWebPresenter(PdfViewerActivity instance, PDFPresenter webPresenter) {
    instance.webPresenter = webPresenter;
  }
}
