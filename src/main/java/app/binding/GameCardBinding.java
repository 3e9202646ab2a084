/*
 * Wraps a layout whose only view is a GameCardView and exposes that one object as both rootView
 * and card; bind rejects null with a NullPointerException and looks up no children.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.GameCardView;

public final class GameCardBinding implements ViewBinding {
  @NonNull public final GameCardView rootView;

  @NonNull public final GameCardView card;

  public GameCardBinding(@NonNull GameCardView rootView, @NonNull GameCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public GameCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    GameCardView card = (GameCardView) rootView;

    return new GameCardBinding((GameCardView) rootView, card);
  }
}
