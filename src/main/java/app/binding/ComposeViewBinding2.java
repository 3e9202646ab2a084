/*
 * Wraps a root view that is itself a ComposeView. No child lookup happens, and the same object
 * fills both rootView and settingsComposeView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding2 implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView settingsComposeView;

  public ComposeViewBinding2(@NonNull ComposeView rootView,
      @NonNull ComposeView settingsComposeView) {
    this.rootView = rootView;
    this.settingsComposeView = settingsComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding2 bind(@NonNull View rootView) {
    // This runtime null check stands behind the @NonNull annotation, and the exception message is
    // only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a ComposeView throws ClassCastException here.
    ComposeView settingsComposeView = (ComposeView) rootView;

    return new ComposeViewBinding2((ComposeView) rootView, settingsComposeView);
  }
}
