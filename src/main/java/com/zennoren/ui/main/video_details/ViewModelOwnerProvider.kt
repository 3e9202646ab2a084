/*
 * Wraps a fragment as a function that returns it when invoked.
 */
package com.zennoren.ui.main.video_details

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
