/*
 * Gives typed access to a quote block. An opening and a closing marker, each a ConstraintLayout
 * with a TextView and a separate line View, sit around a QuoteTextView body under a
 * ConstraintLayout root. bind looks up all seven children in a fixed order and returns a filled
 * holder only if every one is present; otherwise it throws, naming the first gap. There is no
 * inflate here, so the view must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.customtextviewcomponent.QuoteTextView;
import com.zennoren.R;

import org.jetbrains.annotations.Contract;

public final class QuoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCloseQuote;

  @NonNull
  public final ConstraintLayout clOpenQuote;

  @NonNull
  public final TextView tvCloseQuote;

  /**
   * Typed as a plain View, so any View subclass with this id satisfies the lookup.
   */
  @NonNull
  public final View tvCloseQuoteLine;

  @NonNull
  public final TextView tvOpenQuote;

  @NonNull
  public final View tvOpenQuoteLine;

  @NonNull
  public final QuoteTextView tvQuote;

  public QuoteBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clCloseQuote, @NonNull final ConstraintLayout clOpenQuote,
      @NonNull final TextView tvCloseQuote, @NonNull final View tvCloseQuoteLine,
      @NonNull final TextView tvOpenQuote, @NonNull final View tvOpenQuoteLine,
      @NonNull final QuoteTextView tvQuote) {
    this.rootView = rootView;
    this.clCloseQuote = clCloseQuote;
    this.clOpenQuote = clOpenQuote;
    this.tvCloseQuote = tvCloseQuote;
    this.tvCloseQuoteLine = tvCloseQuoteLine;
    this.tvOpenQuote = tvOpenQuote;
    this.tvOpenQuoteLine = tvOpenQuoteLine;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static QuoteBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so a break leaves that id for the message; if
      // both containers and the closing mark are found but the closing line is not, the error
      // names the closing line's resource.
      id = R.id.cl_close_quote;
      final ConstraintLayout clCloseQuote = ViewBindings.findChildViewById(rootView, id);
      if (clCloseQuote == null) {
        break missingId;
      }

      id = R.id.cl_open_quote;
      final ConstraintLayout clOpenQuote = ViewBindings.findChildViewById(rootView, id);
      if (clOpenQuote == null) {
        break missingId;
      }

      id = R.id.tv_close_quote;
      final TextView tvCloseQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseQuote == null) {
        break missingId;
      }

      id = R.id.tv_close_quote_line;
      final View tvCloseQuoteLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseQuoteLine == null) {
        break missingId;
      }

      id = R.id.tv_open_quote;
      final TextView tvOpenQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenQuote == null) {
        break missingId;
      }

      // The opening line view is found under the id tv_open_quoteline and stored in the
      // tvOpenQuoteLine field.
      id = R.id.tv_open_quoteline;
      final View tvOpenQuoteline = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenQuoteline == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      final QuoteTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      return new QuoteBinding((ConstraintLayout) rootView, clCloseQuote, clOpenQuote, tvCloseQuote,
          tvCloseQuoteLine, tvOpenQuote, tvOpenQuoteline, tvQuote);
    }
    // The resource name is resolved only after a break, using the resources reached through the
    // root view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
