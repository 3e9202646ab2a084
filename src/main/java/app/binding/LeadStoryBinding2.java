/*
 * Binds a lead story layout whose root is a LinearLayout. Three children are optional and are
 * stored as null when absent, while the side stories list is the only required lookup; the
 * container field is the root itself. bind returns a binding if the list is found and otherwise
 * throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LeadStoryBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final ConstraintLayout clLeadStory;

  @Nullable
  public final FrameLayout flDivider;

  @NonNull
  public final LinearLayout llContainer;

  @Nullable
  public final LinearLayout llHeroRow;

  @NonNull
  public final RecyclerView rvSideStories;

  public LeadStoryBinding2(@NonNull LinearLayout rootView, @Nullable ConstraintLayout clLeadStory,
      @Nullable FrameLayout flDivider, @NonNull LinearLayout llContainer,
      @Nullable LinearLayout llHeroRow, @NonNull RecyclerView rvSideStories) {
    this.rootView = rootView;
    this.clLeadStory = clLeadStory;
    this.flDivider = flDivider;
    this.llContainer = llContainer;
    this.llHeroRow = llHeroRow;
    this.rvSideStories = rvSideStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadStoryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The optional lookups pass their id inline and leave id unassigned. Only the required
      // lookup sets it, and it does so before any break can reach the throw.
      ConstraintLayout clLeadStory = ViewBindings.findChildViewById(rootView, R.id.clLeadStory);

      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, R.id.flDivider);

      // Same object as rootView; the cast fails with ClassCastException for a root of any other
      // type.
      LinearLayout llContainer = (LinearLayout) rootView;

      LinearLayout llHeroRow = ViewBindings.findChildViewById(rootView, R.id.llHeroRow);

      id = R.id.rvSideStories;
      RecyclerView rvSideStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSideStories == null) {
        break missingId;
      }

      return new LeadStoryBinding2((LinearLayout) rootView, clLeadStory, flDivider, llContainer,
          llHeroRow, rvSideStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
