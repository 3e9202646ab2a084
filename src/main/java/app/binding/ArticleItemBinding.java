/*
 * Binds an article list item: a ConstraintLayout root with a barrier, divider, options icon,
 * thumbnail, time-info view and title. bind reads six child ids, mixing ids from two R classes,
 * and builds the binding only once every lookup returns a view. The first id that finds nothing is
 * reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView optionsIcon;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TimeInfoView timeInfo;

    @NonNull
    public final TextView title;

    public ArticleItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull View divider, @NonNull AppCompatImageView optionsIcon,
            @NonNull ShapeableImageView thumbnail, @NonNull TimeInfoView timeInfo,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.optionsIcon = optionsIcon;
        this.thumbnail = thumbnail;
        this.timeInfo = timeInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on leaving the labeled block, it holds the id
        // of the view that was not found.
        int id;
        missingId: {
            // In this file the bare R refers to the imported com.mibefen.sdk.R, so barrier and
            // tv_title resolve there. The other ids are qualified with com.zennoren.R.
            // Changing the import changes which ids these two lookups use.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = com.zennoren.R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = com.zennoren.R.id.iv_options;
                    AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
                    if (optionsIcon != null) {
                        id = com.zennoren.R.id.iv_thumbnail;
                        ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                        if (thumbnail != null) {
                            id = com.zennoren.R.id.time_info_view;
                            TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
                            if (timeInfo != null) {
                                // The title uses the bare R again, so the layout's title must
                                // carry the tv_title id declared in com.mibefen.sdk.R.
                                id = R.id.tv_title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // The root is cast to ConstraintLayout. A layout with another
                                    // root type fails here, after all six lookups have succeeded.
                                    return new ArticleItemBinding((ConstraintLayout) rootView, barrier, divider, optionsIcon, thumbnail, timeInfo, title);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, a layout without iv_options stops the chain at that if, and the message
        // carries the full resource name of com.zennoren.R.id.iv_options.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
