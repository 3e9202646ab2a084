/*
 * Gathers the views of a collapsible developing-stories block whose root is a ConstraintLayout:
 * next and previous buttons, collapse and expand layouts, a pager indicator, a story RecyclerView,
 * an article text, see-more and see-less labels, and a title. bind() looks up the fourteen
 * children one after another, each required, and builds an instance only when all are found. On
 * the first absent id it throws a NullPointerException naming that id. Several custom view classes
 * are cast directly, so the layout must declare those exact classes or subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.main.tab.CustomWidthActiveWidthIndicator;

/**
 * Every field is required by bind(), so an instance built through bind() never holds a null view.
 */
public final class DevelopingStoriesBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnNext;

  public final AppCompatImageView btnPrevious;

  /**
   * collapseLayout and expandLayout are separate views with separate ids, and both must be present
   * in the inflated layout when bind() runs.
   */
  public final ConstraintLayout collapseLayout;

  public final ConstraintLayout developingStoriesContent;

  public final View developingStoriesDivider;

  public final FrameLayout elGradient;

  public final ConstraintLayout expandLayout;

  public final CustomWidthActiveWidthIndicator pagerIndicator;

  public final RecyclerView rvStoryListing;

  public final FrameLayout supportingView;

  public final HtmlTextView tvArticle;

  public final TextView tvSeeLess;

  public final TextView tvSeeMore;

  public final AppCompatTextView tvTitle;

  public DevelopingStoriesBinding(ConstraintLayout rootView,
      AppCompatImageView btnNext, AppCompatImageView btnPrevious,
      ConstraintLayout collapseLayout, ConstraintLayout developingStoriesContent,
      View developingStoriesDivider, FrameLayout elGradient,
      ConstraintLayout expandLayout,
      CustomWidthActiveWidthIndicator pagerIndicator,
      RecyclerView rvStoryListing, FrameLayout supportingView,
      HtmlTextView tvArticle, TextView tvSeeLess, TextView tvSeeMore,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.collapseLayout = collapseLayout;
    this.developingStoriesContent = developingStoriesContent;
    this.developingStoriesDivider = developingStoriesDivider;
    this.elGradient = elGradient;
    this.expandLayout = expandLayout;
    this.pagerIndicator = pagerIndicator;
    this.rvStoryListing = rvStoryListing;
    this.supportingView = supportingView;
    this.tvArticle = tvArticle;
    this.tvSeeLess = tvSeeLess;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. That cast is done only in the final constructor call, so
   * a wrong root type shows up as ClassCastException only after every child lookup has passed.
   */
  public static DevelopingStoriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatImageView btnNext = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      ConstraintLayout collapseLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.developing_stories_content;
      ConstraintLayout developingStoriesContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (developingStoriesContent == null) {
        break missingId;
      }

      id = R.id.developing_stories_divider;
      View developingStoriesDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (developingStoriesDivider == null) {
        break missingId;
      }

      id = R.id.el_gradient;
      FrameLayout elGradient = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (elGradient == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ConstraintLayout expandLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The cast succeeds only if the layout declares this custom indicator class or a subclass at
      // pager_indicator.
      CustomWidthActiveWidthIndicator pagerIndicator =
          (CustomWidthActiveWidthIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake_case ids around it, so the XML id must
      // match that spelling exactly.
      id = R.id.supportingView;
      FrameLayout supportingView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (supportingView == null) {
        break missingId;
      }

      // HtmlTextView is a custom class, so a plain TextView at tv_article would fail this cast.
      id = R.id.tv_article;
      HtmlTextView tvArticle = (HtmlTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_see_less;
      TextView tvSeeLess = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSeeLess == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // tv_title comes from a separate package's generated ids and is cast to AppCompatTextView,
      // so the view there must be an AppCompatTextView or a subclass.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type (btnNext and btnPrevious, the three ConstraintLayouts, tvSeeLess and tvSeeMore), so
      // swapping them would compile but wire the wrong views.
      return new DevelopingStoriesBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          collapseLayout, developingStoriesContent, developingStoriesDivider, elGradient,
          expandLayout, pagerIndicator, rvStoryListing, supportingView, tvArticle, tvSeeLess,
          tvSeeMore, tvTitle);
    }
    // The failing id, kept from the last assignment before the break, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
