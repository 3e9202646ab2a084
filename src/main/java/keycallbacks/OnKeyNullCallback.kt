package keycallbacks

/** Told when a key finds no next view to focus in the keyboard grid. */
fun interface OnKeyNullCallback {
    fun onKeyNull(keyCode: Int)
}
