package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the error screen views: image, title, description and refresh button.
 */
public final class ErrorBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button refreshButton;
    public final ImageView errorImage;
    public final TextView errorDescription;
    public final TextView errorTitle;

    /**
     * Arguments are positional, and the description TextView comes before the title.
     */
    public ErrorBinding(LinearLayout linearLayout, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.refreshButton = button;
        this.errorImage = imageView;
        this.errorDescription = textView;
        this.errorTitle = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order with i set first, so the exception names the first missing ID.
     * The root must be a LinearLayout, or the final cast fails.
     */
    public static ErrorBinding bind(View view) {
        int i = R.id.bt_refresh;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.iv_error;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tv_error_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_error_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new ErrorBinding((LinearLayout) view, button, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
