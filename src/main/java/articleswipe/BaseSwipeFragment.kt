package articleswipe

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.ui.main.ComponentMapperViewModel
import com.zennoren.ui.main.tab.BaseTabFragment

/**
 * Base of a pager that swipes between stories: the view binding, the stories kept per landing
 * ([componentMapperViewModel], shared with the activity so a second visit reuses them), the back
 * navigation and the record of visited stories.
 */
abstract class BaseSwipeFragment<VB : ViewBinding> : BaseTabFragment<VB>() {

    val componentMapperViewModel: ComponentMapperViewModel by activityViewModels { viewModelFactory }

    val binding: VB?
        get() = viewBinding

    /** The included top bar, if the layout has one. */
    abstract fun getIncludeBinding(): ViewBinding?

    abstract fun getScrollableRecyclerViews(): List<RecyclerView>?

    override fun getRecyclerViews(): List<RecyclerView>? = getScrollableRecyclerViews()

    /** The pager shows no loading skeleton of its own; its pages show theirs. */
    open fun releaseSkeleton() {}

    open fun navigateBack() {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        val controller = findNavController()
        // Nothing to pop: the start destination opens instead of leaving the reader stuck.
        if (!controller.popBackStack()) {
            controller.navigate(controller.graph.startDestinationId)
        }
    }

    /** Records the story as read; the visited-stories table keeps its id only. */
    suspend fun insertVisitedStory(storyId: String, hasVideos: Boolean, flag: Int) {
        homeDataViewModel.insertVisitedStory(storyId)
    }
}
