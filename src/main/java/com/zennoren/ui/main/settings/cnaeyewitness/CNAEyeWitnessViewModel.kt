/*
 * Exposes eyewitness-report state to the UI and passes user actions to EyewitnessRepository.
 * Status, upload progress and location come from repository flows turned into LiveData. Country
 * name, validation results and resolved file paths go into MutableLiveData owned here. Form fields
 * are read from the shared Eyewitness object, and submit() hands it to the repository only after
 * validate() accepts it.
 */
package com.zennoren.ui.main.settings.cnaeyewitness

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.eyewitness.model.Eyewitness
import com.zennoren.eyewitness.repository.EyewitnessRepository
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.getFileSizeKb

class CNAEyeWitnessViewModel(private val eyewitnessRepository: EyewitnessRepository) : ViewModel() {


    /**
     * These collect the repository flows only while they have active observers.
     */
    val statusLiveData = eyewitnessRepository.statusFlow.asLiveData()
    val fileProgressLiveData = eyewitnessRepository.fileProgressFlow.asLiveData()
    val locationLiveData = eyewitnessRepository.locationFlow.asLiveData()
    val countryNameLiveData = MutableLiveData<String>()
    val validationLiveData: MutableLiveData<Event<Validation<*>>> = MutableLiveData()
    val pathUriLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    fun setPathUrl(pathUrl: String) {
        this.pathUriLiveData.value = Event(pathUrl)
    }

    /**
     * Resolves the picked URI to a file path on Dispatchers.IO, then sets the result on Main
     * because LiveData.value may only be set there; the returned LiveData is the one setPathUrl
     * also writes, so observers receive paths from both.
     */
    fun addUri(pathUrl: Uri): LiveData<Event<String>> {
        viewModelScope.launch(Dispatchers.IO) {
            val request = eyewitnessRepository.getFilePathFromUri(pathUrl)
            withContext(Dispatchers.Main){
                pathUriLiveData.value = Event(request)
            }
        }
        return pathUriLiveData
    }

    fun cancelUpload() = eyewitnessRepository.cancelUpload()

    fun clearTempCacheDir(){
        viewModelScope.launch(Dispatchers.IO) {
            eyewitnessRepository.releasePathHelper()
        }
    }

    fun fetchCountryName() {
        // viewModelScope runs on the main dispatcher, so setting the value directly after the
        // suspend call is allowed.
        viewModelScope.launch {
            val countryName = eyewitnessRepository.fetchCountryName()
            countryNameLiveData.value = countryName
        }

    }

    fun fetchDeviceLocation() {
        viewModelScope.launch {
            eyewitnessRepository.fetchDeviceLocation()
        }
    }

    fun submit(){
        if (validate()){
            eyewitnessRepository.submitFormData(Eyewitness)
        }
    }

    /**
     * Each failed check sets false and replaces validationLiveData, so with several failures the
     * LiveData ends up holding the last one in the order description, name, contact, media size.
     */
    fun validate(): Boolean {
        var isValidate = true

        if (Eyewitness.description.isEmpty()) {
            isValidate = false
            validationLiveData.value =
                Event(Validation.common(ValidationStatus.EMPTY_DESCRIPTION))
        }
        if (Eyewitness.fullName.isEmpty()) {
            isValidate = false
            validationLiveData.value =
                Event(Validation.common(ValidationStatus.EMPTY_FIRST_NAME))
        }
        if (Eyewitness.mobile.isEmpty()) {
            isValidate = false
            validationLiveData.value =
                Event(Validation.common(ValidationStatus.EMPTY_CONTACT))
        }
        if (Eyewitness.selectedMedia.isNotEmpty()){
            // Picks the first attachment whose KB size divided by 1024 exceeds 250, for example
            // 262144 KB / 1024 = 256.
            Eyewitness.selectedMedia.firstOrNull {
                it.getFileSizeKb() / 1024 > 250
            }?.let {
                if (!it.isBlank()){
                    isValidate = false
                    validationLiveData.value = Event(Validation.common(ValidationStatus.MAX_SIZE))
                }
            }
        }
        return isValidate
    }

}
