package com.zennoren.app.ui.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zennoren.app.R;
import com.zennoren.app.util.ViewUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the drawer menu: header items as groups, their sub items as children.
 */
class MyExpandableListAdapter extends BaseExpandableListAdapter
{
    private final Context context;
    private final View.OnClickListener headerClickListener;
    private boolean isShowDrawableLeft;
    private boolean isShowDrawableLeft2;
    private final List<String> header;
    private Map<String, List<String>> childs;
/**
 * MyExpandableListAdapter constructor
 */
    public MyExpandableListAdapter(Context context, List<String> header, Map<String, List<String>> childs, View.OnClickListener headerClickListener, boolean isShowDrawableLeft, boolean isShowDrawableLeft2) {
        this.context = context;
        this.header = header;
        this.childs = childs;
        this.headerClickListener = headerClickListener;
        this.isShowDrawableLeft = isShowDrawableLeft;
        this.isShowDrawableLeft2 = isShowDrawableLeft2;
    }
/**
 * set the sub items of each header item
 * @param childs sub items keyed by header item
 */
    public void setListChildData(Map<String, List<String>> childs) {
        // Only swaps the map. Call notifyDataSetChanged afterwards so the list picks up the new
        // children.
        this.childs = childs;
    }
/**
 * get [header]'s size
 */
    public int getGroupCount() {
        return this.header.size();
    }
/**
 * [header_item] has [size] sub items.[size] = 0 if [header_item] has no sub item.
 * get each [header_item].size()
 */
    public int getChildrenCount(int groupPosition) {
        // Children are keyed by header title, so headers with equal titles share one child list. A
        // header missing from the map counts as zero children.
        List<String> list = this.childs.get(this.header.get(groupPosition));
        if (list != null) {
            return list.size();
        }
        return 0;
    }
/**
 * get the [header_item] at the position
 */
    public Object getGroup(int groupPosition) {
        return this.header.get(groupPosition);
    }
/**
 * get the [header_item_sub_item] at the position
 */
    public Object getChild(int groupPosition, int childPosition) {
        // Only call with positions below getChildrenCount(groupPosition). A header missing from
        // the map throws here.
        return this.childs.get(this.header.get(groupPosition)).get(childPosition);
    }
/**
 * get group's position
 */
    public long getGroupId(int position) {
        return position;
    }
/**
 * get child's position
 */
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so child ids repeat across groups and change when the data changes.
        // This is why hasStableIds returns false.
        return childPosition;
    }
/**
 * get view for each group.
 * Attention! views are recycled between groups
 */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drawer_group, parent, false);
            convertView.setTag(R.id.nav_drawer_item);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.heading);
        textView.setText(groupTitle);
        textView.setClickable(true);
        // Text, listener and arrow are set on every bind because a recycled view still carries the
        // previous group's state.
        textView.setOnClickListener(this.headerClickListener);
        // Group rows never show the separator.
        convertView.findViewById(R.id.item_menu_separator).setVisibility(View.GONE);
        ImageView image = (ImageView) convertView.findViewById(R.id.button_extend);
        if (getChildrenCount(groupPosition) > 0) {
            // The arrow only appears for groups with children, and then only when
            // isShowDrawableLeft is set. It points up when the group is expanded.
            image.setVisibility(this.isShowDrawableLeft ? View.VISIBLE : View.GONE);
            if (isExpanded) {
                image.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_arrow_white_up));
            } else {
                image.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_arrow_white_down));
            }
        } else {
            image.setVisibility(View.GONE);
        }
        return convertView;
    }
/**
 * get view for each child of group.
 * Attention! views are recycled between children
 */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drawer_subitem, parent, false);
            // The drawable is added only when the view is inflated. Recycled child views keep it,
            // and the flag is only set in the constructor.
            if (this.isShowDrawableLeft2) {
                ViewUtil.setLeftDrawable(this.context, (TextView) convertView, R.drawable.ic_arrow_red_right_small);
            }
        }
        ((TextView) convertView.findViewById(R.id.childItem)).setText(childText);
        return convertView;
    }

/**
 * every child can be selected
 */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * drop all sub items
     */
    public void clear() {
        // After this every group reports zero children.
        this.childs = Collections.emptyMap();
    }

/**
 * ids are positions, so they are not stable
 */
    public boolean hasStableIds() {
        return false;
    }
}
