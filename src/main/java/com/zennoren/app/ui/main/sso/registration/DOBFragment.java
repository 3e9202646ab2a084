/*
 * Date-of-birth step of registration, with three EditTexts for day, month and year, a required
 * terms checkbox and two optional opt-in checkboxes. Typing moves focus forward between the date
 * fields, and moving on pads a single-digit day or month with a leading zero. On Create,
 * validateFields checks the date and the terms box together; only when both pass does the shared
 * UserProfile get the parsed date and an opt-in list before RegistrationActivity.callRegisterLogin
 * is called. Error styling set by showErrorDOB is undone by resetDOB, which every edit of a date
 * field triggers.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.UserProfile;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.main.sso.RegistrationActivity;
import com.zennoren.app.util.DateUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DOBFragment extends BaseFragment implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.etDOBDD)
    EditText dobDDView;
    @BindView(R.id.etDOBMM)
    EditText dobMMView;
    @BindView(R.id.etDOBYY)
    EditText dobYYView;
    @BindView(R.id.tvErrorDOB)
    TextView tvErrorDOB;
    @BindView(R.id.imgDOBErrorIcon)
    TextView imgDOBErrorIcon;
    @BindView(R.id.tvErrorTermCondition)
    TextView tvErrorTermCondition;
    @BindView(R.id.fragment_dob_cb_term_condition)
    CheckBox cbTermCondition;
    @BindView(R.id.cl_dob)
    ConstraintLayout clDOB;
    @BindView(R.id.etDOBTitle)
    TextView etDOBTitle;
    @BindView(R.id.fragment_dob_cb_receive_news)
    CheckBox cbReceiveNews;
    @BindView(R.id.fragment_dob_cb_receive_promotion)
    CheckBox cbReceivePromotion;
    @BindView(R.id.create_button)
    Button btnCreateNow;

    private Unbinder unbinder;
    /**
     * Maximum age in years; validateDOB rejects a birth year more than this many years before the
     * current year.
     */
    int YEAR_RANGE = 119;

    static DOBFragment newInstance() {
        return new DOBFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // Keeps the soft keyboard hidden when the host window shows this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dob, container, false);
        unbinder = ButterKnife.bind(this, view);
        dobDDView.addTextChangedListener(this);
        dobMMView.addTextChangedListener(this);
        // All three fields share this fragment as their watcher, and afterTextChanged tells them
        // apart by Editable identity.
        dobYYView.addTextChangedListener(this);
        dobDDView.setOnFocusChangeListener(this);
        dobMMView.setOnFocusChangeListener(this);
        //to manage clickable spannable link
        cbTermCondition.setMovementMethod(LinkMovementMethod.getInstance());

        view.setOnClickListener(null); //Do nothing, keeps touches from reaching views underneath
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.create_button)
    public void onClickNext(View view) {
        resetErrorStates();
        if (validateFields()) {

            UserProfile userProfile = UserProfile.getInstance();
            // The fields are joined as day/month/year to match the dd/MM/yyyy pattern, so 05, 03
            // and 1990 become 05/03/1990.
            userProfile.setDob(DateUtils.getDate("dd/MM/yyyy", dobDDView.getText().toString() + "/" +
                    dobMMView.getText().toString() + "/" + dobYYView.getText().toString()));

            // This entry always comes first, and each checked opt-in box appends one more
            // comma-separated entry.
            String optIn = "CNA_Partners";

            if (cbReceivePromotion.isChecked())
                optIn += "," + "Valnedor_Partners";
            if (cbReceiveNews.isChecked())
                optIn += "," + "Valnedor_Marketing";
            userProfile.setOptIn(optIn);

            ((RegistrationActivity) getActivity()).callRegisterLogin(userProfile);
        }

    }

    @OnClick(R.id.back_button)
    public void onClickBack(View view) {
        getActivity().onBackPressed();
    }

    @OnCheckedChanged(R.id.fragment_dob_cb_term_condition)
    void cbTermConditionChange(CompoundButton button, boolean isChecked) {
        // The button's selected state mirrors the terms box, but validation still checks the box
        // itself on click.
        btnCreateNow.setSelected(isChecked);

        // Unchecking leaves a shown error as it is; only checking clears the terms error and
        // restores the black tint.
        if (isChecked) {
            tvErrorTermCondition.setVisibility(View.INVISIBLE);
            resetDOBTermCondition(R.color.black);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reference comparison identifies which field changed, because all three share one
        // watcher.
        if (s == dobDDView.getEditableText()) {
            // A full two-digit day moves focus to month, a two-digit month moves it to year, and a
            // four-digit year hides the keyboard.
            if (dobDDView.getText().toString().length() == 2) {
                dobMMView.requestFocus();
            }
        } else if (s == dobMMView.getEditableText()) {
            if (dobMMView.getText().toString().length() == 2) {
                dobYYView.requestFocus();
            }
        } else if (s == dobYYView.getEditableText()) {
            if (dobYYView.getText().toString().length() == 4) {
                ViewUtil.hideKeyboard(getActivity());
            }
        }
        // Any edit clears the date error styling and shows the field title.
        resetDOB();
        etDOBTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // These fields are null after unbinder.unbind, so a late focus callback does nothing.
        if (dobMMView != null && dobDDView != null && dobYYView != null) {
            // When month holds focus the day is padded, and when year holds focus the month is
            // padded. Focus is requested again because addPrefix clears focus from the padded
            // field.
            if (dobMMView.hasFocus()) {
                addPrefix(dobDDView);
                dobMMView.requestFocus();
            } else if (dobYYView.hasFocus()) {
                addPrefix(dobMMView);
                dobYYView.requestFocus();
            }
        }
    }

    private void addPrefix(EditText editText) {
        String value = editText.getText().toString();
        // Only one-character values are padded, so 7 becomes 07, while empty and two-digit values
        // stay as they are. setText also reruns afterTextChanged.
        editText.setText(value.length() == 1 ? ("0" + value) : value);
        editText.clearFocus();
    }

    private boolean validateFields() {
        boolean validated = true;
        // Both checks always run, so the date and terms errors can show together.
        if (!validateDOB()) {
            validated = false;
        }

        if (!cbTermCondition.isChecked()) {
            tvErrorTermCondition.setVisibility(View.VISIBLE);
            resetDOBTermCondition(R.color.colorRed);
            validated = false;

        }
        return validated;
    }

    private boolean validateDOB() {
        String day = dobDDView.getText().toString().trim();
        // Empty parts count as 0 here. The regex below rejects any empty part, unless all three
        // are empty, which gets the required-field message instead.
        int DD = Integer.parseInt(day.isEmpty() ? "0" : day);
        String month = dobMMView.getText().toString().trim();
        int MM = Integer.parseInt(month.isEmpty() ? "0" : month);
        String year = dobYYView.getText().toString().trim();
        int YYYY = Integer.parseInt(year.isEmpty() ? "0" : year);

        int YEAR = Calendar.getInstance().get(Calendar.YEAR);

        int minus_year = YEAR - YYYY;
        if (day.isEmpty() && month.isEmpty() && year.isEmpty()) {
            showErrorDOB(getString(R.string.error_field_required));
            return false;
        } else {
            // Accepts day 1 to 31 and month 1 to 12, each with an optional leading zero, and year
            // 1900 to 2099. Month lengths are checked afterwards.
            Pattern pattern = Pattern.compile("(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|" +
                    "20)\\d\\d)");
            Matcher matcher = pattern.matcher(dobDDView.getText().toString() + "/" + dobMMView.getText().toString()
                    + "/" + dobYYView.getText().toString());
            if (!matcher.matches()) {
                showErrorDOB(getString(R.string.error_dob_invalid));
                return false;
            } else {

                // Any year divisible by 4 allows 29 February, so 29/02/2000 passes while
                // 29/02/1999 and 30/02/2000 fail.
                if (MM == 2 && DD > 29 && YYYY % 4 == 0) {
                    showErrorDOB(getString(R.string.error_dob_invalid));
                    return false;
                } else if (MM == 2 && DD > 28 && YYYY % 4 != 0) {
                    showErrorDOB(getString(R.string.error_dob_invalid));
                    return false;
                }

                if ((MM == 4 || MM == 6 || MM == 9 || MM == 11) && DD > 30) {
                    showErrorDOB(getString(R.string.error_dob_invalid));
                    return false;
                }
                // With a current year Y, birth year Y-120 gives 120 > 119 and is rejected, while
                // Y-119 passes.
                if (minus_year > YEAR_RANGE && YYYY < YEAR) {
                    showErrorDOB(getString(R.string.error_dob_invalid));
                    return false;
                }

                Calendar c = Calendar.getInstance();
                // Calendar months are zero-based, hence MM - 1. The time of day stays the one from
                // getInstance, and any date later than now is rejected.
                c.set(YYYY, MM - 1, DD);
                if (c.equals(Calendar.getInstance()) || c.after(Calendar.getInstance())) {
                    showErrorDOB(getString(R.string.error_dob_invalid));
                    return false;
                }
            }
        }
        return true;
    }

    private void showErrorDOB(String error) {
        // The error state replaces the bold example hint with a plain red message and adds a red
        // border and red digits.
        tvErrorDOB.setTypeface(Typeface.DEFAULT);
        tvErrorDOB.setText(error);
        imgDOBErrorIcon.setVisibility(View.VISIBLE);
        tvErrorDOB.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        clDOB.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tl_white_round_border_red));
        resetDOBRedText(R.color.colorRed);
    }

    private void resetErrorStates() {
        resetDOB();
        tvErrorTermCondition.setVisibility(View.INVISIBLE);
        resetDOBTermCondition(R.color.black);
    }


    /**
     * Restores the example date as hint text, the black border, the hidden error icon and black
     * digits.
     */
    private void resetDOB() {
        clDOB.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tl_white_round_border_black));
        clDOB.setActivated(true);

        imgDOBErrorIcon.setVisibility(View.INVISIBLE);
        tvErrorDOB.setTypeface(Typeface.DEFAULT_BOLD);
        tvErrorDOB.setText(getString(R.string.example_24_08_1999));
        tvErrorDOB.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
        resetDOBRedText(R.color.colorBlack);
    }

    private void resetDOBRedText(int resID) {
        dobDDView.setTextColor(ContextCompat.getColor(getContext(), resID));
        dobMMView.setTextColor(ContextCompat.getColor(getContext(), resID));
        dobYYView.setTextColor(ContextCompat.getColor(getContext(), resID));
    }

    private void resetDOBTermCondition(int resId) {
        // Tints the terms checkbox with the given color resource; red marks a missing acceptance.
        CompoundButtonCompat.setButtonTintList(cbTermCondition, getResources().getColorStateList(resId));
    }

}
