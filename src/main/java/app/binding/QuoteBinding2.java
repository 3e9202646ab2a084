/*
 * Binds a quote layout with a LinearLayout root and a single TextView found by the tv_quote ID.
 * bind throws a NullPointerException naming that ID's resource when the text view is absent, and
 * casts the root only after the lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class QuoteBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvQuote;

  public QuoteBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      return new QuoteBinding2((LinearLayout) rootView, tvQuote);
    }
    // There is only one lookup, so id here is always R.id.tv_quote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
