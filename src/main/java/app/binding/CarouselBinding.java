/*
 * Binds a carousel layout under a ConstraintLayout root: a pair of image buttons, a page
 * indicator, a list, two gradient views and several text views. bind looks up the ten children one
 * at a time in a fixed order. It stops at the first absent id and throws a NullPointerException
 * built from that id's resource name. Otherwise it hands all of them to the constructor. The
 * fields are final, so the binding keeps the views exactly as they were found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

import me.relex.circleindicator.CircleIndicator2;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView previous;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final RecyclerView storyList;

  @NonNull
  public final View topGradient;

  @NonNull
  public final HtmlTextView article;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final View bottomGradient;

  /**
   * Several parameters share a type (two AppCompatImageView, two plain View, several TextView).
   * The argument order in bind's return call must therefore match this list, because swapping two
   * of them would still compile.
   */
  public CarouselBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView previous, @NonNull CircleIndicator2 indicator,
      @NonNull RecyclerView storyList, @NonNull View topGradient, @NonNull HtmlTextView article,
      @NonNull TextView seeMore, @NonNull AppCompatTextView title, @NonNull TextView viewMore,
      @NonNull View bottomGradient) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.indicator = indicator;
    this.storyList = storyList;
    this.topGradient = topGradient;
    this.article = article;
    this.seeMore = seeMore;
    this.title = title;
    this.viewMore = viewMore;
    this.bottomGradient = bottomGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root itself is never looked up. It is cast to ConstraintLayout only after all ten children
   * have been found.
   */
  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the id it just tried, and the code after this block
    // reports that id.
    missingId: {
      id = R.id.btn_next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_story_listing;
      RecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
      if (storyList == null) {
        break missingId;
      }

      id = R.id.sm_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.tv_article;
      HtmlTextView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from a separately qualified R class. The title
      // view must carry that class's tv_title id for the lookup to succeed.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.vm_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      return new CarouselBinding((ConstraintLayout) rootView, next, previous, indicator, storyList,
          topGradient, article, seeMore, title, viewMore, bottomGradient);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
