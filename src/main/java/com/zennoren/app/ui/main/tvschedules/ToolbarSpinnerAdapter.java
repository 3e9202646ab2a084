/*
 * Array adapter for toolbar spinners that show plain strings. The closed spinner shows the
 * selected text with a down arrow on its right. Drop-down rows inflate the same layout through
 * ThemedSpinnerAdapter.Helper, so they take the drop-down theme and carry no arrow. The theme
 * getter and setter only delegate to that helper.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.zennoren.app.R;

import java.util.List;

public class ToolbarSpinnerAdapter extends ArrayAdapter<String> implements ThemedSpinnerAdapter {

	private final  Helper dropDownHelper;

    public ToolbarSpinnerAdapter(Context context, List<String> items) {
        // R.id.title tells ArrayAdapter where to put item text. getDropDownView inflates the same
        // layout with the drop-down theme, so drop-down rows show no arrow.
        super(context, R.layout.toolbar_spinner_item, R.id.title, items);
        dropDownHelper = new Helper(context);
        setDropDownViewResource(R.layout.toolbar_spinner_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view reuses convertView when given and always resets its text and arrow,
        // since a recycled view may still hold another position's text.
        Context context = getContext();
        View view;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.toolbar_spinner_item, parent, false);
        } else {
            view = convertView;
        }

        // The intrinsic-bounds setter below sizes this drawable, so no setBounds call is needed.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_black_down);

        TextView textView = view.findViewById(R.id.title);
        textView.setText(getItem(position));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        return view;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The helper's inflater uses the theme set through setDropDownViewTheme, falling back to
        // the adapter context when no theme was set.
        View view = convertView != null ? convertView
                : dropDownHelper.getDropDownViewInflater().inflate(R.layout.toolbar_spinner_item, parent, false);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(getItem(position));
        return view;
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return dropDownHelper.getDropDownViewTheme();
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        dropDownHelper.setDropDownViewTheme(theme);
    }

}
