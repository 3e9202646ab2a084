/*
 * Binds the fragment_audio_details layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id and, at the first absent one, throws
 * with that id's resource name. The object that results only holds references, so a binding exists
 * only when all three views were found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding3;
import com.zennoren.R;

public final class FragmentAudioDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The included toolbar is held as its own nested binding rather than as a raw View.
   */
  @NonNull
  public final ToolbarBinding3 toolbar;

  private FragmentAudioDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params to the root, but attachToParent is false
    // so attaching happens by hand below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_audio_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a view is absent, the break leaves id holding
    // exactly that view's id for the error message below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built only after all three lookups have succeeded.
      ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

      return new FragmentAudioDetailsBinding((FrameLayout) rootView, recyclerView, swipeRefresh,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a layout
    // without recycler_view produces a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
