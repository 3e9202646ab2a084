/*
 * Holds typed references to a LinearLayout root and eight of its descendants. bind is the only way
 * shown to build one. It looks up each child by id in a fixed order and stops at the first one
 * that is absent. That id is then turned into a resource name for a NullPointerException message.
 * The root view is stored twice, as rootView and as llContentArticle, so both fields point at the
 * same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleItemBinding2 implements ViewBinding {
  /**
   * Same object as llContentArticle; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final View divider;

  public final Barrier guidelineContent;

  public final Guideline guidelineTop;

  public final LinearLayout llContentArticle;

  public final ShapeableImageView ivAuthorImage;

  public final ShapeableImageView ivImage;

  public final TextView tvAuthorNames;

  public final TimeInfoView tvTime;

  public final TextView tvTitle;

  public ArticleItemBinding2(LinearLayout rootView, View divider,
      Barrier guidelineContent, Guideline guidelineTop,
      LinearLayout llContentArticle, ShapeableImageView ivAuthorImage,
      ShapeableImageView ivImage, TextView tvAuthorNames,
      TimeInfoView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineContent = guidelineContent;
    this.guidelineTop = guidelineTop;
    this.llContentArticle = llContentArticle;
    this.ivAuthorImage = ivAuthorImage;
    this.ivImage = ivImage;
    this.tvAuthorNames = tvAuthorNames;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArticleItemBinding2 bind(View rootView) {
    int id;
    // id is assigned before each lookup. When a lookup returns null, the break leaves id holding
    // the failing id, which the code after this block uses to build the message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_content;
      Barrier guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. If the root is not a LinearLayout, a
      // ClassCastException is thrown here, before the remaining five child lookups run.
      LinearLayout llContentArticle = (LinearLayout) rootView;

      id = R.id.iv_author_image;
      ShapeableImageView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_author_names;
      TextView tvAuthorNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNames == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TimeInfoView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This title id comes from a different R class than the other seven ids, so the layout must
      // use that class's tv_title id for the lookup to succeed.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast once more for the
      // rootView field.
      return new ArticleItemBinding2((LinearLayout) rootView, divider, guidelineContent,
          guidelineTop, llContentArticle, ivAuthorImage, ivImage, tvAuthorNames, tvTime, tvTitle);
    }
    // For example, if tv_time is absent, the break happens with id equal to that id, and the
    // message ends with the name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
