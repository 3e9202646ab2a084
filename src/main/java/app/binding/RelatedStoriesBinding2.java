/*
 * Binds a related-stories section made of a LinearLayout root, a RecyclerView for the story list
 * and a TextView for the section name. bind resolves the list before the name and casts the root
 * only after both succeed. A missing child throws NullPointerException with its resource name,
 * while a root of the wrong type throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class RelatedStoriesBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView relatedStories;

    @NonNull
    public final TextView sectionName;

    public RelatedStoriesBinding2(@NonNull final LinearLayout root,
            @NonNull final RecyclerView relatedStories, @NonNull final TextView sectionName) {
        this.root = root;
        this.relatedStories = relatedStories;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelatedStoriesBinding2 bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.rv_related_story;
            final RecyclerView relatedStories = ViewBindings.findChildViewById(rootView, id);
            if (relatedStories == null) break missingId;

            id = R.id.tv_section_name;
            final TextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) break missingId;

            // The cast happens last. When a child is missing, the reported failure is that missing
            // ID, even if the root is also of the wrong type.
            return new RelatedStoriesBinding2((LinearLayout) rootView, relatedStories, sectionName);
        }
        // id holds R.id.rv_related_story or R.id.tv_section_name, whichever lookup broke out of
        // the block.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
