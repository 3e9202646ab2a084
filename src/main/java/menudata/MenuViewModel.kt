package menudata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.cna.network.models.MenuResponseDto

/** The rail's menu entries once loaded. */
class MenuViewModel : ViewModel() {
    val menuItems = MutableLiveData<List<MenuResponseDto>>()
}
