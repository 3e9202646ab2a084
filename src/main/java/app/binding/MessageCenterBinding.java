/*
 * Binds an inflated message-center layout. bind looks up eight required child views in a fixed
 * order inside a labelled block, and the first lookup that returns null breaks out to an error
 * path that names that view's id. When all eight are found, bind builds the binding with the root
 * cast to ConstraintLayout, and getRoot returns that root. The fields are final and written only
 * by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.MCHeaderView;

public final class MessageCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btDeleteMessage;

  @NonNull
  public final ConstraintLayout clDeleteView;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MCHeaderView mcHeaderToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessageCenter;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvNotification;

  /**
   * Stores the references without checks, so only bind verifies them.
   */
  public MessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDeleteMessage, @NonNull ConstraintLayout clDeleteView,
      @NonNull View divider, @NonNull MCHeaderView mcHeaderToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMessageCenter,
      @NonNull AppCompatTextView tvDescription, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btDeleteMessage = btDeleteMessage;
    this.clDeleteView = clDeleteView;
    this.divider = divider;
    this.mcHeaderToolbar = mcHeaderToolbar;
    this.progressBar = progressBar;
    this.rvMessageCenter = rvMessageCenter;
    this.tvDescription = tvDescription;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path after the block turns into a
    // resource name.
    int id;
    missingId: {
      id = R.id.bt_delete_message;
      // findChildViewById searches only below the root. A view of another class at this id throws
      // ClassCastException here rather than taking the missing-id path.
      Button btDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteMessage == null) {
        break missingId;
      }

      id = R.id.cl_delete_view;
      ConstraintLayout clDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No type narrower than View is asked for, so this step fails only when the id is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mc_header_toolbar;
      MCHeaderView mcHeaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcHeaderToolbar == null) {
        break missingId;
      }

      // This id is read from com.mibefen.sdk.R instead of the app's R. The layout's progress bar
      // must carry that integer, or bind throws here.
      id = com.mibefen.sdk.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_message_center;
      RecyclerView rvMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new MessageCenterBinding((ConstraintLayout) rootView, btDeleteMessage, clDeleteView,
          divider, mcHeaderToolbar, progressBar, rvMessageCenter, tvDescription, tvNotification);
    }
    // Example: if the first five views are found but rv_message_center is absent, id holds
    // R.id.rv_message_center and the later lookups never run. Only that one name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
