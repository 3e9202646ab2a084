/*
 * Binds a section under a ConstraintLayout root made of a header row, a label, a more control, a
 * RecyclerView and an optional LinearLayout. bind requires four children and treats ll_stories as
 * optional, so layouts without it still bind with that field null. The first missing required
 * child raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryListSectionBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found as a TextView, so any TextView subclass, a Button included, satisfies the cast.
   */
  @NonNull
  public final TextView btMore;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Null whenever the bound layout has no ll_stories child; callers must check it before use.
   */
  @Nullable
  public final LinearLayout llStories;

  @NonNull
  public final RecyclerView rvStoryListing;

  @NonNull
  public final TextView tvLabel;

  public StoryListSectionBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView btMore,
      @NonNull LinearLayout llHeader, @Nullable LinearLayout llStories,
      @NonNull RecyclerView rvStoryListing, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.llHeader = llHeader;
    this.llStories = llStories;
    this.rvStoryListing = rvStoryListing;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryListSectionBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_more;
      TextView btMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Not required; may be null.
      LinearLayout llStories = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_stories);

      // Because the optional lookup above never writes to id, a missing rv_story_listing is still
      // reported under its own name.
      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // llStories may be passed as null here; every other argument was checked.
      return new StoryListSectionBinding2((ConstraintLayout) rootView, btMore, llHeader, llStories,
          rvStoryListing, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
