/*
 * Binds game_fragment_game_learn, a LinearLayout root holding a ComposeView and an included app
 * bar. inflate inflates the layout without attaching it, attaches it by hand when asked, and
 * passes the root to bind. bind looks up the compose view and then the app bar, wraps the app
 * bar's view in its GameArchivesBinding, and throws a NullPointerException naming the first id it
 * could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.GameArchivesBinding;

import com.zennoren.R;

/** Binding for game_fragment_game_learn: the games app bar over the how-to-play compose content. */
public final class GameFragmentGameLearnBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a public field as well as the result of getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final GameArchivesBinding gameAppBar;

  private GameFragmentGameLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull GameArchivesBinding gameAppBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.gameAppBar = gameAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentGameLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_fragment_game_learn, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentGameLearnBinding bind(@NonNull View rootView) {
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
      // Reached only once the app bar view exists; GameArchivesBinding.bind then checks the
      // included layout's own views.
      GameArchivesBinding binding_gameAppBar = GameArchivesBinding.bind(gameAppBar);

      return new GameFragmentGameLearnBinding((LinearLayout) rootView, composeView,
          binding_gameAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
