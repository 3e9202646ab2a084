/*
 * Binds a game card made of three prize labels, two ConstraintLayouts, an icon, three HTML text
 * views and two badge views. inflate adds the layout's views to a supplied parent and then binds
 * that parent, so the parent itself becomes the root; bind alone works on an already inflated
 * view. Ten children are required, and a missing one causes a NullPointerException naming its id.
 * Three are optional and leave their field null when absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.GamePrizeView;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class GameCardBinding3 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GamePrizeView badgeLabel;

  @NonNull
  public final GamePrizeView freezeLabel;

  @NonNull
  public final GamePrizeView streakLabel;

  @NonNull
  public final ConstraintLayout gameClick;

  @NonNull
  public final ConstraintLayout prize;

  /**
   * Nullable because bind does not check fl_game_desc. The same holds for gameLogo and
   * freezeBadge, so code using these three fields has to handle null.
   */
  @Nullable
  public final FrameLayout gameDescContainer;

  @NonNull
  public final ImageView icon;

  @Nullable
  public final LinearLayout gameLogo;

  @NonNull
  public final HtmlTextView gameDesc;

  @NonNull
  public final HtmlTextView gameLongestDesc;

  @NonNull
  public final HtmlTextView title;

  @Nullable
  public final View freezeBadge;

  @NonNull
  public final View streakFreeze;

  /**
   * Stores the given references without validation; only bind enforces which of them are non-null.
   */
  public GameCardBinding3(@NonNull View rootView, @NonNull GamePrizeView badgeLabel,
      @NonNull GamePrizeView freezeLabel, @NonNull GamePrizeView streakLabel,
      @NonNull ConstraintLayout gameClick, @NonNull ConstraintLayout prize,
      @Nullable FrameLayout gameDescContainer, @NonNull ImageView icon,
      @Nullable LinearLayout gameLogo, @NonNull HtmlTextView gameDesc,
      @NonNull HtmlTextView gameLongestDesc, @NonNull HtmlTextView title,
      @Nullable View freezeBadge, @NonNull View streakFreeze) {
    this.rootView = rootView;
    this.badgeLabel = badgeLabel;
    this.freezeLabel = freezeLabel;
    this.streakLabel = streakLabel;
    this.gameClick = gameClick;
    this.prize = prize;
    this.gameDescContainer = gameDescContainer;
    this.icon = icon;
    this.gameLogo = gameLogo;
    this.gameDesc = gameDesc;
    this.gameLongestDesc = gameLongestDesc;
    this.title = title;
    this.freezeBadge = freezeBadge;
    this.streakFreeze = streakFreeze;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent. That is why parent, not a new
   * view, is handed to bind and later returned by getRoot. The explicit null check stops a null
   * parent before it reaches the inflater.
   */
  @NonNull
  public static GameCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation must come before bind, since bind only finds views that are already under parent.
    inflater.inflate(R.layout.layout_game_card, parent);
    return bind(parent);
  }

  /**
   * Optional lookups still overwrite id, but each required lookup reassigns it before its own
   * check, so the message always names the view that failed. Example: with fl_game_desc and
   * iv_icon both absent, gameDescContainer silently becomes null and the break reports iv_icon.
   */
  @NonNull
  public static GameCardBinding3 bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bv_badge_label;
      GamePrizeView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.bv_freeze_label;
      GamePrizeView freezeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freezeLabel == null) {
        break missingId;
      }

      id = R.id.bv_streak_label;
      GamePrizeView streakLabel = ViewBindings.findChildViewById(rootView, id);
      if (streakLabel == null) {
        break missingId;
      }

      id = R.id.cl_game_click;
      ConstraintLayout gameClick = ViewBindings.findChildViewById(rootView, id);
      if (gameClick == null) {
        break missingId;
      }

      id = R.id.cl_prize;
      ConstraintLayout prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.fl_game_desc;
      FrameLayout gameDescContainer = ViewBindings.findChildViewById(rootView, id);

      // This id comes from the com.mibefen.sdk R class, not the app's own. The lookup succeeds
      // only if it matches the id used in the layout.
      id = com.mibefen.sdk.R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Optional like fl_game_desc; a null result passes straight through to the gameLogo field.
      id = R.id.ll_game_logo;
      LinearLayout gameLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_game_desc;
      HtmlTextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_longest_desc;
      HtmlTextView gameLongestDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameLongestDesc == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      HtmlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Optional: a null freezeBadge does not stop binding, while v_streak_freeze right after is
      // required.
      id = R.id.v_freeze_badge;
      View freezeBadge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_streak_freeze;
      View streakFreeze = ViewBindings.findChildViewById(rootView, id);
      if (streakFreeze == null) {
        break missingId;
      }

      return new GameCardBinding3(rootView, badgeLabel, freezeLabel, streakLabel, gameClick, prize,
          gameDescContainer, icon, gameLogo, gameDesc, gameLongestDesc, title, freezeBadge,
          streakFreeze);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
