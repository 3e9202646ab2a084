/*
 * Builds the display settings screen from three radio groups, one each for text size, video
 * autoplay and theme. Each group gets one button per enum constant, in declaration order, with
 * that constant stored as the button's tag. When the user checks a button, its tag goes to the
 * activity-scoped SettingViewModel. Observers on the view model's LiveData find the button whose
 * tag equals the stored value and check it, so the stored setting drives which option is shown as
 * selected.
 */
package com.zennoren.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.DisplaySettingsBinding
import app.util.applyTextSizeDimens
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.Theme
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.SettingViewModel

class SettingsDisplayFragment : BaseFragment<DisplaySettingsBinding>() {

    /**
     * activityViewModels shares one instance with other fragments of the same activity, and that
     * instance outlives this fragment's view.
     */
    private val settingViewModel: SettingViewModel by activityViewModels { viewModelFactory }

    /**
     * The view is inflated without a parent, so layout params are set here; MATCH_PARENT width
     * gives each option the full width of its group.
     */
    private fun createOptionButton(tag: Any, text: String): RadioButton {
        return (LayoutInflater.from(context).inflate(R.layout.item_display_option, null) as RadioButton).apply {
            this.tag = tag
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.text = text
        }
    }

    /**
     * Width WRAP_CONTENT with weight 1 makes the buttons split the group's spare width equally
     * when the group lays out horizontally. Each button is styled with applyTextSizeDimens for its
     * own size, the same call that styles the sample text below.
     */
    private fun createTextSizeButton(tag: TextSize): RadioButton {
        return (LayoutInflater.from(context).inflate(R.layout.item_text_scale_option, null) as RadioButton).apply {
            this.tag = tag
            layoutParams = (LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )).apply {
                weight = 1f
            }
            applyTextSizeDimens(tag)
        }
    }

    override fun createViewBinding(view: View): DisplaySettingsBinding {
        return DisplaySettingsBinding.bind(view)
    }

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_display, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a page view for the "/settings/display" path each time the view is created,
        // including when returning from the back stack.
        analyticsManager.trackPage(SectionEvent("", "", null, "/settings/display", "newsapp", mutableMapOf()))

        viewBinding?.apply {
            toolbar.tvName.text = getString(R.string.display)
            toolbar.ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            TextSize.values().forEach { size ->
                rgTextScaleOptions.addView(createTextSizeButton(size))
            }
            // RadioGroup reports -1 when its selection is cleared, and findViewById then finds
            // nothing, so the listener returns early. The cast holds because every button in this
            // group was created with a TextSize tag.
            rgTextScaleOptions.setOnCheckedChangeListener { group, checkedId ->
                val checked = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
                settingViewModel.setTextSize(checked.tag as TextSize)
            }
            VideoAutoPlay.values().forEach { option ->
                rgVideoAutoplayOptions.addView(createOptionButton(option, getString(option.labelRes)))
            }
            rgVideoAutoplayOptions.setOnCheckedChangeListener { group, checkedId ->
                val checked = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
                settingViewModel.setVideoAutoPlay(checked.tag as VideoAutoPlay)
            }
            Theme.values().forEach { theme ->
                rgThemeOptions.addView(createOptionButton(theme, getString(theme.labelRes)))
            }
            rgThemeOptions.setOnCheckedChangeListener { group, checkedId ->
                val checked = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
                settingViewModel.setTheme(checked.tag as Theme)
            }
        }

        // Keep the checked option in each group in sync with the stored settings
        settingViewModel.textSizeLiveData.observe(viewLifecycleOwner) { textSize ->
            viewBinding?.apply {
                // findViewWithTag matches with equals, so the button made for the stored constant
                // is found. Checking it unchecks the previous one, and when the selection changes,
                // the listener above fires and sends the same value back to setTextSize.
                rgTextScaleOptions?.findViewWithTag<RadioButton>(textSize)?.isChecked = true
                // The sample text is restyled with the same size so it previews the current
                // choice.
                tvSample?.applyTextSizeDimens(textSize!!)
            }
        }
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        settingViewModel.videoAutoPlayLiveData.observe(viewLifecycleOwner) { autoPlay ->
            viewBinding?.apply {
                rgVideoAutoplayOptions?.findViewWithTag<RadioButton>(autoPlay)?.isChecked = true
            }
        }
        settingViewModel.themeLiveData.observe(viewLifecycleOwner) { theme ->
            viewBinding?.apply {
                rgThemeOptions?.findViewWithTag<RadioButton>(theme)?.isChecked = true
            }
        }
    }
}
