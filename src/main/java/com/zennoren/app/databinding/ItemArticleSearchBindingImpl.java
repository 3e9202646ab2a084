/*
 * Concrete binding for item_article_search that turns the inflated tree into typed fields. A
 * static table maps eleven view ids to slots 3 to 13, and mapBindings walks the tree into a
 * fourteen-slot array. The constructor then casts each slot into the parent's fields. One dirty
 * bit drives binding: construction sets it, and requestRebind schedules executeBindings. That
 * method clears the bit and, if it was set, passes the teaser TextView to the InstantSearch
 * BindingHelper with the strings "title" and "articles". The local field count is 0 and
 * setVariable stores nothing, so only invalidateAll sets the bit again.
 */
package com.zennoren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennoren.app.R;

public class ItemArticleSearchBindingImpl extends ItemArticleSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are not in this table. mapBindings fills them from tagged views (the two
        // ConstraintLayouts and the teaser TextView), which is why the constructor clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_normal_article_separator, 3);
        sViewsWithIds.put(R.id.include_normal_article_share, 4);
        sViewsWithIds.put(R.id.include_normal_article_bookmark, 5);
        sViewsWithIds.put(R.id.video_normal_article_badge, 6);
        sViewsWithIds.put(R.id.category_normal_article_stripe, 7);
        sViewsWithIds.put(R.id.guideline_normal_article_top, 8);
        sViewsWithIds.put(R.id.guideline_normal_article_right, 9);
        sViewsWithIds.put(R.id.image_normal_article_teaser, 10);
        sViewsWithIds.put(R.id.text_normal_article_category, 11);
        sViewsWithIds.put(R.id.related_normal_article_topic, 12);
        sViewsWithIds.put(R.id.text_normal_article_published_at, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemArticleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, the highest index used (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemArticleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the right
        // guideline is slot 9 and the top one is slot 8, and each cast must match the view found
        // in its slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.zennoren.app.ui.main.search.MediaImageView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[12]
            , (com.zennoren.app.ui.main.search.CategoryView) bindings[11]
            , (com.zennoren.app.ui.main.search.TimeAgoView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags served only to locate the views, so clearing them leaves setTag free for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textNormalArticleTeaser.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view returns it instead
        // of building another.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so the teaser is bound on the next frame
        // or on an executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This overwrites the field's all-ones initial value, so after
                // construction the flags hold exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once, and true again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // binding sets the bit afresh and gets its own pass. Example: 0x1 is read and the field
        // becomes 0, then 0x1 & 0x1 passes and the helper runs; a second call with no invalidate
        // reads 0 and does nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.textNormalArticleTeaser, "title", null, null, null, "articles", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
