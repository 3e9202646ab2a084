/*
 * A switch preference that binds its own switch view and keeps the last checked state in a field.
 * On bind the view takes that state, and each toggle is routed back through setChecked, which
 * updates the stored preference and the field together.
 */
package com.zennoren.app.ui.main.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PrimarySwitchPreference extends SwitchPreferenceCompat {
    /**
     * Mirrors the checked state; only setChecked writes it.
     */
    private boolean value;

    @BindView(android.R.id.switchInputMethod)
    CompoundButton widget;

    public PrimarySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PrimarySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrimarySwitchPreference(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        setIconSpaceReserved(false);
    }

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("RestrictTo")
    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        ButterKnife.bind(this, holder.itemView);

        // When the row layout has no view with that id, the method returns before the base binding
        // runs.
        if (widget == null) {
            return;
        }

        super.onBindViewHolder(holder);
        widget.setChecked(value);
        // Each toggle goes through setChecked, which persists the new state and updates value.
        widget.setOnCheckedChangeListener((buttonView, isChecked) -> setChecked(isChecked));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        value = checked;
    }
}
