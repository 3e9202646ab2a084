/*
 * RelativeLayout that lets callers change focus handling through two optional listeners set after
 * construction. A focus-search listener chooses where focus moves next, and the normal search runs
 * when it returns null. A child-focus listener takes over descendant focus requests when set. It
 * is also told after each child has taken focus.
 */
package com.zennoren.cna.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomRelativeLayouts extends RelativeLayout {
    /**
     * Consulted first in focusSearch; while null, only the default search runs.
     */
    private OnFocusSearchListener mListener;
    private CustomRelativeLayouts.OnChildFocusListener mOnChildFocusListener;
    public CustomRelativeLayouts(Context context) {
        super(context);
    }

    public CustomRelativeLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayouts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRelativeLayouts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        this.mListener = listener;
    }

    public void setOnChildFocusListener(CustomRelativeLayouts.OnChildFocusListener listener) {
        this.mOnChildFocusListener = listener;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
       // With no child-focus listener the default RelativeLayout descendant search runs.
       // Otherwise the listener's result alone decides.
       return (this.mOnChildFocusListener == null) ? super.onRequestFocusInDescendants(direction, previouslyFocusedRect) : this.mOnChildFocusListener.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // A null target from the listener means it has no choice, so the RelativeLayout search
        // still decides.
        if (this.mListener != null) {
            View targetView = this.mListener.onFocusSearch(focused, direction);
            if (targetView != null) {
                return targetView;
            }
        }

        return super.focusSearch(focused, direction);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The superclass call runs first, so the listener hears of the change only after the
        // normal focus bookkeeping and parent propagation.
        super.requestChildFocus(child, focused);
        if (this.mOnChildFocusListener != null) {
            this.mOnChildFocusListener.onRequestChildFocus(child, focused);
        }
    }

    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    /**
     * One listener handles both the descendant focus request and the notice after a child takes
     * focus.
     */
    public interface OnChildFocusListener {
        boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect);
        void onRequestChildFocus(View child, View focused);

    }
}
