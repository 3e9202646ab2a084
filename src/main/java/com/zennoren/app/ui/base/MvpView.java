/*
 * Contract through which a presenter hands an error type and optional message text to its view.
 */
package com.zennoren.app.ui.base;

public interface MvpView {
    void showError(ErrorType errorType, String... message);
}
