/*
 * Creates a binding for a listing block holding a title label and a RecyclerView under a
 * LinearLayout root. inflate builds the view from
 * item_summit_schedule_session_listing_speaker_listing_parent, optionally adds it to parent, and
 * passes it to bind, which requires both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SpeakerListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView listingParent;

  public SpeakerListingBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull RecyclerView listingParent) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.listingParent = listingParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, while attaching is
    // deferred to the addView below. A null parent with attachToParent true would throw there.
    View root = inflater.inflate(
        R.layout.item_summit_schedule_session_listing_speaker_listing_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.listing_parent;
      RecyclerView listingParent = ViewBindings.findChildViewById(rootView, id);
      if (listingParent == null) {
        break missingId;
      }

      return new SpeakerListingBinding((LinearLayout) rootView, listTitle, listingParent);
    }
    // For example, a layout that has list_title but lacks listing_parent ends here with id set to
    // R.id.listing_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
