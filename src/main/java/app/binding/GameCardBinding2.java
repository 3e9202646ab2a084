/*
 * Binds a card whose views inflate adds directly into a parent ViewGroup, so the parent itself
 * becomes rootView and bind finds eight required children beneath it. bind checks each lookup in
 * order and throws a NullPointerException naming the first absent id; otherwise the constructor
 * stores the views in public final fields. Four of the text fields are HtmlTextView instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class GameCardBinding2 implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because inflate passes the parent ViewGroup
   * here, whatever its concrete type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clGameClick;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llLongestGame;

  @NonNull
  public final HtmlTextView tvGameDesc;

  @NonNull
  public final HtmlTextView tvGameLongestDesc;

  @NonNull
  public final HtmlTextView tvLongestTitle;

  @NonNull
  public final HtmlTextView tvTitle;

  public GameCardBinding2(@NonNull View rootView, @NonNull ConstraintLayout clGameClick,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llGame,
      @NonNull LinearLayout llLongestGame, @NonNull HtmlTextView tvGameDesc,
      @NonNull HtmlTextView tvGameLongestDesc, @NonNull HtmlTextView tvLongestTitle,
      @NonNull HtmlTextView tvTitle) {
    this.rootView = rootView;
    this.clGameClick = clGameClick;
    this.ivIcon = ivIcon;
    this.llGame = llGame;
    this.llLongestGame = llLongestGame;
    this.tvGameDesc = tvGameDesc;
    this.tvGameLongestDesc = tvGameLongestDesc;
    this.tvLongestTitle = tvLongestTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is not cast here, so any View works as rootView as long as all eight ids are found
   * under it.
   */
  @NonNull
  public static GameCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_game_click;
      ConstraintLayout clGameClick = ViewBindings.findChildViewById(rootView, id);
      if (clGameClick == null) {
        break missingId;
      }

      // iv_icon, and tv_title further down, come from a second R class; the other ids come from
      // the app's own.
      id = com.mibefen.sdk.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_longest_game;
      LinearLayout llLongestGame = ViewBindings.findChildViewById(rootView, id);
      if (llLongestGame == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      HtmlTextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_longest_desc;
      HtmlTextView tvGameLongestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLongestDesc == null) {
        break missingId;
      }

      id = R.id.tv_longest_title;
      HtmlTextView tvLongestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestTitle == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GameCardBinding2(rootView, clGameClick, ivIcon, llGame, llLongestGame, tvGameDesc,
          tvGameLongestDesc, tvLongestTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is marked Nullable but is in fact required: a null parent throws NullPointerException
   * with the message "parent" before anything is inflated.
   */
  @NonNull
  public static GameCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent, so
    // the binding's root is parent itself, not a new view.
    inflater.inflate(R.layout.layout_article_game_card, parent);
    // The lookups then scan all of parent, so views already in it that share these ids can be
    // matched instead of the newly added ones.
    return bind(parent);
  }
}
