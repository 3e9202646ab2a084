/*
 * Binds a layout whose root is itself the ads view, exposing that one view both as the root and as
 * primaryAds; bind makes no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zennoren.ui.custom_view.CnaAdsView;

public final class AdsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CnaAdsView rootView;

  @NonNull
  public final CnaAdsView primaryAds;

  public AdsBinding(@NonNull CnaAdsView rootView, @NonNull CnaAdsView primaryAds) {
    this.rootView = rootView;
    this.primaryAds = primaryAds;
  }

  @Override
  @NonNull
  public CnaAdsView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException; a null root was already
    // rejected above.
    CnaAdsView view = (CnaAdsView) rootView;

    return new AdsBinding(view, view
);
  }
}
