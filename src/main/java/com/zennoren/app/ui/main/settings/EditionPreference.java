/*
 * A preference row that lets the user pick one of two edition values with a pair of radio buttons.
 * On bind it reads the stored edition through the SettingsActivity's settings manager and checks
 * the matching button. A click saves the chosen value and finishes the activity. It only works
 * inside SettingsActivity and throws anywhere else.
 */
package com.zennoren.app.ui.main.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zennoren.app.R;

public class EditionPreference extends Preference {

    public EditionPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EditionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditionPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Every constructor ends here, so the radio group layout is used as the widget however the
        // preference is created.
        setWidgetLayoutResource(R.layout.edition_preference);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final Context context = getContext();

        RadioGroup radioGroup = (RadioGroup) holder.findViewById(R.id.radio_group_edition);
        RadioButton radioButtonSingapore = (RadioButton) holder.findViewById(R.id.radio_singapore);
        RadioButton radioButtonInternational = (RadioButton) holder.findViewById(R.id.radio_international);

        // The key and the two values come from string resources; the stored value is compared with
        // these value strings, not with button ids.
        String editionKey = getContext().getResources().getString(R.string.pref_edition_value);
        String singapore = context.getResources().getString(R.string.pref_edition_singapore_value);
        String international = context.getResources().getString(R.string.pref_edition_international_value);

        if (context instanceof SettingsActivity) {
            SettingsManager settingsManager = ((SettingsActivity) context).settingsManager;
            final SharedPreferences sharedPreferences = settingsManager.getDefaultSharedPreferences();
            // An unset preference reads as the singapore value, so that button is checked on first
            // use. A stored value matching neither string leaves both buttons unchecked.
            String currentEdition = sharedPreferences.getString(editionKey, singapore);

            if (currentEdition.equals(singapore)) {
                radioGroup.check(R.id.radio_singapore);
            } else if (currentEdition.equals(international)) {
                radioGroup.check(R.id.radio_international);
            }

            // One listener serves both buttons and chooses the value from the clicked view's id.
            View.OnClickListener radioButtonClickListener = view -> {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                switch (view.getId()) {
                    case R.id.radio_singapore: {
                        editor.putString(editionKey, singapore);
                        break;
                    }
                    case R.id.radio_international: {
                        editor.putString(editionKey, international);
                        break;
                    }
                }
                // apply writes in the background, and the activity is finished straight after.
                // SettingsActivity set RESULT_OK in onCreate, so the caller receives that result.
                editor.apply();
                finishFunction();
            };

            radioButtonSingapore.setOnClickListener(radioButtonClickListener);
            radioButtonInternational.setOnClickListener(radioButtonClickListener);
        } else {
            // Thrown during binding, before any listener is attached, when the host context is not
            // SettingsActivity.
            throw new RuntimeException("EditionPreference not used from within SettingsActivity");
        }
    }

    private void finishFunction() {
        // The cast holds because onBindViewHolder only attaches the click listeners when the
        // context is SettingsActivity.
        Activity activity = (Activity)getContext();
        activity.finish();
    }
}
