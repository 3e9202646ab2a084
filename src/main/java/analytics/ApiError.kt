package analytics

/** The error side of [Result2]. */
interface ApiError
