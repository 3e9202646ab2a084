/*
 * Binds a layout made of a FrameLayout root and one bt_more button. bind throws if the button is
 * absent and otherwise passes the root twice.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class MoreButtonBinding2 implements ViewBinding {

    public final FrameLayout root;

    public final Button btMore;

    public final FrameLayout container;

    public MoreButtonBinding2(FrameLayout root,
            Button btMore,
            FrameLayout container) {
        this.root = root;
        this.btMore = btMore;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only one lookup can fail, so the error path always names bt_more.
     */
    public static MoreButtonBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bt_more;
            Button btMore = ViewBindings.findChildViewById(rootView, id);
            if (btMore == null) {
                break missingId;
            }

            // The root view doubles as the container
            FrameLayout container = (FrameLayout) rootView;
            // root and container are the same object, so a change made through either field
            // affects the one FrameLayout. A root that is not a FrameLayout fails the cast before
            // this line.
            return new MoreButtonBinding2(container, btMore, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
