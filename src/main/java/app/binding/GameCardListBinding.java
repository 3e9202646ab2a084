/*
 * Wraps a layout whose only bound view is its RecyclerView root. bind casts the given view and
 * uses it for both fields, with no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_game_card_list, whose root is the cards' list itself, so rootView and
 * rvGameCard are the same instance.
 */
public final class GameCardListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGameCard;

  public GameCardListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvGameCard) {
    this.rootView = rootView;
    this.rvGameCard = rvGameCard;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardListBinding bind(@NonNull View rootView) {
    // The explicit null check throws with the message rootView before the cast. Any non-null View
    // that is not a RecyclerView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView rvGameCard = (RecyclerView) rootView;
    return new GameCardListBinding(rvGameCard, rvGameCard);
  }
}
