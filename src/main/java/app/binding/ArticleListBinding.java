/*
 * Binds a layout holding one list. bind finds the RecyclerView under the given root and throws a
 * NullPointerException naming rv_articles if it is absent; otherwise it wraps the root, cast to
 * ConstraintLayout, together with the list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticles;

  public ArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticles) {
    this.rootView = rootView;
    this.rvArticles = rvArticles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a null lookup jump straight to the error path with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.rv_articles;
      RecyclerView rvArticles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      return new ArticleListBinding((ConstraintLayout) rootView, rvArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
