/*
 * Holds typed references to the three option rows of a related article's options popup, all found
 * under a LinearLayout root. bind looks up each required child in a fixed order. It either builds
 * the binding or throws an exception naming the first child it could not find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binding for a related article's options popup (layout popup_discover_article_option): share,
 * see more and see less.
 */
public final class DiscoverArticleOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareOption;

  @NonNull
  public final TextView seeMoreOption;

  @NonNull
  public final TextView seeLessOption;

  private DiscoverArticleOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareOption, @NonNull TextView seeMoreOption,
      @NonNull TextView seeLessOption) {
    this.rootView = rootView;
    this.shareOption = shareOption;
    this.seeMoreOption = seeMoreOption;
    this.seeLessOption = seeLessOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverArticleOptionsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view. For
    // example, if there is no see_more_option child, the message ends with that id's resource
    // name, in the form package:id/see_more_option.
    int id;
    missingId: {
      id = R.id.share_option;
      TextView shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.see_more_option;
      TextView seeMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOption == null) {
        break missingId;
      }

      id = R.id.see_less_option;
      TextView seeLessOption = ViewBindings.findChildViewById(rootView, id);
      if (seeLessOption == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new DiscoverArticleOptionsBinding((LinearLayout) rootView, shareOption,
          seeMoreOption, seeLessOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
