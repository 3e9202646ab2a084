/*
 * Hosts sign-up by inflating its layout and placing a SignUpFragment in the auth fragment
 * container.
 */
package com.zennoren.cna.screen.signup

import android.os.Bundle
import android.view.KeyEvent
import com.zennoren.cna.R
import com.zennoren.cna.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import startup.SignUpInitializer

@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_signup)

        SignUpInitializer()
        // Adds the fragment only on first creation; after recreation the restored fragment already
        // exists, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.auth_fragment_container, SignUpFragment()).commit()
        }

    }

   /**
    * Returns false for every key, leaving key-up events unhandled here.
    */
   override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
       return false
   }

}
