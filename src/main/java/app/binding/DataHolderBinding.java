/*
 * Binds a LinearLayout layout that holds a nested LinearLayout, a description TextView, a title
 * TextView and an ArticleEmbedWebView, each found by id. bind checks the four children in a fixed
 * order and returns a binding only when all of them are found. The first missing child stops the
 * search, and its id is named in the thrown NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.util.ArticleEmbedWebView;

public final class DataHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ArticleEmbedWebView wvContent;

  public DataHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataHolder,
      @NonNull TextView descriptionText, @NonNull TextView tvTitle,
      @NonNull ArticleEmbedWebView wvContent) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.descriptionText = descriptionText;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the constant it
    // tried. For example, a missing tv_description skips the title and web view lookups, and the
    // message names tv_description.
    missingId: {
      id = R.id.data_holder;
      LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This title id comes from com.mibefen.sdk.R. It must resolve to the same id the layout
      // gives the title, or bind throws.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ArticleEmbedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new DataHolderBinding((LinearLayout) rootView, dataHolder, descriptionText, tvTitle,
          wvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
