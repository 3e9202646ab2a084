/*
 * Builds view references for a layout that hosts a ComposeView next to an app bar. inflate builds
 * fragment_game_compose, optionally adds it to the parent, and hands it to bind. bind finds the
 * ComposeView, then finds the app bar view and wraps it with GameAppBarBinding.bind. It throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class GameComposeFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final GameAppBarBinding gameAppBar;

  public GameComposeFragmentBinding(ConstraintLayout rootView,
      ComposeView composeView, GameAppBarBinding gameAppBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.gameAppBar = gameAppBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GameComposeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching is left to addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameComposeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.game_app_bar;
      View gameAppBar = ViewBindings.findChildViewById(rootView, id);
      if (gameAppBar == null) {
        break missingId;
      }
      // This nested bind is the last step before construction, so its own failures appear only
      // after both ids here were found.
      GameAppBarBinding binding_gameAppBar = GameAppBarBinding.bind(gameAppBar);

      return new GameComposeFragmentBinding((ConstraintLayout) rootView, composeView,
          binding_gameAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
