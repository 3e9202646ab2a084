/*
 * Wraps a LinearLayout-rooted error view, exposing its refresh button, its error image, and its
 * description and title text views. bind finds each one by ID in order and builds the binding only
 * when all four exist.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button refreshButton;
    public final ImageView errorImage;
    public final TextView errorDescription;
    public final TextView errorTitle;

    public ErrorBinding(LinearLayout rootView, Button refreshButton, ImageView errorImage, TextView errorDescription, TextView errorTitle) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.errorImage = errorImage;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run bt_refresh, iv_error, tv_error_description, then tv_error_title, and i tracks
     * the current ID, so the exception names the first one missing. For example, if the button and
     * image are present but the description is not, the message holds tv_error_description. The
     * root is cast to LinearLayout only after every child is found.
     */
    public static ErrorBinding bind(View view) {
        int i = R.id.bt_refresh;
        Button refreshButton = (Button) ViewBindings.findChildViewById(view, i);
        if (refreshButton != null) {
            i = R.id.iv_error;
            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(view, i);
            if (errorImage != null) {
                i = R.id.tv_error_description;
                TextView errorDescription = (TextView) ViewBindings.findChildViewById(view, i);
                if (errorDescription != null) {
                    i = R.id.tv_error_title;
                    TextView errorTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (errorTitle != null) {
                        return new ErrorBinding((LinearLayout) view, refreshButton, errorImage, errorDescription, errorTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
