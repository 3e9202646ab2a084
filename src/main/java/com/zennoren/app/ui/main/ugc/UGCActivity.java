/*
 * Runs a form for sending a user report: free text, a date and time, name, phone, location, a
 * credit choice, a self-check box and up to ten photos or videos. Listeners gather the checkbox,
 * radio and date values into one Ugc object as the user edits. The attached file paths live in
 * selectedMedia, which the gallery picker, the camera and the media-list dialog all read or
 * change. Attachments leave through the picker or the camera and come back through
 * onActivityResult, which appends paths and then reopens the media list. On submit the files are
 * size-checked, the text fields are copied into the Ugc and the presenter takes over, reporting
 * back through showProgress, finished, showError and showSnackBar.
 */
package com.zennoren.app.ui.main.ugc;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.feature.ugc.model.Ugc;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.PermissionListener;
import com.zennoren.app.ui.base.RequestPermissionActivity;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.util.DateUtils;
import com.zennoren.app.util.FileUtils;
import com.zennoren.app.util.SnackBar;
import com.talvelor.mediapicker.GalleryPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as one shared TextWatcher for four input fields; the loader
 * overlay rlLoader also acts as a busy flag that blocks back navigation and the home button.
 */
public class UGCActivity extends RequestPermissionActivity implements UgcPresenter.UgcMvpView, TextWatcher {

    @Inject
    UgcAPIServiceRepo ugcApiService;

    @BindView(R.id.fragment_ugc_ed_date)
    AppCompatEditText etDate;

    @BindView(R.id.fragment_ugc_media_et_content)
    AppCompatEditText etNewsContent;

    @BindView(R.id.fragment_ugc_ll_media_attach_file)
    View llAttachFile;

    @BindView(R.id.fragment_ugc_ed_phone)
    AppCompatEditText etPhone;

    @BindView(R.id.fragment_ugc_ed_name_error)
    View imgNameError;

    @BindView(R.id.fragment_ugc_ed_phone_error)
    View imgPhoneError;

    @BindView(R.id.fragment_ugc_ed_location_error)
    View imgLocationError;

    @BindView(R.id.fragment_ugc_view_media_submitted)
    CheckBox cbMediaSubmitted;

    @BindView(R.id.fragment_ugc_rl_ed_name_type)
    RadioGroup etRadioGroup;

    @BindView(R.id.fragment_ugc_rl_msg_edit)
    View dividerMsg;

    @BindView(R.id.divider_name)
    View dividerName;

    @BindView(R.id.divider_phone)
    View dividerPhone;

    @BindView(R.id.divider_location)
    View dividerLocation;

    @BindView(R.id.fragment_ugc_ed_name)
    AppCompatEditText etName;

    @BindView(R.id.fragment_ugc_ed_location)
    AppCompatEditText etLocation;

    @BindView(R.id.fragment_ugc_rl_media)
    View selectedMediaView;

    @BindView(R.id.fragment_ugc_btn_media_count)
    Button btnMediaCount;

    @BindView(R.id.fragment_ugc_ed_msg_error)
    View imgMsgError;

    @BindView(R.id.activity_ugc_progressBar)
    public ProgressBar indexProgressBar;

    @BindView(R.id.activity_ugc_loader_message)
    public TextView tvFileProgress;

    @BindView(R.id.activity_ugc_loader_cancel)
    public Button btnCancelUpload;

    @BindView(R.id.activity_ugc_loader)
    public RelativeLayout rlLoader;


    /**
     * Paths of the attached files in the order they were added; restored across recreation and
     * edited in place by the media-list dialog's delete callback, so positions there index this
     * list.
     */
    private List<String> selectedMedia;
    /**
     * Path of the file a pending camera capture writes to; set just before the camera starts, read
     * when its result arrives, and cleared to an empty string by updateAttachFileView.
     */
    private String imageFilePath;

    /**
     * Upper bound on attachments: the picker popup opens only below it, and the gallery picker is
     * asked for at most the remaining slots.
     */
    private int MAX_MEDIA_COUNT = 10;

    /**
     * Request codes that let onActivityResult tell which launcher returned.
     */
    private int OPEN_MEDIA_PICKER = 101;
    private int OPEN_CAMERA_PICKER_IMAGE = 102;
    private int OPEN_CAMERA_PICKER_VIDEO = 103;

    @Inject
    UgcPresenter ugcPresenter;

    /**
     * Holds the checkbox, radio and date values as they change; the text fields and media are
     * copied in only at submit.
     */
    private Ugc ugc = new Ugc();

    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, UGCActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView below, because ugcPresenter is one of the injected
        // fields.
        activityComponent().inject(this);
        setupActionBar(getString(R.string.about_ugc_title));
        setContentView(R.layout.activity_ugc);

        ugcPresenter.attachView(this);
        selectedMedia = new ArrayList<>();
        // Restores the attachments and any pending camera path under the same keys that
        // onSaveInstanceState writes, so a capture started before the activity was recreated can
        // still be added.
        if (savedInstanceState != null) {
            ArrayList<String> savedMedia = savedInstanceState.getStringArrayList("selectedMedia");
            if (savedMedia != null) {
                selectedMedia.addAll(savedMedia);
            }
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }

        cbMediaSubmitted.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ugc.setCheckSelf(isChecked);
        });

        etRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave the credit flag unchanged.
                switch (checkedId) {
                    case R.id.fragment_ugc_rb_anonymous:
                        ugc.setAllowCredits(false);
                        break;
                    case R.id.fragment_ugc_rb_my_name:
                        ugc.setAllowCredits(true);
                        break;
                }
            }
        });

        // Starts the form at the current moment, so ugc has a date even if the user never opens
        // the picker.
        setDateTime(Calendar.getInstance());
        // All four fields share this activity as their watcher; afterTextChanged tells them apart.
        etNewsContent.addTextChangedListener(this);
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etLocation.addTextChangedListener(this);
        etNewsContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Let the content field scroll itself once it holds more than 11 lines
                if (etNewsContent.getLineCount() > 11) {
                    if (v.getId() == R.id.fragment_ugc_media_et_content) {
                        // Stops the enclosing container from taking the gesture while the field
                        // scrolls, and hands control back on finger up.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the field still handle the touch itself.
                return false;
            }
        });
    }

    /**
     * Each social handler passes a fixed address to the presenter rather than opening it directly.
     */
    @OnClick(R.id.ugc_facebook_view)
    void clickSocialFacebook(){
        ugcPresenter.openWebSite("https://m.me/examplenews");

    }
    @OnClick(R.id.ugc_twitter_view)
    void clickSocialTwitter(){

        ugcPresenter.openWebSite("https://twitter.com/examplenews");
    }

    @OnClick(R.id.ugc_whatsapp_view)
    void clickSocialWhatsapp(){

        ugcPresenter.openWebSite("https://link.news.example/tips");
    }

    @OnClick(R.id.ugc_telegram_view)
    void clickSocialTelegram(){

        ugcPresenter.openWebSite("https://widget.msgp.pl/?id=YOUR_WIDGET_ID");
    }

    @OnClick(R.id.ugc_web_view)
    void clickSocialWebUrl(){

        ugcPresenter.openWebSite("https://www.news.example/news/tips");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        ugcPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the attachment area on every return to the foreground; onActivityResult runs
        // before onResume, so a camera result has already used imageFilePath before this clears
        // it.
        updateAttachFileView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a new ArrayList because the Bundle method takes that type.
        outState.putStringArrayList("selectedMedia", new ArrayList<>(selectedMedia));
        outState.putString("imageFilePath", imageFilePath);
    }

    @OnClick(R.id.fragment_ugc_ll_media_attach_file)
    void checkPermissionAndOprnPopup(){

        // The listener is set before the request so a grant can open the popup; a denial does
        // nothing.
        setPermissionGrantedListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
                openMediaSelectionPopup();
            }

            @Override
            public void onPermissionDenied() {

            }
        });

        String[] permissionStr = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both camera and storage permission are needed; if both are already held the popup opens
        // at once, with no request.
        if (!hasPermissions(this, permissionStr)) {
            checkRunTimePermissions(permissionStr);
        } else {
            openMediaSelectionPopup();
        }
    }

    void openMediaSelectionPopup(){
        // At the limit only a snackbar is shown, so a camera capture adds one file to a list that
        // holds fewer than MAX_MEDIA_COUNT.
        if (selectedMedia.size()<MAX_MEDIA_COUNT) {

            MediapickerBottomDialogFragment bottomSheet = MediapickerBottomDialogFragment.newInstance();
            // Media types: 3 = gallery, 1 = camera photo, 2 = camera video
            bottomSheet.setMediaTypeSelectionListener(mediaType -> {
                if (mediaType == 3) {
                    Intent pickerIntent = new Intent(UGCActivity.this, GalleryPickerActivity.class);
                    pickerIntent.putExtra("title", "Select media");
                    pickerIntent.putExtra("mode", 1);
                    // Asks only for the remaining slots: with 7 attached, the picker gets 3.
                    pickerIntent.putExtra("maxSelection", MAX_MEDIA_COUNT - selectedMedia.size());
                    startActivityForResult(pickerIntent, OPEN_MEDIA_PICKER);
                } else if (mediaType == 1) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The photo goes to a new file in the app's external pictures folder; if that
                    // file cannot be created, nothing is launched.
                    File image = FileUtils.createJPGImageFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    if (image != null) {
                        imageFilePath = image.getAbsolutePath();
                        // The camera app writes through a content Uri from the package's
                        // FileProvider authority, passed as EXTRA_OUTPUT, while the raw path is
                        // kept for the result.
                        Uri imageUri = FileProvider.getUriForFile(UGCActivity.this, getPackageName() + ".provider",
                                image);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, OPEN_CAMERA_PICKER_IMAGE);
                    }
                } else if (mediaType == 2) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Video capture uses the same pictures folder and FileProvider steps, with an
                    // MP4 file.
                    File image = FileUtils.createMp4File(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    if (image != null) {
                        imageFilePath = image.getAbsolutePath();
                        Uri imageUri =
                                FileProvider.getUriForFile(UGCActivity.this, getPackageName() + ".provider", image);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, OPEN_CAMERA_PICKER_VIDEO);
                    }
                }
            });
            bottomSheet.show(getSupportFragmentManager(), "MediapickerBottomDialogFragment");
        } else {
            SnackBar.show(this, getString(R.string.msg_ugc_max_attachment));
        }
    }

    @OnClick(R.id.fragment_ugc_btn_media_count)
    void openGalleryPopup() {

        // Gives the dialog the live list; its callbacks edit that list and refresh the count
        // button.
        MediaListFragmentDialog mediaListFragmentDialog = MediaListFragmentDialog.newInstance(selectedMedia);
        mediaListFragmentDialog.setClickListener(new SelectedMediaListAdapter.ItemClickListener() {
            @Override
            public void onGalleryItemDetelete(View view, int position) {
                // The position comes from the dialog's list, so it indexes selectedMedia directly.
                selectedMedia.remove(position);
                updateAttachFileView();

            }

            @Override
            public void addClickListener(View view) {
                openMediaSelectionPopup();
            }
        });
        // Back and outside touches cannot dismiss the dialog.
        mediaListFragmentDialog.setCancelable(false);
        mediaListFragmentDialog.show(getSupportFragmentManager(), "MediaListFragmentDialog");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes anything; a cancelled picker or camera leaves the list as it was.
        if (requestCode == OPEN_MEDIA_PICKER) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result =
                        data.getStringArrayListExtra("result");
                if (result != null) {
                    // Gallery results arrive as a list of paths under the result extra and are
                    // appended after the existing ones.
                    selectedMedia.addAll(result);
                    updateAttachFileView();
                    openPreviewPopup();
                }
            }
        } else if (requestCode == OPEN_CAMERA_PICKER_IMAGE) {
            if (resultCode == RESULT_OK) {

                // The camera returns no path in data, so the path saved before launch is used; it
                // must still be set at this point.
                selectedMedia.add(imageFilePath);
                updateAttachFileView();
                openPreviewPopup();
            }
        } else if (requestCode == OPEN_CAMERA_PICKER_VIDEO) {
            if (resultCode == RESULT_OK) {
                selectedMedia.add(imageFilePath);
                updateAttachFileView();
                openPreviewPopup();
            }
        }
    }

    private void openPreviewPopup() {
        // Opens the media list 300 ms later, so it appears after onActivityResult has returned
        // rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openGalleryPopup();
            }
        }, 300);

    }

    private void updateAttachFileView() {
        // With no media the attach prompt shows; otherwise the count button shows the total, for
        // example 3 for three files.
        if (selectedMedia.isEmpty()) {
            llAttachFile.setVisibility(View.VISIBLE);
            selectedMediaView.setVisibility(View.GONE);
        } else {
            llAttachFile.setVisibility(View.GONE);
            selectedMediaView.setVisibility(View.VISIBLE);
            btnMediaCount.setText(String.valueOf(selectedMedia.size()));
        }
        // Clears the pending camera path, so onActivityResult must read it before calling here.
        imageFilePath = "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the loader is visible the home button does nothing here; the item still goes to
        // the superclass either way.
        if (rlLoader.getVisibility() != View.VISIBLE) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // Back is ignored during an upload; if any input is present, the user must confirm in a
        // dialog before leaving.
        if (rlLoader.getVisibility() != View.VISIBLE) {
            if (isFieldEmpty()) {
                super.onBackPressed();
            } else {
                Dialogs.showUGCOutAlert(this, (dialog, which) -> UGCActivity.super.onBackPressed());
            }
        }
    }

    private boolean isFieldEmpty() {
        // True only when all four text fields are empty, untrimmed, and no media is attached; the
        // date field is not checked.
        return etNewsContent.getText().toString().isEmpty() && selectedMedia.isEmpty()
                && etName.getText().toString().isEmpty() && etPhone.getText().toString().isEmpty() && etLocation
                .getText().toString().isEmpty();
    }

    @OnClick(R.id.fragment_ugc_ed_date)
    void dateSelection() {
        // The picker opens on today's date.
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog pickerDialog = new DatePickerDialog(this,
                R.style.PickerStyle, (view, year1, monthOfYear, dayOfMonth) -> {
            timeSelection(year1, monthOfYear, dayOfMonth);
        }, year, month, day);
        // Blocks dates after today; the time check in timeSelection covers the rest of today.
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        pickerDialog.show();

    }

    private void timeSelection(int year, int monthOfYear, int dayOfMonth) {
        // Opens at the current hour and minute; this same Calendar is later set to the chosen date
        // and time.
        Calendar newCalendar = Calendar.getInstance();
        int hour = newCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = newCalendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                R.style.PickerStyle, (view, hourOfDay, minute1) -> {
            newCalendar.set(Calendar.YEAR, year);
            newCalendar.set(Calendar.MONTH, monthOfYear);
            newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            newCalendar.set(Calendar.MINUTE, minute1);
            // A moment later than now is refused and the time picker reopens for the same date:
            // picking 18:00 today at 15:30 shows a message and asks again.
            if (newCalendar.getTimeInMillis() <= System.currentTimeMillis()) {
                setDateTime(newCalendar);
            } else {
                SnackBar.show(UGCActivity.this, getString(R.string.msg_previous_time));
                timeSelection(year, monthOfYear, dayOfMonth);
            }
        }, hour, minute, DateFormat.is24HourFormat(this));
        timePickerDialog.show();
    }

    private void setDateTime(Calendar calendar) {
        // The field shows a readable form, while ugc stores the epoch milliseconds as a string.
        etDate.setText(DateUtils.getCurrentDate("MMM dd, yyyy h:mm aa", calendar));
        ugc.setDate(String.valueOf(calendar.getTimeInMillis()));
    }


    @OnClick(R.id.activity_ugc_loader_cancel)
    void cancelApiLoading() {
        // Cancels the presenter's request and hides the overlay at once, without waiting for a
        // callback.
        ugcPresenter.cancelRequest();
        rlLoader.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_ugc_ed_btn_submit)
    void clickSubmit() {
        boolean fileError = false;
        // Stops at the first file whose size divided by 1024 exceeds 250; with integer division,
        // 256,999 gives 250 and passes, while 257,024 gives 251 and blocks.
        for (String item : selectedMedia) {
            long size = FileUtils.getFileSize(item) / 1024;
            if (size > 250) {
                fileError = true;
                break;
            }
        }
        if (!fileError) {
            // Text fields are trimmed as they are copied into ugc, before the presenter sends it.
            ugc.setDescription(etNewsContent.getText().toString().trim());
            ugc.setSelectedMedia(selectedMedia);
            ugc.setFullName(etName.getText().toString().trim());
            ugc.setMobile(etPhone.getText().toString().trim());
            ugc.setLocation(etLocation.getText().toString().trim());
            ugcPresenter.updateUgcContent(ugc);
        } else {
            // One oversized file stops the whole submission, and the dialog's button only closes
            // it.
            Dialogs.showMsgAlert(this, getString(R.string.msg_ugc_smaller_file_title),
                    getString(R.string.msg_ugc_smaller_file),
                    getString(R.string.msg_ugc_smaller_file_upload),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
        }
    }

    @Override
    public void showProgress(boolean visible, int percentage) {
        // A percentage of 0 shows only a wait message, with no bar and no cancel button; 42 shows
        // "42%", a bar at 42 and the cancel button.
        rlLoader.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (percentage != 0) {
            tvFileProgress.setText(String.valueOf(percentage + "%"));
            indexProgressBar.setProgress(percentage);
            indexProgressBar.setVisibility(View.VISIBLE);
            btnCancelUpload.setVisibility(View.VISIBLE);
        } else {
            tvFileProgress.setText(getString(R.string.please_wait));
            btnCancelUpload.setVisibility(View.GONE);
            indexProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSnackBar(String message) {
        // After the error message, every empty field is also marked.
        SnackBar.showError(this, message);
        validateAllEdiText();
    }

    @Override
    public void finished() {
        // The form closes only when the user acknowledges the success dialog.
        rlLoader.setVisibility(View.GONE);
        Dialogs.showMsgAlert(this, getString(R.string.msg_ugc_success_title),
                getString(R.string.msg_ugc_success),
                getString(R.string.ok),
                (dialog, which) -> {
                    finish();
                });
    }

    @Override
    public void openBrowser(String strUrl) {
        // Opens the address in ArticleWebActivity as the external web type, with an empty string
        // as its other argument.
        startActivity(ArticleWebActivity.getStartIntent(this,"",strUrl,RestConstants.WEB_TYPE_EXTERENAL));
    }

    @Override
    public void showError(ErrorType errorType, String... msg) {
        // errorType and msg are not used; the same fixed dialog shows for every failure, and the
        // form stays open.
        rlLoader.setVisibility(View.GONE);
        Dialogs.showMsgAlert(this, getString(R.string.msg_ugc_error_title),
                getString(R.string.msg_ugc_error),
                getString(R.string.ok),
                (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed field is found by comparing the hash code of each field's text with that of
        // s. An error icon shows when the trimmed text is empty, and the divider is activated when
        // the text is empty; the content divider checks untrimmed text, so spaces alone show the
        // icon without activating it.
        if (s != null) {
            if (etNewsContent.getText().hashCode() == s.hashCode()) {
                imgMsgError.setVisibility(etNewsContent.getText().toString().trim()
                        .isEmpty() ? View.VISIBLE : View.GONE);
                dividerMsg.setActivated(etNewsContent.getText().toString().isEmpty());
            } else if (etName.getText().hashCode() == s.hashCode()) {
                imgNameError.setVisibility(s.toString().trim()
                        .isEmpty() ? View.VISIBLE : View.GONE);
                dividerName.setActivated(etName.getText().toString()
                        .trim().isEmpty());
            } else if (etPhone.getText().hashCode() == s.hashCode()) {
                imgPhoneError.setVisibility(s.toString().trim()
                        .isEmpty() ? View.VISIBLE : View.GONE);
                dividerPhone.setActivated(etPhone.getText()
                        .toString().trim().isEmpty());
            }
            // Location uses a separate if, so it is tested even after a branch above has matched.
            if (etLocation.getText().hashCode() == s.hashCode()) {
                imgLocationError.setVisibility(s.toString().trim()
                        .isEmpty() ? View.VISIBLE : View.GONE);
                dividerLocation.setActivated(etLocation.getText()
                        .toString().trim().isEmpty());
            }
        }
    }

    /**
     * Applies the same empty checks to all four fields at once, each on trimmed text.
     */
    public void validateAllEdiText() {
        imgMsgError.setVisibility(etNewsContent.getText().toString().trim()
                .isEmpty() ? View.VISIBLE : View.GONE);
        dividerMsg.setActivated(etNewsContent.getText().toString().trim().isEmpty());
        imgNameError.setVisibility(etName.getText().toString().trim()
                .isEmpty() ? View.VISIBLE : View.GONE);
        dividerName.setActivated(etName.getText().toString()
                .trim().isEmpty());
        imgPhoneError.setVisibility(etPhone.getText().toString().trim()
                .isEmpty() ? View.VISIBLE : View.GONE);
        dividerPhone.setActivated(etPhone.getText()
                .toString().trim().isEmpty());
        imgLocationError.setVisibility(etLocation.getText().toString().trim()
                .isEmpty() ? View.VISIBLE : View.GONE);
        dividerLocation.setActivated(etLocation.getText()
                .toString().trim().isEmpty());
    }
}
