package startup

/**
 * Made as the sign-up screen opens. The sign-up form keeps its state in SignUpViewModel, so there is
 * nothing more to set up here.
 */
class SignUpInitializer
