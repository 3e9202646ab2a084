package app.photo.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/** Provides util methods to stage an image asset to be shared to Facebook.  */
object ImageStaging {
    /**
     * Creates a request that uploads the image data to Facebook.
     *
     * @param accessToken the access token to use, or null
     * @param imageUri the URI for image to upload. Must be a local file or content URI.
     * @param callback a callback that will be called when the request is completed to handle success
     * or error conditions
     * @return a Request that is ready to execute.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFromUri(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val path = imageUri.path
        if (Utility.isFileUri(imageUri) && path != null) {
            // File URIs are opened here as a read-only descriptor, so a missing file throws
            // FileNotFoundException before any request exists.
            return createFromFile(accessToken, File(path), callback)
        } else if (!Utility.isContentUri(imageUri)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        // Content URIs are passed as the Uri itself rather than opened now. The MIME type is
        // always image/png, whatever the image's real format.
        val resourceWithMimeType =
            GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback)
    }

    /**
     * Creates a request that uploads the image data to Facebook.
     *
     * @param accessToken the access token to use, or null
     * @param file the file containing the image to upload
     * @param callback a callback that will be called when the request is completed to handle success
     * or error conditions
     * @return a Request that is ready to execute.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFromFile(accessToken: AccessToken?, file: File, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException if the file is missing or unreadable. The descriptor is not
        // closed here; it travels with the request parameters.
        val descriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType =
            GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback)
    }
}
