/*
 * Binds a LinearLayout root with one img_news child view; bind looks up only that child and casts
 * the root for both rootView and root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class NewsImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers must cast it to whatever widget the layout uses for
   * img_news.
   */
  @NonNull
  public final View imgNews;

  @NonNull
  public final LinearLayout root;

  public NewsImageBinding(@NonNull LinearLayout rootView, @NonNull View imgNews,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.img_news;
      View imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search does not match rootView
      // itself; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new NewsImageBinding((LinearLayout) rootView, imgNews, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
