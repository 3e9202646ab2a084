/*
 * Binds a layout with a LinearLayout root and three text views, looked up by id in the order
 * tvName, tvSave, tvSelectTopic. bind throws a NullPointerException naming the first id that is
 * missing, and casts the root only after all three are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvSelectTopic;

  public TopicSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvSelectTopic) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSelectTopic = tvSelectTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // when all three children exist.
      return new TopicSelectBinding((LinearLayout) rootView, tvName, tvSave, tvSelectTopic);
    }
    // The message carries the full resource name of the first missing id; for example, tv_save
    // when tv_name exists but tv_save does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
