/*
 * Binds the game completion screen: a ComposeView for the completion content and an app bar bound
 * through its own GameArchivesBinding. inflate builds the fragment layout and passes its root to
 * bind. bind resolves the two children in order and returns an instance, or throws with the name
 * of the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class GameCompletionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a ComposeView, so Compose content is set on this field after binding.
   */
  @NonNull
  public final ComposeView cvCompletion;

  @NonNull
  public final GameArchivesBinding gameAppBar;

  public GameCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvCompletion, @NonNull GameArchivesBinding gameAppBar) {
    this.rootView = rootView;
    this.cvCompletion = cvCompletion;
    this.gameAppBar = gameAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_game_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCompletionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cv_completion;
      // This lookup runs first, so a layout missing both children reports cv_completion.
      ComposeView cvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (cvCompletion == null) {
        break missingId;
      }

      id = R.id.game_app_bar;
      // Found as a plain View because its children are bound by GameArchivesBinding below. Only this
      // outer lookup is checked here.
      View gameAppBar = ViewBindings.findChildViewById(rootView, id);
      if (gameAppBar == null) {
        break missingId;
      }
      // Runs only after the null check above. The nested binding then resolves the app bar's own
      // children.
      GameArchivesBinding binding_gameAppBar = GameArchivesBinding.bind(gameAppBar);

      // The root is cast to ConstraintLayout here, after both children are resolved.
      return new GameCompletionBinding((ConstraintLayout) rootView, cvCompletion,
          binding_gameAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
