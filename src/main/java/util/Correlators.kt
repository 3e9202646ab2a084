package util

import java.util.UUID

/** A fresh ad correlator: ads built with the same one belong to one page view. */
fun newCorrelator(): String = UUID.randomUUID().toString()
