/*
 * Ties the chapter marker row layout to typed references: a LinearLayout root and two TextViews
 * for a chapter name and a time. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and either returns a new holder or throws, naming the first child it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import org.jetbrains.annotations.Contract;

public final class ChapterMarkerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterTime;

  public ChapterMarkerBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvChapterName, @NonNull final TextView tvChapterTime) {
    this.rootView = rootView;
    this.tvChapterName = tvChapterName;
    this.tvChapterTime = tvChapterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static ChapterMarkerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added by hand
    // afterwards, so parent must be non-null in that case or addView fails.
    final View root = inflater.inflate(R.layout.item_chapter_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static ChapterMarkerBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed; if the
      // name view is found but the time view is not, the message names the time view's resource
      // entry.
      id = R.id.tvChapterName;
      final TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterTime;
      final TextView tvChapterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ChapterMarkerBinding((LinearLayout) rootView, tvChapterName, tvChapterTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
