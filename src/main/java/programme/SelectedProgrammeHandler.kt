package programme

import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.shows.domain.entities.Programme

/** Opens the show search for a picked programme. */
class SelectedProgrammeHandler(private val activity: HomeActivity) : (Programme?) -> Unit {
    override fun invoke(programme: Programme?) {
        if (programme != null) activity.openShowSearch(programme)
    }
}
