/*
 * Binds a ConstraintLayout-rooted layout with a single AppCompatTextView, either from an existing
 * view through bind or by inflating the item_topic_title layout through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView name;

    public TopicTitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView name
    ) {
        this.rootView = rootView;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With only one lookup there is no labeled block, and the missing id is named directly in the
     * exception.
     */
    public static TopicTitleBinding bind(@NonNull View view) {
        final AppCompatTextView name = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (name == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TopicTitleBinding((ConstraintLayout) view, name);
    }

    public static TopicTitleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view; the view is added below only when asked.
        final View view = inflater.inflate(R.layout.item_topic_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(view);
        }

        return TopicTitleBinding.bind(view);
    }
}
