package com.valnedor.offline_sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DownloadTimeBinding
import com.valnedor.offline_sdk.R

/** A downloaded video's time line in the downloads list: when it was downloaded and how long it runs. */
class TimeInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = DownloadTimeBinding.bind(View.inflate(context, R.layout.download_time_view, this))

    /** An empty [downloadTime] hides that part. */
    fun setTimeInfo(downloadTime: String, duration: String) {
        binding.downloadTime.text = downloadTime
        binding.downloadTime.visibility = if (downloadTime.isEmpty()) View.GONE else View.VISIBLE
        binding.contentDuration.text = duration
    }
}
