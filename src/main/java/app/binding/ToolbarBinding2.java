package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The toolbar of a details page; its callers use the toolbar view itself. */
public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    return new ToolbarBinding2(rootView);
  }
}
