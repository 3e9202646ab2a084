/*
 * Declares the abstract binding for the item_article_search layout, which holds typed references
 * to twelve of the layout's views. Its static factories either inflate that layout or wrap a view
 * tree that is already inflated. Each factory settles on a binding component, with
 * DataBindingUtil's default as the fallback, and passes R.layout.item_article_search to
 * ViewDataBinding, which constructs the matching binding. The constructor only stores the views it
 * receives, so every field is usable as soon as a factory returns.
 */
package com.zennoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.search.CategoryView;
import com.zennoren.app.ui.main.search.MediaImageView;
import com.zennoren.app.ui.main.search.TimeAgoView;

/**
 * Subclasses do the actual view lookup. All fields are final, so a binding always refers to the
 * views of the one layout instance it was built for.
 */
public abstract class ItemArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final View bottomNormalArticleSeparator;

  @NonNull
  public final View categoryNormalArticleStripe;

  @NonNull
  public final Guideline guidelineNormalArticleRight;

  @NonNull
  public final Guideline guidelineNormalArticleTop;

  @NonNull
  public final MediaImageView imageNormalArticleTeaser;

  @NonNull
  public final View includeNormalArticleBookmark;

  @NonNull
  public final View includeNormalArticleShare;

  @NonNull
  public final Button relatedNormalArticleTopic;

  @NonNull
  public final CategoryView textNormalArticleCategory;

  @NonNull
  public final TimeAgoView textNormalArticlePublishedAt;

  @NonNull
  public final TextView textNormalArticleTeaser;

  @NonNull
  public final View videoNormalArticleBadge;

  /**
   * Views arrive already cast to their declared types and are stored as given. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ItemArticleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomNormalArticleSeparator, View categoryNormalArticleStripe,
      Guideline guidelineNormalArticleRight, Guideline guidelineNormalArticleTop,
      MediaImageView imageNormalArticleTeaser, View includeNormalArticleBookmark,
      View includeNormalArticleShare, Button relatedNormalArticleTopic,
      CategoryView textNormalArticleCategory, TimeAgoView textNormalArticlePublishedAt,
      TextView textNormalArticleTeaser, View videoNormalArticleBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNormalArticleSeparator = bottomNormalArticleSeparator;
    this.categoryNormalArticleStripe = categoryNormalArticleStripe;
    this.guidelineNormalArticleRight = guidelineNormalArticleRight;
    this.guidelineNormalArticleTop = guidelineNormalArticleTop;
    this.imageNormalArticleTeaser = imageNormalArticleTeaser;
    this.includeNormalArticleBookmark = includeNormalArticleBookmark;
    this.includeNormalArticleShare = includeNormalArticleShare;
    this.relatedNormalArticleTopic = relatedNormalArticleTopic;
    this.textNormalArticleCategory = textNormalArticleCategory;
    this.textNormalArticlePublishedAt = textNormalArticlePublishedAt;
    this.textNormalArticleTeaser = textNormalArticleTeaser;
    this.videoNormalArticleBadge = videoNormalArticleBadge;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout params,
   * and the caller must add the returned root itself.
   */
  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this factory to item_article_search. ViewDataBinding inflates
    // that layout and returns the binding registered for it.
    return ViewDataBinding.<ItemArticleSearchBinding>inflateInternal(inflater, R.layout.item_article_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit null parent and false attach flag mean the caller decides later where the root
    // goes.
    return ViewDataBinding.<ItemArticleSearchBinding>inflateInternal(inflater, R.layout.item_article_search, null, false, component);
  }

  /**
   * Wraps an existing view tree, such as a recycled item view, without inflating it. The view must
   * be the root of an item_article_search layout.
   */
  public static ItemArticleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general ViewDataBinding for this layout id, and the cast
    // narrows it to this type.
    return (ItemArticleSearchBinding)bind(component, view, R.layout.item_article_search);
  }
}
