/*
 * Declares the abstract binding for the item_article_video layout, with typed references to twelve
 * views, including a title view and a duration view specific to video. The static factories
 * inflate that layout or wrap an existing tree, defaulting the binding component through
 * DataBindingUtil. Each factory hands R.layout.item_article_video to ViewDataBinding, which builds
 * the concrete binding. The constructor only stores what it is given.
 */
package com.zennoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.search.CategoryView;
import com.zennoren.app.ui.main.search.MediaImageView;
import com.zennoren.app.ui.main.search.TimeAgoView;
import com.zennoren.app.ui.main.search.VideoDurationView;
import com.zennoren.app.ui.main.search.VideoTitleView;

/**
 * The fields are final and set once in the constructor. Subclasses decide which inflated view
 * fills each one.
 */
public abstract class ItemArticleVideoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomVideoSeparator;

  @NonNull
  public final View categoryVideoStripe;

  @NonNull
  public final Guideline guidelineVideoRight;

  @NonNull
  public final Guideline guidelineVideoTop;

  @NonNull
  public final MediaImageView imageVideoTeaser;

  @NonNull
  public final View includeVideoBookmark;

  @NonNull
  public final View includeVideoShare;

  @NonNull
  public final Button relatedVideoTopic;

  @NonNull
  public final TimeAgoView textPublishedAt;

  @NonNull
  public final CategoryView textVideoCategory;

  @NonNull
  public final VideoTitleView textVideoTeaser;

  @NonNull
  public final VideoDurationView videoVideoBadge;

  /**
   * Parameter order is fixed, and any subclass must pass views in exactly this order, which is not
   * the layout's slot order.
   */
  protected ItemArticleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomVideoSeparator, View categoryVideoStripe, Guideline guidelineVideoRight,
      Guideline guidelineVideoTop, MediaImageView imageVideoTeaser, View includeVideoBookmark,
      View includeVideoShare, Button relatedVideoTopic, TimeAgoView textPublishedAt,
      CategoryView textVideoCategory, VideoTitleView textVideoTeaser,
      VideoDurationView videoVideoBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVideoSeparator = bottomVideoSeparator;
    this.categoryVideoStripe = categoryVideoStripe;
    this.guidelineVideoRight = guidelineVideoRight;
    this.guidelineVideoTop = guidelineVideoTop;
    this.imageVideoTeaser = imageVideoTeaser;
    this.includeVideoBookmark = includeVideoBookmark;
    this.includeVideoShare = includeVideoShare;
    this.relatedVideoTopic = relatedVideoTopic;
    this.textPublishedAt = textPublishedAt;
    this.textVideoCategory = textVideoCategory;
    this.textVideoTeaser = textVideoTeaser;
    this.videoVideoBadge = videoVideoBadge;
  }

  /**
   * Inflates into the given parent using the default component. When attachToRoot is false, the
   * caller adds the root itself.
   */
  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding constructs. The type argument only sets
    // the static return type.
    return ViewDataBinding.<ItemArticleVideoBinding>inflateInternal(inflater, R.layout.item_article_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root has no container layout params until it is
   * added somewhere.
   */
  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleVideoBinding>inflateInternal(inflater, R.layout.item_article_video, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from item_article_video, such as a recycled row, using
   * the default component.
   */
  public static ItemArticleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding looked up for this layout id to this class.
    return (ItemArticleVideoBinding)bind(component, view, R.layout.item_article_video);
  }
}
