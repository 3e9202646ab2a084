/*
 * Binds a speakers section whose root is a LinearLayout: a nested title layout and a RecyclerView
 * of speakers. The title subtree is wrapped by ListingTitleBinding.bind. bind() throws a
 * NullPointerException naming the first required id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

public final class SpeakersListingBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view at listing_title_container, not that view itself.
   */
  public final ListingTitleBinding listingTitleContainer;

  public final RecyclerView speakersListing;

  public SpeakersListingBinding(LinearLayout rootView,
      ListingTitleBinding listingTitleContainer,
      RecyclerView speakersListing) {
    this.rootView = rootView;
    this.listingTitleContainer = listingTitleContainer;
    this.speakersListing = speakersListing;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpeakersListingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listing_title_container;
      View listingTitleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listingTitleContainer == null) {
        break missingId;
      }
      // Runs before speakers_listing is checked, so any exception from the nested bind surfaces
      // ahead of a missing RecyclerView.
      ListingTitleBinding binding_listingTitleContainer = ListingTitleBinding.bind(listingTitleContainer);

      id = R.id.speakers_listing;
      RecyclerView speakersListing = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (speakersListing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new SpeakersListingBinding((LinearLayout) rootView, binding_listingTitleContainer,
          speakersListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
