package image.result

/**
 * The result of fetching an image.
 *
 * There are multiple [ImageResult] types to differentiate the form the image data came in.
 */
sealed class ImageResult
