/*
 * Binds the listen-interview and daily-cuts block: a LinearLayout root holding a LinearLayout
 * title row, a TextView more button and a FrameLayout content area. inflate inflates the block
 * without attaching it, attaches it by hand when asked, and passes the root to bind. bind looks up
 * the three views in order and throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for listen_interview_and_daily_cuts_block.xml, written by hand in the style of the generated bindings.
 */
public final class ListenInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickTitle;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final FrameLayout contentView;

  private ListenInterviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickTitle, @NonNull TextView btMore, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.clickTitle = clickTitle;
    this.btMore = btMore;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // R is written with its full package because this file does not import it; the ids below are
    // written the same way.
    View root = inflater.inflate(com.zennoren.R.layout.listen_interview_and_daily_cuts_block, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenInterviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so the exception after the block names the view that
    // caused the break.
    missingId: {
      id = com.zennoren.R.id.click_title;
      LinearLayout clickTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = com.zennoren.R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast to succeed.
      return new ListenInterviewBinding((LinearLayout) rootView, clickTitle, btMore, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
