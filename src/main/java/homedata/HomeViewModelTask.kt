package homedata

import kotlinx.coroutines.CoroutineScope
import com.zennoren.cna.util.Constants.AppConstant

/**
 * The home host's view-model steps, by number: 1 and 5 mark the start, 2 records that the first
 * load ran, 3 and 4 ask for the home entry.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeViewModelTask(viewModel: HomeViewModel, continuation: Any?, step: Int): suspend CoroutineScope.() -> Unit = {
    when (step) {
        1, 5 -> viewModel.isLoading = false
        2 -> viewModel.startupData.postValue(true)
        3, 4 -> {
            viewModel.isLoading = true
            viewModel.navigationEvent.postValue(AppConstant.HOME_MENU)
            viewModel.isLoading = false
        }
    }
}
