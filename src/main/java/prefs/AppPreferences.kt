package prefs

import android.content.SharedPreferences
import com.zennoren.di.App
import javax.inject.Inject

/**
 * The app's shared preferences as MainActivity receives them by injection.
 */
class AppPreferences @Inject constructor(
    @App val sharedPreferences: SharedPreferences
)
