package show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The programme (by its term id) whose details the show search opens. */
class ShowViewModel : ViewModel() {
    private val details = MutableLiveData<String>()
    val showDetails: LiveData<String> get() = details

    fun getShowDetails(tid: String) {
        details.value = tid
    }
}
