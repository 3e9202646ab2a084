/*
 * Binds a LinearLayout root with a description text view and two included sub-layouts. bind finds
 * each required view under the root in order, and hands the two container views to their own
 * binding classes' bind. The resulting object therefore exposes nested bindings rather than raw
 * views. The first missing view stops the lookup and produces a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EventDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final EventInfoBinding headerDataContainer;

  @NonNull
  public final ListingTitleBinding listingTitleContainer;

  public EventDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDescription,
      @NonNull EventInfoBinding headerDataContainer,
      @NonNull ListingTitleBinding listingTitleContainer) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.headerDataContainer = headerDataContainer;
    this.listingTitleContainer = listingTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.header_data_container;
      View headerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerDataContainer == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before the next lookup; an
      // exception it throws leaves this method as is, without this method's missing-ID message.
      EventInfoBinding binding_headerDataContainer = EventInfoBinding.bind(headerDataContainer);

      id = R.id.listing_title_container;
      View listingTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleContainer == null) {
        break missingId;
      }
      ListingTitleBinding binding_listingTitleContainer = ListingTitleBinding.bind(listingTitleContainer);

      return new EventDetailBinding((LinearLayout) rootView, eventDescription,
          binding_headerDataContainer, binding_listingTitleContainer);
    }
    // id still holds the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
