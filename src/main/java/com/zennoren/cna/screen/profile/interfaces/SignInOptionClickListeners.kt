/*
 * Declares three parameterless callbacks for the sign-in, sign-up and left-key actions.
 */
package com.zennoren.cna.screen.profile.interfaces

interface SignInOptionClickListeners {
    fun onSignInClicked()
    fun onSignUpClicked()
    fun onClickLeftKey()

}
