package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** An intent that opens [url] in whichever app handles it (browser, video app). */
fun Context.createViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
