package p.haeg.adnetwork

/** Told how a request of the SDK ended. */
fun interface RequestCallback<T> {
    fun onResult(code: ResultCode, endpoint: String, result: T?)
}
