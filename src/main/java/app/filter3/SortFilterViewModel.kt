/*
 * A FilterViewModel built on the @Luxury-qualified FiltersRepository; it adds no behaviour of its
 * own.
 */
package app.filter3

import com.zennoren.content.di.Luxury
import com.zennoren.content.repository.FiltersRepository
import com.zennoren.ui.main.sort_filter.FilterViewModel

class SortFilterViewModel(@Luxury filtersRepository: FiltersRepository) : FilterViewModel(filtersRepository)
