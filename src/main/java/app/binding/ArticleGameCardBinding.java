/*
 * Wraps an inflated ArticleGameCardView that is itself the layout root, so binding needs no child
 * lookups and the root is the only view held.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.ArticleGameCardView;

public final class ArticleGameCardBinding implements ViewBinding {
  @NonNull
  public final ArticleGameCardView rootView;

  public ArticleGameCardBinding(@NonNull ArticleGameCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArticleGameCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleGameCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    return new ArticleGameCardBinding((ArticleGameCardView) rootView);
  }
}
