package listeners

/** A screen that shows a loader while its content comes in. */
interface LoaderListener {
    fun showLoader()
    fun hideLoader()
}
