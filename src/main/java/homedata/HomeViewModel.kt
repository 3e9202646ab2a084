package homedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.zennoren.cna.screen.home.domain.entities.Data

/**
 * State of the home host: which rail entry to show next (navigationEvent), the item the live
 * entry plays (homeSections), and whether the first load has run (startupData).
 */
class HomeViewModel : ViewModel() {
    val dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    var isLoading = false
    var isLandingPageOpened = false

    val navigationEvent = MutableLiveData<Int>()
    val homeSections = MutableLiveData<Data?>()
    val startupData = MutableLiveData<Boolean>()
}
