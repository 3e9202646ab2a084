/*
 * Concrete binding for item_article_video, built from a fourteen-slot array. The id table covers
 * slots 2 to 13, mapBindings fills slots 0 and 1 with the two tagged ConstraintLayouts, and the
 * constructor casts the slots into the parent's fields. Unlike the search item, executeBindings
 * binds nothing. It only clears the dirty bit that construction and invalidateAll set, so
 * hasPendingBindings becomes false after the first pass.
 */
package com.zennoren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennoren.app.R;

public class ItemArticleVideoBindingImpl extends ItemArticleVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every field view, teaser included, is found by id here, so only slots 0 and 1 depend on
        // tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_video_separator, 2);
        sViewsWithIds.put(R.id.include_video_share, 3);
        sViewsWithIds.put(R.id.include_video_bookmark, 4);
        sViewsWithIds.put(R.id.category_video_stripe, 5);
        sViewsWithIds.put(R.id.guideline_video_top, 6);
        sViewsWithIds.put(R.id.guideline_video_right, 7);
        sViewsWithIds.put(R.id.image_video_teaser, 8);
        sViewsWithIds.put(R.id.text_video_category, 9);
        sViewsWithIds.put(R.id.text_video_teaser, 10);
        sViewsWithIds.put(R.id.video_video_badge, 11);
        sViewsWithIds.put(R.id.related_video_topic, 12);
        sViewsWithIds.put(R.id.text_published_at, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemArticleVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemArticleVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, the published-at view is slot 13
        // but is passed before the category view in slot 9.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.zennoren.app.ui.main.search.MediaImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[12]
            , (com.zennoren.app.ui.main.search.TimeAgoView) bindings[13]
            , (com.zennoren.app.ui.main.search.CategoryView) bindings[9]
            , (com.zennoren.app.ui.main.search.VideoTitleView) bindings[10]
            , (com.zennoren.app.ui.main.search.VideoDurationView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Only the two ConstraintLayouts carried binding tags, so only their tags are cleared.
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0, which is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings call, and again after each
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so nothing triggers a rebind from fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset without being read, since no view here depends on them. The call
        // still makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
