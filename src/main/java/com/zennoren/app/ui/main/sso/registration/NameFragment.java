/*
 * Collects first name, last name and gender as one step of a registration flow. onCreateView binds
 * the three input views and makes the gender field open a bottom-sheet picker, whose callback
 * stores the chosen enum and shows it capitalized in the field. Tapping next runs
 * moveToDOBFragment, which clears old errors, checks that all three inputs are non-empty, copies
 * them into the shared UserProfile singleton and puts the date-of-birth fragment on top of this
 * one. The Unbinder taken in onCreateView must be released in onDestroyView.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.UserProfile;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.view.InputConstraintLayout;
import com.zennoren.app.util.ViewUtil;
import com.valnedor.mobilesso.MCMobileSSOUserGender;

import org.apache.commons.lang3.StringUtils;

public class NameFragment extends BaseFragment{

    @BindView(R.id.icl_fname)
    InputConstraintLayout iclFname;
    @BindView(R.id.icl_lname)
    InputConstraintLayout iclLname;
    @BindView(R.id.icl_gender)
    InputConstraintLayout iclGender;
    private Unbinder unbinder;
    /**
     * Set only by the picker callback and only for a non-null choice, so it stays null until the
     * first pick. Validation checks the text shown in iclGender, not this field.
     */
    private MCMobileSSOUserGender gender;

    static NameFragment newInstance() {
        return new NameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // Keeps the soft keyboard hidden whenever this window takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name, container, false);
        // Fills the @BindView fields and the click bindings. The returned Unbinder is kept so that
        // onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, view);
        // The custom listener and the @OnClick binding on icl_gender both lead to
        // openGenderSelectionView.
        iclGender.setClickListener( inputView -> openGenderSelectionView());
        iclGender.setDrawableEndIcon(R.drawable.ic_arrow_gray_down);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        moveToDOBFragment();
    }

    @OnLongClick(R.id.next_button)
    public void onLongClickNext(){
    }

    @OnClick(R.id.back_button)
        public void onClickBack(){
           getActivity().onBackPressed();
       }
    @OnClick(R.id.icl_gender)
    public void openGenderSelectionView() {
        // The arrow points up while the sheet is open. The callback below turns it back down even
        // when the result is null, and in that case the earlier gender is kept.
        iclGender.setDrawableEndIcon(R.drawable.ic_arrow_gray_up);
        GenderSelectionDialogFragment bottomSheetDialogFragment = GenderSelectionDialogFragment.newInstance();
        bottomSheetDialogFragment.setMediaTypeSelectionListener(mediaType -> {
            if (mediaType != null) {
                iclGender.setText(StringUtils.capitalize(mediaType.toString()));
                gender = mediaType;
            }
            iclGender.setDrawableEndIcon(R.drawable.ic_arrow_gray_down);
        });
        Bundle bundle = new Bundle();
        // Passes the gender text currently shown under the "gender" key. It is empty before the
        // first pick.
        bundle.putString("gender", iclGender.getText());
        bottomSheetDialogFragment.setArguments(bundle);
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "MediapickerBottomDialogFragment");
    }



    public void moveToDOBFragment() {
        // With no host activity there is no window or fragment manager, so the tap does nothing.
        if (getActivity() != null) {
            ViewUtil.hideKeyboard(getActivity());
            // Errors are cleared before validating so that a field filled in since the last
            // attempt no longer shows its old error.
            resetErrorStates();
            if (validateField()) {
                // UserProfile is one shared instance, so each registration step adds its own
                // fields to the same object.
                UserProfile instance = UserProfile.getInstance();
                instance.setFirstName(iclFname.getText());
                instance.setLastName(iclLname.getText());
                // After this the date-of-birth fragment is added into login_form, not swapped in,
                // under the back-stack name "dob". Pressing back pops it and shows this screen
                // again with its inputs intact.
                instance.setGender(gender);
                // move to dob fragment if inputs are valid
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.login_form, DOBFragment.newInstance()).addToBackStack("dob").commit();
            }
            // Runs whether or not validation passed.
            iclGender.setDrawablePadding();
        }
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all empty fields are
     * marked at once. For example, with only the last name filled in, first name and gender both
     * get the required error and the method returns false.
     */
    private boolean validateField() {
        String fName = iclFname.getText();
        String lName = iclLname.getText();
        String gender = iclGender.getText();
        boolean valid = true;

        if (TextUtils.isEmpty(fName)) {
            valid = false;
            iclFname.setErrorText(getString(R.string.error_field_required));
        }

        if (TextUtils.isEmpty(lName)) {
            valid = false;
            iclLname.setErrorText(getString(R.string.error_field_required));
        }

        if (TextUtils.isEmpty(gender)) {
            valid = false;
            iclGender.setErrorText(getString(R.string.error_field_required));
        }
        return valid;
    }


    private void resetErrorStates() {
        iclFname.resetNormal();
        iclLname.resetNormal();
        iclGender.resetNormal();

    }
}
