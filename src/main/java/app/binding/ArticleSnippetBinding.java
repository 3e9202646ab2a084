/*
 * Holds typed references to the thirteen views of an article-snippet layout, all required, and
 * builds them in bind. bind searches each id in turn beneath the given root and stops at the first
 * one missing. It then throws an exception whose message carries that id's resource name.
 * Otherwise it passes every found view, plus the root cast to ConstraintLayout, to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CNAWebView;
import com.zennoren.ui.custom_view.LayoutCallbackHtmlTextView;
import com.zennoren.ui.custom_view.LayoutCallbackLinearLayout;

public final class ArticleSnippetBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btToggleExpand;

  @NonNull
  public final ToggleButton btToggleExpandForWebview;

  @NonNull
  public final CNAWebView contextSnippetWebview;

  @NonNull
  public final LayoutCallbackLinearLayout contextSnippetWebviewContainer;

  /**
   * Typed only as View, so any view class carrying the gradient id is accepted.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Space space;

  @NonNull
  public final LayoutCallbackHtmlTextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWebview;

  /**
   * Assigns each argument as given; no field is checked for null here, so a direct caller must
   * pass every view.
   */
  public ArticleSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btToggleExpand, @NonNull ToggleButton btToggleExpandForWebview,
      @NonNull CNAWebView contextSnippetWebview,
      @NonNull LayoutCallbackLinearLayout contextSnippetWebviewContainer,
      @NonNull View gradient, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Space space,
      @NonNull LayoutCallbackHtmlTextView tvBody, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleWebview) {
    this.rootView = rootView;
    this.btToggleExpand = btToggleExpand;
    this.btToggleExpandForWebview = btToggleExpandForWebview;
    this.contextSnippetWebview = contextSnippetWebview;
    this.contextSnippetWebviewContainer = contextSnippetWebviewContainer;
    this.gradient = gradient;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.space = space;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.tvTitleWebview = tvTitleWebview;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up twelve children in a fixed order and stops at the first absent one. For example, with
   * the two toggle buttons present but no context_snippet_webview child, id is left at
   * R.id.context_snippet_webview and that name goes into the thrown message.
   */
  @NonNull
  public static ArticleSnippetBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_toggle_expand;
      // Each typed local casts the generic lookup result, so a child with this id but a different
      // class throws ClassCastException rather than returning null.
      ToggleButton btToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (btToggleExpand == null) {
        break missingId;
      }

      id = R.id.bt_toggle_expand_for_webview;
      ToggleButton btToggleExpandForWebview = ViewBindings.findChildViewById(rootView, id);
      if (btToggleExpandForWebview == null) {
        break missingId;
      }

      id = R.id.context_snippet_webview;
      CNAWebView contextSnippetWebview = ViewBindings.findChildViewById(rootView, id);
      if (contextSnippetWebview == null) {
        break missingId;
      }

      id = R.id.context_snippet_webview_container;
      LayoutCallbackLinearLayout contextSnippetWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextSnippetWebviewContainer == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_body;
      LayoutCallbackHtmlTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a different R class, so the title view must use
      // that library's id.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_webview;
      TextView tvTitleWebview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWebview == null) {
        break missingId;
      }

      // Runs only once all twelve lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ArticleSnippetBinding((ConstraintLayout) rootView, btToggleExpand,
          btToggleExpandForWebview, contextSnippetWebview, contextSnippetWebviewContainer, gradient,
          guidelineCenter, guidelineEnd, guidelineStart, space, tvBody, tvTitle, tvTitleWebview);
    }
    // Reached only via a break, where id still holds the missing view's id; getResourceName
    // converts it to a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
