package lifestylefilter

import com.zennoren.content.di.LifeStyle
import com.zennoren.content.repository.FiltersRepository
import com.zennoren.ui.main.sort_filter.FilterViewModel

/** The lifestyle sort/filter sheet's view model: the filter sheet's, over the lifestyle host. */
class SortFilterViewModel(@LifeStyle filtersRepository: FiltersRepository) : FilterViewModel(filtersRepository)
