/*
 * Holds the state of a multi-step sign-up screen. The screen stores each step's input through the
 * setters and checks fields with the pure validation methods. It then calls userSignUp, which
 * builds a request from the stored fields and publishes the repository result on signUpDataFlow.
 * Saving the user, fetching an ID and sending a page view each launch a coroutine in
 * viewModelScope that forwards every status from a repository flow into its own StateFlow. Network
 * state comes from a tracker that is collected from construction onward, and checkNetwork can also
 * push Unavailable.
 */
package com.zennoren.cna.screen.signup.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import com.app.cna.common.data.SignUpRequest
import com.zennoren.cna.screen.signup.entities.SignUpResponse
import com.zennoren.cna.screen.signup.repository.SignUpRepository
import com.app.cna.network.models.MeIdResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SignUpViewModel @Inject constructor(
    var apiServices: ApiServices,
    private val signupRepository: SignUpRepository,
    private val defaultDispatcherProvider: DispatcherProvider,
    private val userProfileRepository: UserProfileRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts as Loading("loading_init"), while userSignUp emits a plain Loading(), so a collector
     * can tell a screen that has not submitted yet from a request in flight.
     */
    private val _signUpDataFlow =
        MutableStateFlow<ApiResponseStatus<SignUpResponse>>(ApiResponseStatus.Loading("loading_init"))
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    /**
     * asLiveData builds a new LiveData each time this property is read, so an observer should keep
     * the instance it got.
     */
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()

    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * _networkStatus; placed above it, the tracker coroutine would touch an uninitialized field.
     */
    init {
        observeNetworkStatus()
    }

    private val _signUpMutableStateFlow =
        MutableStateFlow<ApiResponseStatus<String>>(ApiResponseStatus.Loading())
    private val _adobeAnalyticDataFlow =
        MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(ApiResponseStatus.Loading())
    private val _meIdDataFlow =
        MutableStateFlow<ApiResponseStatus<MeIdResponse?>>(ApiResponseStatus.Loading())
    /**
     * The sign-up fields stay empty strings until the setters run, and userSignUp sends whatever
     * is stored at the moment it is called.
     */
    private var userName: String? = ""
    private var passWord: String? = ""
    private var firstName: String? = ""
    private var lastName: String? = ""

    private var dob: String? = ""
    private var gender: String? = ""
    val signUpDataFlow: StateFlow<ApiResponseStatus<SignUpResponse>>
        get() = _signUpDataFlow.asStateFlow()
    val signUpStateFlow: StateFlow<ApiResponseStatus<String>>
        get() = _signUpMutableStateFlow.asStateFlow()
    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asStateFlow()
    val meIdDataFlow: StateFlow<ApiResponseStatus<MeIdResponse?>>
        get() = _meIdDataFlow.asStateFlow()


    /**
     * Copies the stored fields when called, so setStepOneData, setStepTwoData and setGender must
     * run first, and later setter calls do not change a request already built.
     */
    fun userSignUp() {
        val clientId = "YOUR_CLIENT_ID"
        val clientAppId = "YOUR_CLIENT_APP_ID"
        val UserId = userName
        val password = passWord
        val firstName = firstName
        val lastName = lastName
        val dateOfBirth = dob
        val gender = gender
        val SubscriptionDuration = 1440
        val TNCAgreed = true
        val MarketingOptedIn = true
        val DeviceId = "apimocktestdevice"
        val SubscriptionSource = "subscription_source"

        val signUpRequest = SignUpRequest(
            clientId = clientId,
            secretKey = clientAppId,
            userName = UserId,
            password = password,
            firstname = firstName,
            lastname = lastName,
            dob = dateOfBirth,
            gender = gender,
            tokenExpiry = SubscriptionDuration,
            termsCondition = TNCAgreed,
            isSubscribed = MarketingOptedIn,
            deviceId = DeviceId,
            subscriptionSource = SubscriptionSource
        )
        // Emitting Loading before the repository call lets the screen show progress until the
        // repository's status replaces it.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            _signUpDataFlow.emit(ApiResponseStatus.Loading())
            val responseChannelResponse =
                signupRepository.userSignUp(signUpRequest)
            _signUpDataFlow.emit(responseChannelResponse)
        }
    }

    fun isEmailValid(email: String): Boolean {
        val EMAIL_ADDRESS_PATTERN =
            "^(?=.{1,255}\$)[\\w\\.-]+@([\\w-]+\\.)+[A-Z]{2,}\$" // Regex to validate the email address
        val pattern: Pattern = Pattern.compile(EMAIL_ADDRESS_PATTERN, Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun isPasswordValid(password: String): Boolean {
        val patternString = "^(?=.*[0-9])(?=.*[!@#$%^&*])[a-zA-Z0-9!@#\$%^&*]{8,16}$" // Regex for password: 8 to 16 characters, at least one digit (0-9) and one special character (!@#$%^&*), only letters, digits and those special characters allowed
        // For example "abcdefg1!" matches with 9 characters, one digit and one '!', while
        // "abcdefgh1" fails for lacking a special character and "ab1!" fails for being shorter
        // than 8.
        val pattern: Pattern = Pattern.compile(patternString)
        val matcher: Matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * The result is the completed years. For example, born 10/06/2000 and checked on
     * 01/03/2025: 25, minus 1 because the birthday is not yet reached, giving 24.
     */
    private fun getAge(year: Int, month: Int, day: Int): Int {
        val dob: Calendar = Calendar.getInstance()
        val today: Calendar = Calendar.getInstance()
        dob.set(year, month, day)
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        val doy = today[Calendar.DAY_OF_YEAR]
        val dby = dob[Calendar.DAY_OF_YEAR]
        if (doy < dby) {
            age--
        }
        return age
    }

    fun isAgeValid(dob: String): Boolean {
        // Expects day/month/year separated by slashes, so "15/08/2010" gives getAge(2010, 7, 15);
        // missing parts or non-numeric text throw, and the catch turns them into age 0.
        val age = try {
            val params = dob.split("/")
            // Calendar months are zero-based
            getAge(params[2].toInt(), params[1].toInt() - 1, params[0].toInt())
        } catch (e: Exception) {
            Logger.printStackTrace(e)
            0
        }
        // Accepts ages 5 through 85 inclusive, so the fallback age 0 always fails.
        return !(5 > age || age >= 86)
    }

    fun setStepOneData(
        username: String?,
        password: String?,
        fname: String?,
        lname: String?,
    ) {
        this.userName = username;
        this.passWord = password;
        this.firstName = fname;
        this.lastName = lname;
    }

    fun setStepTwoData(
        dob: String?,
    ) {
        this.dob = dob;
    }

    fun setGender(gender: String?) {
        this.gender = gender;
    }

    fun changeToYYYYMMDD(time: String?): String {
        // sdf1 uses the default locale and SimpleDateFormat's default lenient parsing;
        // "25/12/1999" becomes "1999-12-25", and text that raises ParseException yields an empty
        // string.
        val sdf1 = SimpleDateFormat("dd/MM/yyyy")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val c: String
        try {
            c = sdf2.format(sdf1.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return c
    }

    fun isDobValid(dob: String): Boolean {
        val pattern =
            "^(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/(19|20)\\d\\d$" // Regex for a dd/MM/yyyy date in the 1900s or 2000s

        // The pattern accepts a one- or two-digit day and month and years 1900 to 2099, but it
        // does not check the day against the month, so "31/02/2000" passes this step.
        if (dob.matches(pattern.toRegex())) {
            return try {
                val year = dob.split("/")[2].toInt()
                val now = Calendar.getInstance().get(Calendar.YEAR)

                // Only calendar years are compared, with day and month ignored; in 2025, birth
                // years 1940 through 2020 pass. The result can therefore differ from isAgeValid
                // for someone whose birthday has not yet come this year.
                val evaluated = (now - year)
                (5 <= evaluated && evaluated < 86) && ((now - 85) > 85 || (now - 5) < 5)
            } catch (ex: Exception) {
                false
            }
        }
        return false
    }

    fun isFirstNameValid(firstName: String): Boolean {
        // Allows only letters, apostrophes and hyphens, 1 to 255 characters: "O'Neil" and
        // "Smith-Jones" pass, while "Mary Ann" fails on the space.
        return firstName.matches("^[A-Za-z'-]{1,255}\$".toRegex())
    }

    fun isLastNameValid(lastName: String): Boolean {
        // Same rule as for first names.
        return lastName.matches("^[A-Za-z'-]{1,255}\$".toRegex())
    }

    /**
     * Each call launches its own collector that forwards every status the repository emits to
     * signUpStateFlow.
     */
    fun setUserInDataStore(user: User) {
        viewModelScope.launch {
            userProfileRepository.setUserData(user).collectLatest {
                _signUpMutableStateFlow.emit(it)
            }
        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // Only the unavailable case is pushed here, and recovery is reported by the tracker
            // collector. A StateFlow ignores a value equal to its current one, so repeated calls
            // while already Unavailable notify no observer.
            if (!Utils.isNetworkAvailable(getApplication())) {
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    private fun observeNetworkStatus() {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime; Available and Unavailable pass through, and every
            // other tracker value is shown as Checking.
            networkStatusTracker.track().collect { networkStatus ->
                when (networkStatus) {
                    NetworkStatus.Available -> _networkStatus.emit(NetworkStatus.Available)
                    NetworkStatus.Unavailable -> _networkStatus.emit(NetworkStatus.Unavailable)
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }

    fun adobeAnalytics(
        adobeAnalyticPath: String,
        uuid: String
    ) {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            // Request type, language and device type are fixed, so only the page path and uuid
            // vary per call.
            val requestType = "cna"
            val languageUsed = "en"
            val deviceType = "androidtv"
            signupRepository.getAdobePageViewDetailsData(
                requestType,
                adobeAnalyticPath,
                languageUsed,
                deviceType,
                uuid
            ).collectLatest {
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }

    /**
     * Each status is forwarded to meIdDataFlow, including a success whose data is null, and
     * repeated calls start parallel collectors writing to the same flow.
     */
    fun getMeId(token: String) {
        viewModelScope.launch {
            userProfileRepository.getMeId(token).collectLatest {
                _meIdDataFlow.emit(it)
            }
        }
    }
}
