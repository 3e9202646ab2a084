/*
 * Binds a layout holding a single list. bind requires a ConstraintLayout root with a RecyclerView
 * child whose id is rv_latest_news, and throws a NullPointerException naming that id when no such
 * child exists.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LatestNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from the layout id; this view is found through rv_latest_news.
   */
  @NonNull
  public final RecyclerView latestNews;

  public LatestNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView latestNews) {
    this.rootView = rootView;
    this.latestNews = latestNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_latest_news;
      RecyclerView latestNews = ViewBindings.findChildViewById(rootView, id);
      if (latestNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LatestNewsBinding((ConstraintLayout) rootView, latestNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
