/*
 * Gives typed access to a listen editor's pick item under a LinearLayout root: an inner root
 * layout, a thumbnail, a title, a play button layout with its icon, and an episode duration text.
 * inflate creates the view tree from the layout and passes it to bind. bind finds the six children
 * in order and throws on the first one that is absent. Callers therefore get either every field
 * set or an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for item_listen_editor_pick.xml, written by hand in the style of the generated bindings.
 */
public final class ItemListenEditorPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id among the root's descendants, so it is a different view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout editorPickRoot;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout holding the play control. It is separate from playIcon, which is looked up by
   * its own id.
   */
  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView episodeDuration;

  private ItemListenEditorPickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editorPickRoot, @NonNull ImageView thumbnail, @NonNull TextView tvTitle, @NonNull LinearLayout playButton, @NonNull ImageView playIcon, @NonNull TextView episodeDuration) {
    this.rootView = rootView;
    this.editorPickRoot = editorPickRoot;
    this.thumbnail = thumbnail;
    this.tvTitle = tvTitle;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.episodeDuration = episodeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenEditorPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the layout params, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(com.zennoren.R.layout.item_listen_editor_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenEditorPickBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step jumps past the constructor call to the throw, with id set to the missing
    // child's id.
    missingId: {
      id = com.zennoren.R.id.editor_pick_root;
      LinearLayout editorPickRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorPickRoot == null) {
        break missingId;
      }

      id = com.zennoren.R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.play_button;
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = com.zennoren.R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.episode_duration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      return new ItemListenEditorPickBinding((LinearLayout) rootView, editorPickRoot, thumbnail, tvTitle, playButton, playIcon, episodeDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
