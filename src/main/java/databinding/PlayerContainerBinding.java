/*
 * Wraps a FrameLayout that serves as both the root and the player layout, so no child lookup takes
 * place and bind only casts its argument.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The docked player's frame on a details screen. */
public final class PlayerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerLayout;

  private PlayerContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // playerLayout and rootView are the same object, so a change made through either one affects
    // that single view.
    this.playerLayout = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerContainerBinding bind(@NonNull View rootView) {
    return new PlayerContainerBinding((FrameLayout) rootView);
  }
}
