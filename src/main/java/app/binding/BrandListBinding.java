/*
 * Wraps a layout whose LinearLayout root contains one required RecyclerView with id rv_brand. bind
 * finds that child and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class BrandListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBrand;

  public BrandListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBrand) {
    this.rootView = rootView;
    this.rvBrand = rvBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only after rv_brand is found, so a missing list is reported
   * before a wrong root type would be.
   */
  @NonNull
  public static BrandListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      return new BrandListBinding((LinearLayout) rootView, rvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
