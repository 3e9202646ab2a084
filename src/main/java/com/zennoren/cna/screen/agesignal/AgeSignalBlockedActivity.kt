/*
 * Shows a blocking screen whose title and description come from the launching intent's extras. It
 * gives its single button focus and closes when that button is pressed. A BackCallback, created
 * with true, is registered on the back dispatcher for this activity's lifetime.
 */
package com.zennoren.cna.screen.agesignal

import android.os.Bundle
import backpress.BackCallback
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.databinding.AgeSignaledBlockedBinding

class AgeSignalBlockedActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AgeSignaledBlockedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle: Bundle? = intent.extras
        // A missing extras bundle or key yields empty text instead of null.
        val ageSignalBlockedTitle = bundle?.getString("ageSignalBlockedTitle") ?: ""
        val ageSignalBlockedDescription = bundle?.getString("ageSignalBlockedDescription") ?: ""

        with(binding) {
            this.title.text = ageSignalBlockedTitle
            this.description.text = ageSignalBlockedDescription
            // Gives the button initial focus once the texts are set.
            findButton.requestFocus()
        }

        // Intercept system back presses while this screen is shown.
        onBackPressedDispatcher.addCallback(this, BackCallback(true))
        binding.findButton.setOnClickListener {
            finish()
        }
    }
}
