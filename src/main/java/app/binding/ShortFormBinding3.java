/*
 * Holds typed references to a short-form card's eight child views: two nested ConstraintLayouts,
 * two images, a ScrollView, and category, body and title texts. bind looks up each one below a
 * ConstraintLayout root in declaration order and throws at the first absent id, so a returned
 * binding has every field set. The ids and field names differ in their numeric suffixes, and only
 * bind fixes which id feeds which field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class ShortFormBinding3 implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * findChildViewById searches only below rootView, so clContent and clShortFormRoot are always
     * descendants and never the root object itself.
     */
    public final ConstraintLayout clContent;

    public final ConstraintLayout clShortFormRoot;

    public final ImageView ivAppLogo;

    public final ImageView ivThumbnail1;

    public final ScrollView svView;

    public final TextView tvCategory1;

    public final HtmlTextView tvShortForm1;

    public final TextView tvTitle1;

    public ShortFormBinding3(ConstraintLayout root,
            ConstraintLayout clContent,
            ConstraintLayout clShortFormRoot,
            ImageView ivAppLogo,
            ImageView ivThumbnail1,
            ScrollView svView,
            TextView tvCategory1,
            HtmlTextView tvShortForm1,
            TextView tvTitle1) {
        this.root = root;
        this.clContent = clContent;
        this.clShortFormRoot = clShortFormRoot;
        this.ivAppLogo = ivAppLogo;
        this.ivThumbnail1 = ivThumbnail1;
        this.svView = svView;
        this.tvCategory1 = tvCategory1;
        this.tvShortForm1 = tvShortForm1;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShortFormBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // Looks up cl_short_form_root_1 for the field clShortFormRoot. The id, not the field
            // name, has to match the layout.
            id = R.id.cl_short_form_root_1;
            ConstraintLayout clShortFormRoot = ViewBindings.findChildViewById(rootView, id);
            if (clShortFormRoot == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_1;
            ImageView ivThumbnail1 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail1 == null) {
                break missingId;
            }

            id = R.id.sv_view;
            ScrollView svView = ViewBindings.findChildViewById(rootView, id);
            if (svView == null) {
                break missingId;
            }

            id = R.id.tv_category_1;
            TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory1 == null) {
                break missingId;
            }

            id = R.id.tv_short_form_1;
            HtmlTextView tvShortForm1 = ViewBindings.findChildViewById(rootView, id);
            if (tvShortForm1 == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // ivAppLogo and ivThumbnail1 share a type, as do tvCategory1 and tvTitle1, so swapping
            // either pair would still compile but wire the wrong view.
            return new ShortFormBinding3((ConstraintLayout) rootView, clContent, clShortFormRoot,
                    ivAppLogo, ivThumbnail1, svView, tvCategory1, tvShortForm1, tvTitle1);
        }
        // Example: a layout lacking sv_view leaves id at R.id.sv_view, so the message ends in
        // id/sv_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
