/*
 * Binds a LinearLayout section made of a section-name TextView and a RecyclerView of related
 * stories. bind casts the root up front and reuses it as the container field. It then looks up the
 * list and the section name by id, throwing a NullPointerException that names the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class RelatedStoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView relatedStoriesList;

  @NonNull
  public final TextView sectionNameText;

  public RelatedStoriesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView relatedStoriesList, @NonNull TextView sectionNameText) {
    this.rootView = rootView;
    this.container = container;
    this.relatedStoriesList = relatedStoriesList;
    this.sectionNameText = sectionNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedStoriesBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when both children are present.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.rv_related_story;
      RecyclerView relatedStoriesList = ViewBindings.findChildViewById(rootView, id);
      if (relatedStoriesList == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView sectionNameText = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameText == null) {
        break missingId;
      }

      // container and rootView are the same object; this second cast only restates the type
      // already checked above.
      return new RelatedStoriesBinding((LinearLayout) rootView, container, relatedStoriesList,
          sectionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
