package programmes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoren.cna.screen.shows.domain.entities.Programme

/** The programme picked for a show search (none until one is picked). */
class ProgrammeViewModel : ViewModel() {
    val selectedProgramme = MutableLiveData<Programme?>()
}

/** Step 3 clears an earlier pick, so a new home host does not reopen it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProgrammeViewModelTask(viewModel: ProgrammeViewModel, continuation: Any?, step: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    if (step == 3) viewModel.selectedProgramme.postValue(null)
}
