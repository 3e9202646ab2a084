/*
 * Shows the short-form menu as a bottom sheet dialog built from the components passed in the
 * fragment arguments. newInstance stores the list, and populateAdapter reads it back and turns it
 * into ShortFormMenuAdapter items. Picking an item or tapping close reports to the activity-scoped
 * ShortFormViewModel and then dismisses the sheet. The view model factory is assigned in onAttach,
 * so it is set before viewModel is first read. Once the view is laid out, the sheet's container is
 * stretched to full height and expanded.
 */
package com.zennoren.ui.main.short_forms

import app.pelvato.ShortFormMenuAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseBottomSheetFragment
import app.binding.BottomSheetBinding
import com.zennoren.R
import com.zennoren.di.BaseFragmentEntryPoint
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.util.addDividerDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import app.pelvato.items.ComponentGridItem
import app.pelvato.items.ComponentItem
import app.pelvato.items.ComponentListItem
import app.pelvato.items.ShortFormMenuItem

class ShortFormMenuFragment : BaseBottomSheetFragment(R.layout.fragment_short_form_menu),
	ShortFormMenuAdapter.MenuItemListener {

	companion object {

		fun newInstance(
			components: List<ShortFormMenuComponent>
		): ShortFormMenuFragment = ShortFormMenuFragment().apply {
				arguments = Bundle().apply {
					// The "components" key must match the one populateAdapter reads; the list is
					// copied into an ArrayList because the Bundle call needs one.
					putParcelableArrayList("components", ArrayList(components))
				}
			}

		/**
		 * Runs each time the dialog is shown; the cast throws if the base class supplies a dialog
		 * that is not a BottomSheetDialog.
		 */
		private fun configureBottomSheet(dialogInterface: DialogInterface) {
			(dialogInterface as BottomSheetDialog).apply {
				behavior.isDraggable = true
				setDismissWithAnimation(true)
			}
		}

		private fun ShortFormMenuFragment.onCloseClick(
			fragment: ShortFormMenuFragment,
			v: View
		) {
			// The shared view model is told first, then the dialog closes.
			viewModel.dismissMenuFragment()
			fragment.dismiss()
		}

		private fun expandBottomSheet(fragment: ShortFormMenuFragment) {
			// The sheet container is the parent of the fragment's root view; if the view is gone
			// or the parent is not a View, nothing changes.
			val parent = fragment.view?.parent as? View ?: return
			val sheetBehavior = BottomSheetBehavior.from(parent)

			// Setting MATCH_PARENT and assigning the params back makes the container relayout to
			// full height before it is expanded.
			parent.layoutParams.apply {
				height = ViewGroup.LayoutParams.MATCH_PARENT
				parent.layoutParams = this
			}

			sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Scoped to the host activity, so other screens of that activity see the same instance; the
	 * factory lambda is only read on first access.
	 */
	private val viewModel: ShortFormViewModel by activityViewModels { viewModelFactory }

	private val adapter = ShortFormMenuAdapter(this)

	override fun onMenuItemSelected(shortFormComponent: ShortFormMenuComponent) {
		viewModel.onMenuComponentClick(shortFormComponent)
		dismiss()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The factory comes from the application's Hilt entry point rather than field injection,
		// and it must be set before anything touches viewModel.
		viewModelFactory = EntryPointAccessors.fromApplication(context.applicationContext, BaseFragmentEntryPoint::class.java).viewModelFactory()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_MyTransparentBottomSheetDialogTheme)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {
			// The bottom sheet behaviour is configured when the dialog is shown, not when it is
			// created.
			setOnShowListener { dialog -> configureBottomSheet(dialog) }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = BottomSheetBinding.bind(view)

		expandSheetWhenLaidOut(view)

		binding.ivClose.setOnClickListener {
			onCloseClick(this, it)
		}

		with(binding.rvComponents) {
			addDividerDrawable(R.drawable.transparent_divider_vertical_tinny, 1)
			adapter = this@ShortFormMenuFragment.adapter
		}

		populateAdapter()
	}

	private fun expandSheetWhenLaidOut(view: View) {
		// Posting waits until the view is attached and laid out, so its parent container exists.
		view.post { expandBottomSheet(this) }
	}

	private fun populateAdapter() {
		// From API 33 the typed overload is used, and older versions fall back to the untyped
		// call.
		val menuComponents: List<ShortFormMenuComponent>? =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				arguments?.getParcelableArrayList(
					"components",
					ShortFormMenuComponent::class.java
				)
			else
				@Suppress("DEPRECATION")
				arguments?.getParcelableArrayList("components")

		// Missing arguments give an empty list, so the adapter is cleared rather than left unset.
		val items = menuComponents?.map { ComponentItem(it) }.orEmpty()
		adapter.submitList(
			mutableListOf<ShortFormMenuItem>().apply {
				// The first three components are shown on their own, the rest are grouped into one grid
				if (items.size >= 3) {
					// With five components this gives three single items plus one group holding
					// two grid items; with exactly three, the group is still added but empty.
					addAll(items.subList(0, 3))
					val gridItems = items.subList(3, items.size).map {
						ComponentGridItem(it.component)
					}
					add(ComponentListItem(gridItems))
				} else {
					addAll(items)
				}
			}
		)
	}
}
