/*
 * Binds a game-section layout by finding ten required child views by id beneath a ConstraintLayout
 * root and keeping them as public final fields. bind runs the lookups in a fixed order inside a
 * labelled block. The first null result breaks out, and the exception raised after the block names
 * that id. When all are found, the constructor receives them together with the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaAdsView;

public final class GameSectionBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CnaAdsView cnaAdsView;

  @NonNull
  public final FrameLayout flShowMore;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTopSection;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vTopDivider;

  public GameSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CnaAdsView cnaAdsView, @NonNull FrameLayout flShowMore,
      @NonNull ImageView ivExpandCollapse, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llTopSection, @NonNull RecyclerView rvGame,
      @NonNull TextView tvShowMore, @NonNull TextView tvTitle, @NonNull View vBottomDivider,
      @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.cnaAdsView = cnaAdsView;
    this.flShowMore = flShowMore;
    this.ivExpandCollapse = ivExpandCollapse;
    this.llShowMore = llShowMore;
    this.llTopSection = llTopSection;
    this.rvGame = rvGame;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
    this.vBottomDivider = vBottomDivider;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: lookups after the first missing view do not run. For example, if ll_show_more is
   * absent, id is left at R.id.ll_show_more, and ll_top_section and later ids are never searched.
   */
  @NonNull
  public static GameSectionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      // The assignment casts the generic lookup result, so a child with this id that is not a
      // CnaAdsView throws ClassCastException.
      id = R.id.cna_ads_view;
      CnaAdsView cnaAdsView = ViewBindings.findChildViewById(rootView, id);
      if (cnaAdsView == null) {
        break missingId;
      }

      id = R.id.fl_show_more;
      FrameLayout flShowMore = ViewBindings.findChildViewById(rootView, id);
      if (flShowMore == null) {
        break missingId;
      }

      id = R.id.iv_expand_collapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_top_section;
      LinearLayout llTopSection = ViewBindings.findChildViewById(rootView, id);
      if (llTopSection == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The title id comes from a different R class than the rest, so the child must carry that
      // library's id.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.v_top_divider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new GameSectionBinding((ConstraintLayout) rootView, cnaAdsView, flShowMore,
          ivExpandCollapse, llShowMore, llTopSection, rvGame, tvShowMore, tvTitle, vBottomDivider,
          vTopDivider);
    }
    // Only a break reaches here; getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
