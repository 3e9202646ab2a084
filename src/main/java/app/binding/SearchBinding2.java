/*
 * Binds a search layout: a text input, back and close icons, and a results list under a
 * ConstraintLayout root. bind casts the root up front, then checks the four children in order, and
 * throws a NullPointerException naming the resource of the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SearchBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Points at the same ConstraintLayout as rootLayout when built by bind.
     */
    public final ConstraintLayout contentLayout;

    public final EditText etSearch;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView closeIcon;

    public final RecyclerView resultsList;

    public SearchBinding2(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            EditText etSearch, AppCompatImageView backIcon, AppCompatImageView closeIcon,
            RecyclerView resultsList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.etSearch = etSearch;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.resultsList = resultsList;
    }

    public static SearchBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before the lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when children are also absent.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // The close icon id comes from a different R class than the other three lookups.
            id = com.mibefen.sdk.R.id.iv_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            return new SearchBinding2((ConstraintLayout) rootView, contentLayout, etSearch, backIcon,
                closeIcon, resultsList);
        }
        // id is the last value assigned before the break. For example, if et_search and iv_back
        // exist but iv_close does not, the name of iv_close is reported and rv_search is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
