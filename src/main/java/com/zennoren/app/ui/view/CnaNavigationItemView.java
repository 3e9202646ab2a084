/*
 * A drawer menu row built by inflating a layout into this RelativeLayout. Each constructor runs
 * one init, which reads a title and a separator flag from the attributes, finds the title and
 * separator views, and applies both values. The row is tagged with a fixed id resource. The title
 * and separator can be changed later through the public setters.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoren.app.R;

/**
 * Used for showing a menu title in the drawer, with optional navigational separator
 */
public class CnaNavigationItemView extends RelativeLayout {

    private TextView titleTextView;

    private View menuSeparatorView;

    // Constructors

    public CnaNavigationItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CnaNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CnaNavigationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Must run before any getter or setter is used, because it assigns both view fields.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CnaNavigationItemView, defStyleAttr, 0);
        String title = attributes.getString(R.styleable.CnaNavigationItemView_navTitle);
        // The separator is shown unless the attribute explicitly sets it to false.
        boolean showSeparator = attributes.getBoolean(R.styleable.CnaNavigationItemView_navSeparator, true);

        // Both values are copied out before recycling, since the TypedArray can't be read
        // afterwards.
        attributes.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // children just added.
        View view = inflater.inflate(R.layout.item_menu, this, true);

        titleTextView = view.findViewById(R.id.text_title);
        setTitle(title);

        menuSeparatorView = view.findViewById(R.id.item_menu_separator);
        setShowSeparator(showSeparator);

        // The tag value is the id resource itself, so other code can identify drawer rows by it.
        setTag(R.id.nav_drawer_item);
    }

    // Title

    public String getTitle() {
        return titleTextView.getText().toString();
    }

    public void setTitle(CharSequence text) {
        titleTextView.setText(text);
    }

    // Menu separator

    public void setShowSeparator(boolean showSeparator) {
        // GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
        menuSeparatorView.setVisibility(showSeparator ? VISIBLE : GONE);
    }
}
