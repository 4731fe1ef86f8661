/*
 * Shows one firmware feature as a list to configure: a title row, then choice rows or a slider
 * depending on the feature's type, and a details row when it has a description. Subclasses supply
 * the feature id, which loadViewModel passes to viewModel.load. The view model then publishes the
 * feature through firmwareFeatureLiveData, whose observer rebuilds the whole list and reveals the
 * content. User edits go from the adapter listeners to updateMandatoryFeature, and the Next button
 * calls navigateNext.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature.MandatoryFirmwareFeatureAdapter
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

abstract class FlashingSharedMandatoryFirmwareFeatureConfigurationFragment<VM : FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel<*>> :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewWithButtonBinding,
            VM,
            FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent,
            FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    override val pageTitle: Int
        get() = R.string.mandatory_feature

    // Created on first access in onViewCreated; as a fragment field it outlives the view and is
    // attached again to each new RecyclerView.
    private val adapter: MandatoryFirmwareFeatureAdapter by lazy { MandatoryFirmwareFeatureAdapter() }

    // Implemented by each subclass; loadViewModel passes the returned id to the view model.
    protected abstract fun getFirmwareFeatureId(): Int

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false).also {
        // Kept hidden until the feature observer sets it visible after the first emission.
        it.contentLayout.isVisible = false
        it.defaultButton.setText(R.string.next)
    }

    override fun loadViewModel() {
        viewModel.load(featureId = getFirmwareFeatureId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, neither the adapter nor any listener is attached.
        val viewBinding = getViewBinding() ?: return

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // With no item animator, rows replaced by each submitList appear without change
        // animations.
        viewBinding.recyclerView.itemAnimator = null

        // The callbacks capture this weak reference instead of the fragment itself, so the adapter
        // and button do not keep the fragment reachable; once it is collected, they do nothing.
        val reference = WeakReference(this)

        adapter.setOnFeatureValueChangedListener {
            // The value arrives from the adapter already wrapped and is forwarded unchanged.
            reference.get()?.viewModel?.updateMandatoryFeature(value = it)
        }

        adapter.setOnFeatureValueClickListener {
            // A tapped choice carries only its model, so it is wrapped in ModelValue before the
            // update.
            reference.get()?.viewModel?.updateMandatoryFeature(value = FirmwareFeatureConfiguredValue.ModelValue(model = it))
        }

        viewBinding.defaultButton.setOnClickListener {
            reference.get()?.viewModel?.navigateNext()
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // Each emission builds a fresh list and replaces the adapter's whole content.
        viewModel.firmwareFeatureLiveData.observe(viewLifecycleOwner) { firmwareFeature ->
            val viewBinding = getViewBinding() ?: return@observe

            adapter.submitList(mutableListOf<MandatoryFirmwareFeatureAdapter.AdapterItem>().apply {
                // Every feature type gets its public name as the first row.
                add(MandatoryFirmwareFeatureAdapter.AdapterItem.Title.String(title = firmwareFeature.publicName))

                // Boolean features always give exactly two choices, true before false; index
                // features give one choice per option, and range features a slider.
                if (firmwareFeature is FirmwareFeatureModel.FirmwareFeatureBoolean) {
                    add(MandatoryFirmwareFeatureAdapter.AdapterItem.ItemSelection(model = firmwareFeature.trueValue))
                    add(MandatoryFirmwareFeatureAdapter.AdapterItem.ItemSelection(model = firmwareFeature.falseValue))
                } else if (firmwareFeature is FirmwareFeatureModel.FirmwareFeatureIntIndexModel) {
                    firmwareFeature.values.forEach {
                        add(MandatoryFirmwareFeatureAdapter.AdapterItem.ItemSelection(model = it))
                    }
                } else if (firmwareFeature is FirmwareFeatureModel.FirmwareFeatureIntRangeModel) {
                    // The slider starts at the value the installation holds, which is the
                    // feature's default while nothing is configured.
                    val configuredValue = viewModel.installation.value?.getConfiguredValue(firmwareFeature) as? FirmwareFeatureConfiguredValue.IntValue
                    // The as? cast also drops a configured value that is not an IntValue. Example:
                    // with nothing configured and intDefault 5 the slider starts at 5; with
                    // intDefault null it starts at 0.
                    add(MandatoryFirmwareFeatureAdapter.AdapterItem.Slider(
                        feature = firmwareFeature,
                        configuredValue = configuredValue ?: FirmwareFeatureConfiguredValue.IntValue(firmwareFeature.intDefault ?: 0)
                    ))
                }

                // Null gives null == false, which is false, so the row is skipped; a description
                // of only spaces is blank and is skipped too.
                if (firmwareFeature.optionDescription?.isBlank() == false) {
                    add(MandatoryFirmwareFeatureAdapter.AdapterItem.FeatureDetails(model = firmwareFeature))
                }
            })

            // Only range features need the Next button; moving their slider updates the value,
            // while the other types add selection rows, and picking one updates the value.
            viewBinding.defaultButton.isVisible = firmwareFeature is FirmwareFeatureModel.FirmwareFeatureIntRangeModel

            // The content first becomes visible here, on the first emission of the feature.
            viewBinding.contentLayout.isVisible = true
        }
    }
}
