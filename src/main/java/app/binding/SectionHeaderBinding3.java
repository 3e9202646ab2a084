/*
 * Wraps a layout with one bound child: bind finds the tv_header TextView under a LinearLayout root
 * and returns a holder, throwing if the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  public SectionHeaderBinding3(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding3 bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed; the null check and the exception
    // sit directly after the lookup.
    int id = R.id.tv_header;
    TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SectionHeaderBinding3((LinearLayout) rootView, header);
  }
}
