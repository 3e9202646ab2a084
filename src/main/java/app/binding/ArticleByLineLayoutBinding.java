/*
 * Holds typed references to the views of an article byline layout, so callers can reach them
 * without repeated lookups. The static bind method searches the given root's children for seven
 * required ids in a fixed order. It then either builds the binding from all seven views or throws.
 * The root is kept as a plain View, so any container type is accepted. There is no inflate helper,
 * so the caller must inflate the layout before calling bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.PreferredSourceView;

public final class ArticleByLineLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flAvatars;

  @NonNull
  public final PreferredSourceView preferredSourceView;

  @NonNull
  public final RecyclerView rvSponsor;

  @NonNull
  public final TextView tvAuthorNames;

  @NonNull
  public final AppCompatTextView tvBy;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvTime;

  public ArticleByLineLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flAvatars,
      @NonNull PreferredSourceView preferredSourceView, @NonNull RecyclerView rvSponsor,
      @NonNull TextView tvAuthorNames, @NonNull AppCompatTextView tvBy, @NonNull TextView tvSponsor,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flAvatars = flAvatars;
    this.preferredSourceView = preferredSourceView;
    this.rvSponsor = rvSponsor;
    this.tvAuthorNames = tvAuthorNames;
    this.tvBy = tvBy;
    this.tvSponsor = tvSponsor;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleByLineLayoutBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a break it names the view that was not found, so
    // the error message points at that exact id.
    int id;
    // Each lookup leaves this labeled block on the first null and skips the constructor. Checking
    // stops at the first absent view, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.fl_avatars;
      FrameLayout flAvatars = ViewBindings.findChildViewById(rootView, id);
      if (flAvatars == null) {
        break missingId;
      }

      id = R.id.preferred_source_view;
      PreferredSourceView preferredSourceView = ViewBindings.findChildViewById(rootView, id);
      if (preferredSourceView == null) {
        break missingId;
      }

      id = R.id.rv_sponsor;
      RecyclerView rvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (rvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_author_names;
      TextView tvAuthorNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNames == null) {
        break missingId;
      }

      id = R.id.tv_by;
      AppCompatTextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ArticleByLineLayoutBinding(rootView, flAvatars, preferredSourceView, rvSponsor,
          tvAuthorNames, tvBy, tvSponsor, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, when
    // tv_time is the first absent view, the message ends in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
