/*
 * Binds one Fast story card: a ConstraintLayout root holding the background, top bar and back
 * controls, a content area with three thumbnail image views and a play icon, the category, title,
 * time and expandable text views, the expand-collapse row, and two included layouts. bind looks up
 * all twenty-one views by id in declaration order. It wraps the header include in
 * LayoutShortFormHeaderBinding and the share card include in ShortFormShareBinding as soon as each
 * one is found. The first id not found stops the lookups and ends in a NullPointerException
 * carrying that id's resource name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ShortFormShareBinding;
import com.zennoren.R;
import com.zennoren.ui.custom_view.ExpandableTextView;

/**
 * One Fast story card (item_short_form_news_card): pictures, texts, expand control, header and the
 * hidden card that a share draws.
 */
public final class ShortFormNewsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vRootBackground;

  @NonNull
  public final ConstraintLayout clShortFormRoot;

  @NonNull
  public final View vTopBar;

  @NonNull
  public final View vBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clThumbnail;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Found under iv_thumbnail_169; this is a separate view from ivThumbnail and ivThumbnail54, each
   * under its own id.
   */
  @NonNull
  public final ImageView ivThumbnail169;

  @NonNull
  public final ImageView ivThumbnail54;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPublishedTime;

  /**
   * Typed as ExpandableTextView, so the view under tv_short_form must be of that class, or the
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvShortForm;

  @NonNull
  public final View vGradient;

  /**
   * The row that holds tvExpandCollapse and ivExpandCollapse; each of the three is looked up
   * separately under its own id.
   */
  @NonNull
  public final LinearLayout llExpandCollapse;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final ImageView ivExpandCollapse;

  /**
   * Binding of the included header rather than a view; the header's own root view is reached
   * through layoutHeader.getRoot().
   */
  @NonNull
  public final LayoutShortFormHeaderBinding layoutHeader;

  /**
   * Binding of the included share card, built by ShortFormShareBinding.bind from the view under
   * cl_share_card; the field is typed as that binding even though its name begins with cl.
   */
  @NonNull
  public final ShortFormShareBinding clShareCard;

  /**
   * Private; bind passes each argument only after its lookup has returned non-null.
   */
  private ShortFormNewsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vRootBackground,
      @NonNull ConstraintLayout clShortFormRoot,
      @NonNull View vTopBar,
      @NonNull View vBack,
      @NonNull ImageView ivBack,
      @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clThumbnail,
      @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivThumbnail169,
      @NonNull ImageView ivThumbnail54,
      @NonNull ImageView ivPlay,
      @NonNull TextView tvCategory,
      @NonNull TextView tvTitle,
      @NonNull TextView tvPublishedTime,
      @NonNull ExpandableTextView tvShortForm,
      @NonNull View vGradient,
      @NonNull LinearLayout llExpandCollapse,
      @NonNull TextView tvExpandCollapse,
      @NonNull ImageView ivExpandCollapse,
      @NonNull LayoutShortFormHeaderBinding layoutHeader,
      @NonNull ShortFormShareBinding clShareCard) {
    this.rootView = rootView;
    this.vRootBackground = vRootBackground;
    this.clShortFormRoot = clShortFormRoot;
    this.vTopBar = vTopBar;
    this.vBack = vBack;
    this.ivBack = ivBack;
    this.clContent = clContent;
    this.clThumbnail = clThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnail169 = ivThumbnail169;
    this.ivThumbnail54 = ivThumbnail54;
    this.ivPlay = ivPlay;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvPublishedTime = tvPublishedTime;
    this.tvShortForm = tvShortForm;
    this.vGradient = vGradient;
    this.llExpandCollapse = llExpandCollapse;
    this.tvExpandCollapse = tvExpandCollapse;
    this.ivExpandCollapse = ivExpandCollapse;
    this.layoutHeader = layoutHeader;
    this.clShareCard = clShareCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortFormNewsCardBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom; for example, if only v_gradient is missing, fifteen lookups
    // pass, the sixteenth breaks out, and the message names v_gradient.
    missingId: {
      id = R.id.v_root_background;
      View vRootBackground = ViewBindings.findChildViewById(rootView, id);
      if (vRootBackground == null) break missingId;
      id = R.id.cl_short_form_root;
      ConstraintLayout clShortFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShortFormRoot == null) break missingId;
      id = R.id.v_top_bar;
      View vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) break missingId;
      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) break missingId;
      id = R.id.cl_thumbnail;
      ConstraintLayout clThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (clThumbnail == null) break missingId;
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) break missingId;
      id = R.id.iv_thumbnail_169;
      ImageView ivThumbnail169 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail169 == null) break missingId;
      id = R.id.iv_thumbnail_54;
      ImageView ivThumbnail54 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail54 == null) break missingId;
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) break missingId;
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.tv_published_time;
      TextView tvPublishedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedTime == null) break missingId;
      id = R.id.tv_short_form;
      ExpandableTextView tvShortForm = ViewBindings.findChildViewById(rootView, id);
      if (tvShortForm == null) break missingId;
      id = R.id.v_gradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) break missingId;
      id = R.id.ll_expand_collapse;
      LinearLayout llExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llExpandCollapse == null) break missingId;
      id = R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) break missingId;
      id = R.id.iv_expand_collapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) break missingId;
      id = R.id.layout_header;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) break missingId;
      // The header's own views are checked here, before the share card lookup; a missing header
      // icon or title throws from LayoutShortFormHeaderBinding.bind, and cl_share_card is never
      // looked up.
      LayoutShortFormHeaderBinding layoutHeader = LayoutShortFormHeaderBinding.bind(layoutHeaderView);
      id = R.id.cl_share_card;
      View clShareCardView = ViewBindings.findChildViewById(rootView, id);
      if (clShareCardView == null) break missingId;
      // The last lookup; ShortFormShareBinding.bind runs only once the included view is known to
      // exist.
      ShortFormShareBinding clShareCard = ShortFormShareBinding.bind(clShareCardView);
      // The cast requires the card's root to be a ConstraintLayout.
      return new ShortFormNewsCardBinding((ConstraintLayout) rootView, vRootBackground, clShortFormRoot, vTopBar, vBack, ivBack, clContent, clThumbnail, ivThumbnail, ivThumbnail169, ivThumbnail54, ivPlay, tvCategory, tvTitle, tvPublishedTime, tvShortForm, vGradient, llExpandCollapse, tvExpandCollapse, ivExpandCollapse, layoutHeader, clShareCard);
    }
    // getResourceName gives the package:type/name form of id, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
