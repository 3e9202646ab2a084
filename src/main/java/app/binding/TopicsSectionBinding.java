/*
 * Binds a section with a category title above a list of more topics, inside a LinearLayout root.
 * bind checks that both children exist and returns a binding; otherwise it throws, naming the
 * first absent child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMoreTopics;

  @NonNull
  public final TextView tvCategoryTitle;

  public TopicsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMoreTopics, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.rvMoreTopics = rvMoreTopics;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // The list is checked before the title, so when both are missing the error names
      // rv_more_topics.
      id = R.id.rv_more_topics;
      RecyclerView rvMoreTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTopics == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Both lookups have passed here. The cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new TopicsSectionBinding((LinearLayout) rootView, rvMoreTopics, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
