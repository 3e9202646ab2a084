package auth

/** A signed-in reader can earn the games' rewards; a signed-out one cannot. */
fun isRewardEligible(state: AuthState?): Boolean = state is LoggedInState
