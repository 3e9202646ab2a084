/*
 * Wraps an inflated toolbar layout and looks up each child view once, by id, into public fields
 * that the details screens read directly. bind is the only way to build one, and getRoot hands
 * back the view it was given.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valnedor.offline_sdk.ui.view.DownloadView;
import com.zennoren.R;

/** The details screens' toolbar: back and close, text-size menu, bookmark, share and the offline download. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public final View backButton;
  public final View closeButton;
  public final View menuButton;
  public final View tagButton;
  public final View shareButton;
  public final DownloadView downloadView;

  private ToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup yields null when the layout has no view with that id, so callers treat these
    // fields as possibly null.
    this.backButton = rootView.findViewById(R.id.back_button);
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.menuButton = rootView.findViewById(R.id.menu_button);
    this.tagButton = rootView.findViewById(R.id.tag_button);
    this.shareButton = rootView.findViewById(R.id.share_button);
    // findViewById is generic, so this assignment casts to DownloadView and throws if that id
    // holds another view type.
    this.downloadView = rootView.findViewById(R.id.download_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    return new ToolbarBinding(rootView);
  }
}
