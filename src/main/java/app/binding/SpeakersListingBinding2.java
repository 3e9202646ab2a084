/*
 * Binds a LinearLayout-rooted listing made of a title area, itself bound through
 * ListingTitleBinding, and a RecyclerView. bind finds the title container, binds it, then finds
 * the RecyclerView, and throws a NullPointerException naming any required id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SpeakersListingBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view found under listing_title_container, not that view
   * itself.
   */
  @NonNull
  public final ListingTitleBinding listingTitleContainer;

  @NonNull
  public final RecyclerView speakersListing;

  public SpeakersListingBinding2(@NonNull LinearLayout rootView,
      @NonNull ListingTitleBinding listingTitleContainer,
      @NonNull RecyclerView speakersListing) {
    this.rootView = rootView;
    this.listingTitleContainer = listingTitleContainer;
    this.speakersListing = speakersListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakersListingBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listing_title_container;
      View listingTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the container view has been found, and before
      // speakers_listing is looked up.
      ListingTitleBinding binding_listingTitleContainer = ListingTitleBinding.bind(listingTitleContainer);

      id = R.id.speakers_listing;
      RecyclerView speakersListing = ViewBindings.findChildViewById(rootView, id);
      if (speakersListing == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SpeakersListingBinding2((LinearLayout) rootView, binding_listingTitleContainer,
          speakersListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
