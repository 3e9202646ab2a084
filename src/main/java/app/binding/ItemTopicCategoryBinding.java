/*
 * Binds a topic row whose only looked-up view is its check box, under a FrameLayout root. bind
 * throws naming cb_topic if the check box is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/** A followed item's row in manage topics (layout_topic_category): its check box. */
public final class ItemTopicCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTopic;

  private ItemTopicCategoryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox cbTopic) {
    this.rootView = rootView;
    this.cbTopic = cbTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCategoryBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: the id is looked up once, and the
    // throw follows directly on a miss.
    int id = R.id.cb_topic;
    AppCompatCheckBox cbTopic = ViewBindings.findChildViewById(rootView, id);
    if (cbTopic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTopicCategoryBinding((FrameLayout) rootView, cbTopic);
  }
}
