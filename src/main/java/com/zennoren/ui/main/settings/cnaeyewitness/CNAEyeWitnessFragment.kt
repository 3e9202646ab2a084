/*
 * Drives a form for sending an eyewitness news tip: text fields, a date and time, attachments and
 * a submit button. Form values are copied into the shared Eyewitness holder just before
 * viewModel.submit() runs. The view model answers through one-shot LiveData events for validation,
 * status, upload progress, location and country. Attachments follow a chain: permission check,
 * then a picker screen whose choice returns through the back stack's saved state, then a camera,
 * video or document activity whose result reaches onActivityResult and goes to the view model. The
 * pending photo path is kept in saved instance state so it survives the fragment being recreated.
 */
package com.zennoren.ui.main.settings.cnaeyewitness

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.eyewitness.model.Eyewitness
import com.zennoren.model.Status
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.google.android.material.snackbar.Snackbar
import app.binding.SubmitNewTipBinding
import media.AttachmentAdapter
import ui.nav.PickerNavigation
import app.util.LocationSettingsHelper
import app.util.createFragmentDialog
import app.util.createFragmentSingleButtonDialog
import app.util.createTempJpgFile
import app.util.formatNow
import app.util.openInBrowser
import app.util.openUrlOrToast
import app.util.reportException
import app.util.reportMessage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CNAEyeWitnessFragment : BaseFragment<SubmitNewTipBinding>() {

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment's view and is
     * shared with any other fragment of the activity that asks for it.
     */
    private val viewModel by activityViewModels<CNAEyeWitnessViewModel> { viewModelFactory }
    /**
     * Absolute path of the file the camera was told to write into; dispatchTakePhoto sets it
     * before launching, and onActivityResult reads it when REQUEST_TAKE_PHOTO comes back.
     */
    private lateinit var currentMediaPath: String
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; it fetches the device location only when the launched settings screen
     * returns RESULT_OK.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.fetchDeviceLocation()
            }
        }

    /**
     * Each permission in the result map is handled on its own, so one request can trigger several
     * actions; entries for permissions other than location and camera match no branch and do
     * nothing.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            results.forEach {
                when (it.key) {
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION -> {
                        if (it.value) {
                            requestLocationAccess()
                        } else {
                            showPermissionRationale()
                        }
                    }
                    Manifest.permission.CAMERA -> {
                        if (it.value) {
                            openMediaPicker()
                        } else {
                            showPermissionRationale()
                        }
                    }
                }
            }
        }

    /**
     * Lazy because requireContext() only works once the fragment is attached; the callback
     * receives the new item count after each change.
     */
    private val attachmentAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(requireContext()) { count ->
            with(viewBinding!!) {
                // With zero items the label falls back to the optional-attachment text; otherwise
                // it shows the count, e.g. three items produce the attachment string formatted
                // with 3.
                if (count == 0) {
                    tvFileAttachmentSize.text = getString(R.string.file_attachment_optional)
                } else {
                    tvFileAttachmentSize.text = getString(R.string.attachment, attachmentAdapter.itemCount)
                }
                // Resetting the warning to grey undoes the red colour set by a MAX_SIZE validation
                // error, so the warning stays red only until the attachments change.
                tvFileSizeWarning.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brownish_grey
                    )
                )
            }
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.run {
            listOf(rvFileAttachment)
        }

    override fun createViewBinding(view: View): SubmitNewTipBinding = SubmitNewTipBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_cna_eye_witness, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page view for the eye-witness path; the empty strings and null are passed as
        // given.
        analyticsManager.trackPage(SectionEvent("", "", null, "/eye-witness", "cna", LinkedHashMap()))
        viewModel.fetchCountryName()
        setupViews()
        observeViewModel()

        val onPickerOptionSelected =
            Observer<Int?> { option ->
                option?.let {
                    // The value is cleared to null before handling, so the observer, which ignores
                    // null, does not run the same choice again when the LiveData re-emits after
                    // the view is recreated.
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.set<Int>(getString(R.string.file_attachment_optional), null)
                    handlePickerSelection(it)
                }
            }

        // Observes the result slot on this fragment's own back stack entry; the picker screen is
        // expected to write the chosen option there under the same string key before it returns.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Int>(getString(R.string.file_attachment_optional))
                ?.observe(viewLifecycleOwner, onPickerOptionSelected)
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view; system back goes
        // straight to the root screen instead of popping only this one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToRoot()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the photo path if the fragment was recreated while the camera was open; without
        // it, a REQUEST_TAKE_PHOTO result would find currentMediaPath uninitialized.
        savedInstanceState?.getString(KEY_MEDIA_PATH)?.let { currentMediaPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit property throws.
        if (::currentMediaPath.isInitialized) outState.putString(KEY_MEDIA_PATH, currentMediaPath)
    }

    override fun onResume() {
        super.onResume()
        // Hides the app's navigation while this form is showing.
        mainUiViewModel.setNavigationVisible(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped before looking at the request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The camera wrote to the file named in EXTRA_OUTPUT, so the stored path is sent
            // instead of the returned intent.
            REQUEST_TAKE_PHOTO -> viewModel.setPathUrl(currentMediaPath)
            REQUEST_RECORD_VIDEO -> data?.data?.let { viewModel.addUri(it) }
            // A multi-selection arrives in clipData and a single pick in data; both are read, so
            // every returned URI is passed to addUri.
            REQUEST_IMPORT_DOCUMENT -> {
                data?.clipData?.let { cd ->
                    for (i in 0 until cd.itemCount) {
                        viewModel.addUri(cd.getItemAt(i).uri)
                    }
                }
                data?.data?.let { viewModel.addUri(it) }
            }
            else -> data?.data?.let { viewModel.addUri(it) }
        }
    }

    /** Back to the tabs, the root of the main graph's screens. */
    private fun navigateToRoot() {
        // inclusive is false, so mainFragment stays on the stack and every screen above it is
        // removed.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun handlePickerSelection(option: Int) {
        // The option is a string resource id; anything other than photo or video opens the
        // document picker.
        when (option) {
            R.string.take_photo -> dispatchTakePhoto()
            R.string.take_video -> dispatchRecordVideo()
            else -> openDocumentPicker()
        }
    }

    private fun setupViews() {
        viewBinding?.run {
            toolbar.tvName.text = getString(R.string.cna_eye_witness)
            // The toolbar back button pops only one screen, unlike system back, which returns to
            // the root.
            toolbar.ivBack.setOnClickListener { findNavController().popBackStack() }
            etContact.setInputType(InputType.TYPE_CLASS_NUMBER)
            // Each messaging button opens a fixed address in the browser; the web button uses
            // openUrlOrToast instead.
            btnFacebook.setOnClickListener { requireContext().openInBrowser("https://m.me/examplenews") }
            btnTwitter.setOnClickListener { requireContext().openInBrowser("https://twitter.com/examplenews") }
            btnWhatsapp.setOnClickListener { requireContext().openInBrowser("https://api.whatsapp.com/send?phone=+6500000000") }
            btnTelegram.setOnClickListener { requireContext().openInBrowser("https://widget.msgp.pl/?id=YOUR_WIDGET_ID") }
            btnWeb.setOnClickListener { requireContext().openUrlOrToast("https://www.news.example/contact-us") }
            tvWhenDidYouSee.setOnClickListener { showDatePicker() }
            // The checkbox and radio group write straight into Eyewitness as they change, while
            // text fields are read only at submit time.
            cbMediaSubmitted.setOnCheckedChangeListener { _, isChecked ->
                Eyewitness.checkSelf = isChecked
            }

            rgCreditGoesTo.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_my_name) {
                    Eyewitness.allowCredits = true
                } else {
                    Eyewitness.allowCredits = false
                }
            }

            ivFileAttachment.setOnClickListener { checkAndRequestPermissions() }
            btnFindLocation.visibility = View.GONE
            // The location button is hidden and does nothing
            btnFindLocation.setOnClickListener { }
            // Trimmed text from each field is copied into Eyewitness first, because submit() runs
            // after these assignments and is given no arguments.
            btnSubmitNewTip.setOnClickListener {
                with(Eyewitness) {
                    description = etNewsDescription.getText().trim().toString()
                    fullName = etName.getText().trim().toString()
                    mobile = etContact.getText().trim().toString()
                    location = etLocation.getText().trim().toString()
                    selectedMedia = attachmentAdapter.getItems()
                }
                viewModel.submit()
                analyticsManager.trackUserTyped()
            }
            btnCancelUpload.setOnClickListener { viewModel.cancelUpload() }
            // Shows the current time until the user picks one, so Eyewitness.date always has a
            // value.
            updateDateText(Calendar.getInstance())
            rvFileAttachment.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvFileAttachment.adapter = attachmentAdapter
        }
    }

    /**
     * Every handler except the country one unwraps with getContentIfNotHandled, which yields
     * content only the first time, so events are not replayed when the view is recreated.
     */
    private fun observeViewModel() = viewModel.run {
        pathUriLiveData.observe(viewLifecycleOwner) { handle ->
            handle.getContentIfNotHandled()?.let { attachmentAdapter.add(it) }
        }
        validationLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ValidationStatus.EMPTY_DESCRIPTION -> viewBinding!!.etNewsDescription.showError()
                    ValidationStatus.EMPTY_FIRST_NAME -> viewBinding!!.etName.showError()
                    // The red colour comes from a theme attribute, so it is resolved through
                    // TypedValue and its data field holds the colour int.
                    ValidationStatus.MAX_SIZE -> with(viewBinding!!) {
                        TypedValue().apply {
                            requireContext().theme.resolveAttribute(R.attr.colorRed, this, true)
                        }.run {
                            tvFileSizeWarning.setTextColor(data)
                        }
                    }
                    else -> viewBinding!!.etContact.showError()
                }
            }
        }
        // LOADING only shows the spinner; every other status hides both the spinner and the upload
        // panel, and success or error then opens its dialog.
        statusLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { status ->
                when (status) {
                    Status.LOADING -> viewBinding?.progressView?.progressBar?.visibility =
                        View.VISIBLE
                    Status.SUCCESS -> {
                        viewBinding?.progressView?.progressBar?.visibility =
                            View.GONE
                        viewBinding?.clProgressView?.visibility =
                            View.GONE
                        showSuccessDialog()
                    }
                    Status.ERROR -> {
                        viewBinding?.progressView?.progressBar?.visibility =
                            View.GONE
                        viewBinding?.clProgressView?.visibility =
                            View.GONE
                        showErrorDialog()
                    }
                    else -> {
                        viewBinding?.progressView?.progressBar?.visibility =
                            View.GONE
                        viewBinding?.clProgressView?.visibility =
                            View.GONE
                    }
                }
            }
        }

        fileProgressLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { fileProgress ->
                if (fileProgress.attachment) {
                    viewBinding?.clProgressView?.visibility =
                        View.VISIBLE
                    viewBinding?.fileProgressBar?.progress =
                        fileProgress.progress
                    val text = "${fileProgress.progress}%"
                    viewBinding?.tvProgress?.text = text
                } else {
                    viewBinding?.clProgressView?.visibility =
                        View.GONE
                }
            }
        }

        locationLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { response ->
                if (response.success) {
                    viewBinding?.etLocation?.setText(response.payload.getFullAddress())
                }
            }
        }
        // Unlike the other observers, every emitted country value is written to
        // Eyewitness.country.
        countryNameLiveData.observe(viewLifecycleOwner) { Eyewitness.country = it }
    }

    private fun requestLocationAccess() = try {
        // The helper gets the settings launcher, a lambda that fetches the device location and one
        // that reports the error's message; an exception thrown while checking is reported rather
        // than crashing the screen.
        LocationSettingsHelper.checkLocationSettings2(
            requireActivity(), locationSettingsLauncher,
            { viewModel.fetchDeviceLocation() },
            { reportMessage(it.message) }
        )
    } catch (ex: Exception) {
        reportException(ex)
    }

    private fun checkAndRequestPermissions() {
        val isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val isStoragePermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // The picker opens only when both camera and storage access are already granted; otherwise
        // both are requested and the result is handled by permissionsLauncher.
        if (isCameraPermissionGranted && isStoragePermissionGranted) {
            openMediaPicker()
        } else {
            permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }
    }

    private fun openMediaPicker() {
        findNavController().navigate(PickerNavigation.openPicker())
    }

    private fun openDocumentPicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).run {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            // The MIME type list in EXTRA_MIME_TYPES narrows the choice to images and videos;
            // EXTRA_ALLOW_MULTIPLE lets several files return through clipData.
            type = "image/*, video/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            startActivityForResult(this, REQUEST_IMPORT_DOCUMENT)
        }
    }

    private fun dispatchTakePhoto() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    // The file is created in the app's own external pictures directory; if that
                    // directory is unavailable or creation throws, photoFile is null and no camera
                    // is started.
                    val dir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    dir?.createTempJpgFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    currentMediaPath = it.absolutePath
                    // The second argument is the FileProvider authority, so it must match the
                    // authority declared for the provider, here the package name.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName,
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    private fun dispatchRecordVideo() {
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).run {
            // Ensure that there's a video activity to handle the intent
            resolveActivity(requireContext().packageManager)?.also {
                // Nothing happens when no activity can record video.
                startActivityForResult(this, REQUEST_RECORD_VIDEO)
            }
        }
    }

    private fun showDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            requireContext(), R.style.PickerStyle,
            { _, year, month, day ->
                showTimePicker(year, month, day)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Dates after the present moment cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis();
        datePickerDialog.show()
    }

    private fun showTimePicker(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            requireContext(), R.style.PickerStyle,
            { _, hour, minute ->
                calendar.run {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    // A time later than now, e.g. 15:30 chosen today at 14:00, shows a message and
                    // opens the time picker again for the same day; otherwise the chosen moment is
                    // stored.
                    if (timeInMillis > System.currentTimeMillis()) {
                        Snackbar.make(
                            viewBinding!!.root, getString(R.string.msg_previous_time),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        showTimePicker(year, month, day)
                    } else {
                        updateDateText(this)
                    }
                }
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireContext())
        ).show()
    }

    private fun updateDateText(calendar: Calendar) {
        // With DATE_FORMAT, a time of 15:07 is shown with the hour 3, minutes 07 and an afternoon
        // marker; the same instant is kept in milliseconds in Eyewitness.date.
        viewBinding?.tvWhenDidYouSee!!.text =
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(calendar.time)
        Eyewitness.date = calendar.timeInMillis
    }

    private fun showSuccessDialog() {
        // Pressing OK navigates up one screen after a successful submission.
        createFragmentSingleButtonDialog(
            getString(R.string.msg_ugc_success_title),
            getString(R.string.msg_ugc_success),
            getString(R.string.ok)
        ) { findNavController().navigateUp() }
            .show()
    }

    private fun showPermissionRationale() {
        // Offers to open this app's details page in system settings so a denied permission can be
        // granted by hand; cancel does nothing.
        createFragmentDialog(
            getString(R.string.permission), getString(R.string.enable_access_from_setting),
            getString(R.string.settings), getString(R.string.cancel), {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(this)
                }
            }, {})
            .show()
    }

    private fun showErrorDialog() {
        createFragmentSingleButtonDialog(
            getString(R.string.msg_ugc_error_title),
            getString(R.string.msg_ugc_error),
            getString(R.string.ok)
        ) {}
            .show()
    }

    override fun onDestroy() {
        // Placed in onDestroy rather than onDestroyView, so temporary files survive view
        // recreation and are cleared only when the fragment itself goes.
        viewModel.clearTempCacheDir()
        super.onDestroy()
    }

    companion object {
        /**
         * These request codes tell onActivityResult which launch a result belongs to; any other
         * code falls into its generic branch.
         */
        private const val REQUEST_TAKE_PHOTO = 101
        private const val REQUEST_RECORD_VIDEO = 102
        private const val REQUEST_IMPORT_DOCUMENT = 103
        private const val KEY_MEDIA_PATH = "current_media_path"
        /**
         * Month abbreviation, two-digit day, year, then 12-hour time with an AM/PM marker,
         * formatted in the default locale.
         */
        private const val DATE_FORMAT = "MMM dd, yyyy h:mm aa"
    }
}
