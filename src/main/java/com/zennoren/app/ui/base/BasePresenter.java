/*
 * Holds one view between attachView and detachView and turns failures into ErrorType values for
 * that view. Subclasses call checkViewAttached before using the view, and call onGenericError from
 * error callbacks. After detach, errors are only logged.
 */
package com.zennoren.app.ui.base;

import com.zennoren.app.common.OfflineException;
import com.zennoren.app.util.Log;

import retrofit2.HttpException;

public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isViewAttached() {
        return mMvpView != null;
    }

    @SuppressWarnings("WeakerAccess")
    public T getMvpView() {
        return mMvpView;
    }

    @SuppressWarnings("WeakerAccess")
    protected void checkViewAttached() {
        // Throws an unchecked exception instead of returning, so the caller stops before touching
        // a null view.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    @SuppressWarnings("WeakerAccess")
    public void onGenericError(Throwable error) {
        // Logs every error, even when no view is attached.
        Log.e(error, "Error retrieving bookmark state");
        if (isViewAttached()) {
            if (error instanceof HttpException) {
                HttpException e = (HttpException) error;
                // Example: an HttpException with code 401 shows SSO with "Please login again".
                // Code 504 shows CLIENT. Any other code, say 500, shows OTHER with the response's
                // status message.
                switch (e.code()) {
                    case 401:
                        getMvpView().showError(ErrorType.SSO, "Please login again");
                        break;
                    case 504:
                        getMvpView().showError(ErrorType.CLIENT, "Not cached, please go online");
                        break;
                    default:
                        getMvpView().showError(ErrorType.OTHER, e.message());
                        break;
                }
            } else if (error instanceof OfflineException) {
                // Offline and unknown errors pass no message, so the view receives an empty
                // message array.
                getMvpView().showError(ErrorType.ONLY_IF_ONLINE);
            } else {
                getMvpView().showError(ErrorType.OTHER);
            }
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }

}
