/*
 * Binds the Fast cards screen layout by looking up its pager, its toast layout and its swipe-hint
 * image by id, in that order, and wraps them with the ConstraintLayout root. There is no inflate
 * here, so callers pass bind a view tree they have already inflated. The first missing id ends in
 * a NullPointerException naming that id's resource.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zennoren.R;
import com.zennoren.ui.custom_view.ShortArticleToastLayout;

/** The Fast cards screen (fragment_short_form): the vertical pager, the like-error toast, the swipe hint. */
public final class FragmentShortFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShortArticleToastLayout shortArticleToastLayout;

  @NonNull
  public final ImageView ivFastSwipeHint;

  private FragmentShortFormBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ShortArticleToastLayout shortArticleToastLayout, @NonNull ImageView ivFastSwipeHint) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.shortArticleToastLayout = shortArticleToastLayout;
    this.ivFastSwipeHint = ivFastSwipeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortFormBinding bind(@NonNull View rootView) {
    int id;
    // The one-line checks behave like the braced form in the other bindings: a null lookup breaks
    // out with id still set to the failing view's id.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      id = R.id.short_article_toast_layout;
      ShortArticleToastLayout shortArticleToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortArticleToastLayout == null) break missingId;
      id = R.id.iv_fast_swipe_hint;
      ImageView ivFastSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (ivFastSwipeHint == null) break missingId;
      // Reached only when all three lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentShortFormBinding((ConstraintLayout) rootView, viewPager, shortArticleToastLayout,
          ivFastSwipeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
