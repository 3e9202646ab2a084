/*
 * Binds a layout with a ConstraintLayout root holding a header, a label, a RecyclerView and
 * another TextView, plus one container that some layout variants lack. bind looks up each view by
 * id and throws a NullPointerException naming the first required id it cannot find. The optional
 * container is simply stored as null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class StoryListingBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final LinearLayout llHeader;

  // Not present in every layout variant, so it may be null.
  @Nullable
  public final LinearLayout llStories;

  @NonNull
  public final RecyclerView rvStoryListing;

  @NonNull
  public final TextView tvLabel;

  /**
   * llStories is the only argument allowed to be null, so code that reads the field must check it
   * first.
   */
  public StoryListingBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView btMore,
      @NonNull LinearLayout llHeader, @Nullable LinearLayout llStories,
      @NonNull RecyclerView rvStoryListing, @NonNull TextView tvLabel) {
    this.root = rootView;
    this.btMore = btMore;
    this.llHeader = llHeader;
    this.llStories = llStories;
    this.rvStoryListing = rvStoryListing;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoryListingBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // No null check follows, and id is not updated. A missing ll_stories therefore neither stops
      // binding nor appears in the error message; id keeps ll_header's value until the next
      // assignment.
      LinearLayout llStories = ViewBindings.findChildViewById(rootView, R.id.ll_stories);

      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new StoryListingBinding3((ConstraintLayout) rootView, btMore, llHeader, llStories,
          rvStoryListing, tvLabel);
    }
    // Only the four required lookups can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
