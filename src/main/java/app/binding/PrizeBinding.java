/*
 * Binds a badge made of a logo image and a label of class HtmlTextView, either onto an existing
 * view or by inflating the layout into a parent. inflate adds the layout's views to the given
 * parent and then binds the parent itself, so the binding's root is that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class PrizeBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView badgeLogo;

  public final HtmlTextView badgeLabel;

  public PrizeBinding(View rootView, AppCompatImageView badgeLogo, HtmlTextView badgeLabel) {
    this.rootView = rootView;
    this.badgeLogo = badgeLogo;
    this.badgeLabel = badgeLabel;
  }

  public static PrizeBinding bind(View rootView) {
    int id = R.NavIds.iv_badge_logo;
    AppCompatImageView bBadgeLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_badge_logo);

    if (bBadgeLogo != null) {
      id = R.NavIds.tv_badge_label;
      HtmlTextView bBadgeLabel = (HtmlTextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_badge_label);
      if (bBadgeLabel != null) {
        return new PrizeBinding(rootView, bBadgeLogo, bBadgeLabel);
      }
    }
    
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static PrizeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front, because the layout is attached to it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    
    // The two-argument inflate attaches the inflated views to parent, which is why bind then runs
    // on parent rather than on the returned view.
    inflater.inflate(R.layout.layout_game_prize, parent);
    
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
