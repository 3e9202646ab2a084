/*
 * Binds a ConstraintLayout row whose side-stories RecyclerView is required while the lead story
 * view may be absent. This lets one class serve layouts that have the lead view and layouts that
 * do not.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ItemCnarLeft5Stories5PixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no lead_story child, so callers must check it before use.
   */
  @Nullable
  public final View leadStory;

  @NonNull
  public final RecyclerView sideStories;

  private ItemCnarLeft5Stories5PixBinding(@NonNull ConstraintLayout rootView, @Nullable View leadStory, @NonNull RecyclerView sideStories) {
    this.rootView = rootView;
    this.leadStory = leadStory;
    this.sideStories = sideStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnarLeft5Stories5PixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Looked up without setting id and without a null check. A missing lead story therefore
      // neither breaks out nor appears in any error message.
      View leadStory = ViewBindings.findChildViewById(rootView, R.id.lead_story);

      id = R.id.rv_side_stories;
      RecyclerView sideStories = ViewBindings.findChildViewById(rootView, id);
      // The side list is the only required view, so the error path always names rv_side_stories.
      if (sideStories == null) {
        break missingId;
      }

      return new ItemCnarLeft5Stories5PixBinding((ConstraintLayout) rootView, leadStory, sideStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
