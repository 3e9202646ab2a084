/*
 * Bottom sheet that lets the user pick one of three gender options. The caller supplies a "gender"
 * argument and a selection listener before showing it. On creation the button matching the current
 * gender is marked as activated with a check icon. Tapping a button reports that gender to the
 * listener and dismisses the sheet. Every dismissal then reports null through onDismiss, so after
 * a tap the listener receives the choice followed by null.
 */
package com.zennoren.app.ui.main.sso.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnedor.mobilesso.MCMobileSSOUserGender;

public class GenderSelectionDialogFragment extends BottomSheetDialogFragment {

    public static final String tag = "GenderBottomSheetDialogFragment";

    @BindView(R.id.layout_gender_selected_sheet_btn_male)
    Button btnMale;

    @BindView(R.id.layout_gender_selected_sheet_btn_female)
    Button btnFemale;

    @BindView(R.id.layout_gender_selected_sheet_btn_not_tosay)
    Button btnNotPreferToSay;

    private Unbinder unbinder;
    /**
     * The click handlers skip both reporting and dismissing while this is null.
     */
    private MediaTypeSelectionListener mediaTypeSelectionListener;


    /**
     * Callback through which the sheet reports a selected gender, or null when the sheet is
     * dismissed.
     */
    interface MediaTypeSelectionListener {
        void onSelectionType(MCMobileSSOUserGender type);
    }

    public static GenderSelectionDialogFragment newInstance() {
        return new GenderSelectionDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet's own style in the normal dialog mode.
        setStyle(STYLE_NORMAL, R.style.BottamSheet);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gender_selected_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Expects arguments holding a "gender" string; the value is lowercased before it is
        // compared with the options.
        String gender = getArguments().getString("gender");
        if(!TextUtils.isEmpty(gender.toLowerCase())) {
            selectedView(gender.toLowerCase());
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        unbinder.unbind();
        // Reached on every dismissal, including the one that follows a button tap, so null arrives
        // after any selected value.
        mediaTypeSelectionListener.onSelectionType(null);
    }

    @OnClick(R.id.layout_gender_selected_sheet_btn_male)
    void clickTakePhoto() {
        // Without a listener the tap has no effect and the sheet stays open.
        if (mediaTypeSelectionListener != null) {
            mediaTypeSelectionListener.onSelectionType(MCMobileSSOUserGender.Male);
            dismiss();
        }
    }

    @OnClick(R.id.layout_gender_selected_sheet_btn_female)
    void clickOpenLibrary() {
        if (mediaTypeSelectionListener != null) {
            mediaTypeSelectionListener.onSelectionType(MCMobileSSOUserGender.Female);
            dismiss();
        }
    }

    @OnClick(R.id.layout_gender_selected_sheet_btn_not_tosay)
    void clickTakeVideo() {
        if (mediaTypeSelectionListener != null) {
            mediaTypeSelectionListener.onSelectionType(MCMobileSSOUserGender.PreferNotToSay);
            dismiss();
        }
    }

    /**
     * Marks at most one button, placing the check icon at its end position. A value matching no
     * option's toString leaves every button unmarked.
     */
    private void selectedView(String Gender){
        if(Gender.equals(MCMobileSSOUserGender.Male.toString())){
            btnMale.setActivated(true);
            btnMale.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_done, 0);
        } else if(Gender.equals(MCMobileSSOUserGender.Female.toString())){
            btnFemale.setActivated(true);
            btnFemale.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_done, 0);
        } else if(Gender.equals(MCMobileSSOUserGender.PreferNotToSay.toString())){
            btnNotPreferToSay.setActivated(true);
            btnNotPreferToSay.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_done, 0);
        }
    }

    public void setMediaTypeSelectionListener(MediaTypeSelectionListener mediaTypeSelectionListener) {
        this.mediaTypeSelectionListener = mediaTypeSelectionListener;
    }
}
