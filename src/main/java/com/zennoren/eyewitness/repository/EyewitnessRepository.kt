/*
 * Submits an eyewitness report as a multipart form with attached media files, and looks up the
 * device's country and address through the eyewitness service. Callers watch upload progress
 * through two state flows, and address results through a shared flow fed by fused location
 * updates. submitFormData publishes LOADING first, then runs the upload in a global coroutine and
 * publishes its final Status. cancelUpload stops that job and later resets the status to TIMEOUT.
 * The upload job, the flows and the static Eyewitness fields (selectedMedia, userLat, userLng) are
 * state shared across these calls.
 */
package com.zennoren.eyewitness.repository

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Looper
import app.files.FileRequestBody
import app.files.UriPathResolver
import app.util.getMimeType
import app.util.getRealPathOrEmpty
import app.util.reportException
import com.zennoren.eyewitness.model.Eyewitness
import com.zennoren.eyewitness.model.FileProgress
import com.zennoren.eyewitness.model.LocationResponse
import com.zennoren.eyewitness.network.EyewitnessService
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EyewitnessRepository(
    private val realPathHelper: UriPathResolver,
    private val eyewitnessService: EyewitnessService,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest
) {
    /**
     * Set on each submitFormData call; cancelUpload and the catch in submitEyewitnessStory read
     * it.
     */
    private var uploadJob: Job? = null

    /**
     * A shared flow with the default settings keeps no replay, so an address emitted while nothing
     * is collecting is lost.
     */
    private var mutableLocationFlow = MutableSharedFlow<Event<LocationResponse>>()
    val locationFlow = mutableLocationFlow

    private val mutableStatus = MutableStateFlow(Event(Status.TIMEOUT))
    private val mutableFileProgress = MutableStateFlow(Event(FileProgress(false, 0)))

    val statusFlow = mutableStatus
    val fileProgressFlow = mutableFileProgress

    init {
        statusFlow.value = Event(Status.TIMEOUT)
        fileProgressFlow.value = Event(FileProgress(false, 0))
    }

    /**
     * The 400 ms delay lets the reset to TIMEOUT come after any status the cancelled upload still
     * publishes as it ends.
     */
    fun cancelUpload() {
        uploadJob?.cancel()

        GlobalScope.launch {
            delay(400)
            mutableStatus.value = Event(Status.TIMEOUT)
        }
    }

    fun releasePathHelper() = realPathHelper.prepareTempDir()

    /**
     * Returns the country on a successful response; an unsuccessful response or any exception
     * (which is reported) gives an empty string.
     */
    suspend fun fetchCountryName() = try {
        val response = eyewitnessService.fetchCountryName()
        if (response.success) {
            response.payload.country
        } else {
            ""
        }
    }
    catch (e: Exception) {
        reportException(e)
        ""
    }

    /**
     * requestLocationUpdates throws SecurityException without location permission, so callers must
     * hold it before calling.
     */
    @SuppressLint("MissingPermission")
    fun fetchDeviceLocation() {
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                // Updates arrive on the main looper, and each one starts a separate coroutine for
                // the network lookup, so that work stays off the callback.
                override fun onLocationResult(locationResult: LocationResult) {
                    val lastLocation = locationResult.lastLocation
                    GlobalScope.launch {
                        lastLocation?.let {
                            fetchLocationAddress(it.latitude, it.longitude)
                        }
                    }
                }
            },
            Looper.getMainLooper()
        )
    }

    suspend fun fetchLocationAddress(latitude: Double, longitude: Double) {
        try {
            // The coordinates are stored before the request, so they change even when the lookup
            // fails.
            Eyewitness.userLat = latitude
            Eyewitness.userLng = longitude

            val response =
                eyewitnessService.fetchLocationAddress(latitude.toString(), longitude.toString())

            if (response.success) {
                response.payload.country
                // Only successful responses are emitted; failures are reported and produce no
                // event.
                mutableLocationFlow.emit(Event(response))
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    fun getFilePathFromUri(uri: Uri) = getRealPathOrEmpty(uri, realPathHelper)

    private suspend fun submitEyewitnessStory(
        eyewitness: Eyewitness,
        listener: FileRequestBody.ProgressListener
    ) : Status =
        try {
            val requestBody = buildRequestBody(eyewitness, listener)
            val response = eyewitnessService.uploadEyewitness(requestBody)

            // Only an exact 200 counts as success; any other code, including other 2xx codes, maps
            // to ERROR.
            if (response.code() == 200) Status.SUCCESS
            else Status.ERROR
        } catch (e: Exception) {
            // A cancelled upload ends as ERROR, while any other exception (for example a network
            // failure) ends as TIMEOUT.
            if (uploadJob!!.isCancelled) Status.ERROR
            else Status.TIMEOUT
        }

    fun submitFormData(eyewitness: Eyewitness) : MutableStateFlow<Event<Status>> {
        mutableStatus.value = Event(Status.LOADING)
        // The progress bar is marked visible only when media is attached, and it starts at 0.
        mutableFileProgress.value = Event(FileProgress(Eyewitness.selectedMedia.isNotEmpty(), 0))

        uploadJob = GlobalScope.launch {
            withContext(Dispatchers.Main) {
                var mediaDone = 0
                val mediaSize = Eyewitness.selectedMedia.size

                val fileProgressListener = object : FileRequestBody.ProgressListener {
                    override fun onStart() {}

                    // Progress is per file and uses integer division. With 2 files, 1 already done
                    // and 50 on the current file: 50/2 + 100/2 = 25 + 50 = 75.
                    override fun onProgress(progress: Int) {
                        if (mediaSize > 0) {
                            // overall percentage across all selected media files
                            val progressPercent = ((progress / mediaSize) + ((mediaDone * 100) / mediaSize))
                            mutableFileProgress.value = Event(FileProgress(true, progressPercent))
                        }
                    }

                    // The same listener is passed to every file part, so each finished file moves
                    // the base percentage up by one share.
                    override fun onFinish() { mediaDone++ }
                }

                val status = submitEyewitnessStory(eyewitness, fileProgressListener)

                mutableStatus.value = Event(status)
            }
        }

        // Returns the same status flow that statusFlow exposes, so callers can collect the result
        // from either.
        return mutableStatus
    }

    private fun buildRequestBody(eyewitness: Eyewitness, listener: FileRequestBody.ProgressListener): RequestBody {
        val multipartBodyBuilder = MultipartBody.Builder()
        multipartBodyBuilder.setType(MultipartBody.FORM)

        multiPart(eyewitness, multipartBodyBuilder)

        // Each selected path becomes one "mediafiles[]" part, named by its file name and typed by
        // its MIME type. The parts are added after the text fields.
        for (list in eyewitness.selectedMedia) {
            val file = File(list)
            multipartBodyBuilder.addFormDataPart(
                "mediafiles[]",
                file.name,
                FileRequestBody(file, list.getMimeType()!!.toMediaTypeOrNull(), listener)
            )
        }
        return multipartBodyBuilder.build()
    }

    private fun multiPart(
        eyewitness: Eyewitness,
        multipartBodyBuilder: MultipartBody.Builder
    ) {
        // Every field is sent as a plain text part; the date, booleans and coordinates are
        // converted with toString.
        multipartBodyBuilder.addFormDataPart("date", eyewitness.date.toString())
        multipartBodyBuilder.addFormDataPart("checkSelf", eyewitness.checkSelf.toString())
        multipartBodyBuilder.addFormDataPart("allowCredits", eyewitness.allowCredits.toString())
        multipartBodyBuilder.addFormDataPart("channel", eyewitness.channel)
        multipartBodyBuilder.addFormDataPart("mobile", eyewitness.mobile)
        multipartBodyBuilder.addFormDataPart("description", eyewitness.description)
        multipartBodyBuilder.addFormDataPart("fullName", eyewitness.fullName)
        multipartBodyBuilder.addFormDataPart("location", eyewitness.location)
        multipartBodyBuilder.addFormDataPart("country", eyewitness.country)
        multipartBodyBuilder.addFormDataPart("userLat", eyewitness.userLat.toString())
        multipartBodyBuilder.addFormDataPart("userLng", eyewitness.userLng.toString())
    }
}
