/*
 * Binds a layout with two HtmlTextViews, a game type and its description, under a ConstraintLayout
 * root. bind looks up tv_game_type and then tv_game_type_desc, and throws naming the first one
 * that is absent.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class GameTypeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final HtmlTextView tvGameType;

    public final HtmlTextView tvGameTypeDesc;

    /**
     * Does no null checks; only bind guarantees that both text fields are set.
     */
    public GameTypeBinding(ConstraintLayout root,
            HtmlTextView tvGameType,
            HtmlTextView tvGameTypeDesc) {
        this.root = root;
        this.tvGameType = tvGameType;
        this.tvGameTypeDesc = tvGameTypeDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Both lookups must succeed before the ConstraintLayout cast runs. If tv_game_type is absent,
     * tv_game_type_desc is never looked up and the message names tv_game_type.
     */
    public static GameTypeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_game_type;
            HtmlTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tv_game_type_desc;
            HtmlTextView tvGameTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTypeDesc == null) {
                break missingId;
            }

            return new GameTypeBinding((ConstraintLayout) rootView, tvGameType, tvGameTypeDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
