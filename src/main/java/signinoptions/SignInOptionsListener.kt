package signinoptions

/** Answers of the sign-in options sheet: closed, sign in, or register. */
interface SignInOptionsListener {
    fun onCloseSignInOptions()
    fun onLoginFromSignInOptions()
    fun onRegisterFromSignInOptions()
}
