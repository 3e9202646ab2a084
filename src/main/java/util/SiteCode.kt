package util

/**
 * The site code used as prefix in analytics values: the site itself in lower case, or the
 * project's name when no site is given.
 */
fun String?.toSiteCode(projectName: String?): String =
    this?.takeIf { it.isNotBlank() }?.lowercase() ?: projectName.orEmpty()
