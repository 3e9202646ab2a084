/*
 * Binds a layout whose root is itself the story RecyclerView, so no child lookups are needed and
 * both fields refer to the same instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StoryListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView storyList;

  public StoryListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView storyList) {
    this.rootView = rootView;
    this.storyList = storyList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null root fail here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView storyList = (RecyclerView) rootView;
    return new StoryListBinding(storyList, storyList);
  }
}
