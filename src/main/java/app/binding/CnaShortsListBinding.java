/*
 * Wraps the shorts list item layout, exposing its root ConstraintLayout and the RecyclerView that
 * holds the shorts. Inflation goes through bind, which looks up the list by id and throws, naming
 * the id's resource, when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class CnaShortsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShorts;

  private CnaShortsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvShorts) {
    this.rootView = rootView;
    this.rvShorts = rvShorts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnaShortsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnaShortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching the view. Attaching happens next only
    // when asked for, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_cna_shorts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnaShortsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_shorts;
      RecyclerView rvShorts = ViewBindings.findChildViewById(rootView, id);
      if (rvShorts == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new CnaShortsListBinding((ConstraintLayout) rootView, rvShorts);
    }
    // Turns the failed id, for example R.id.rv_shorts, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
