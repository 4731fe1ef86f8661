/*
 * Shows the success screen after a digital-device flash and leaves navigation to subclasses.
 * Subclasses supply the flow, whether anything changed, and the two navigation targets. The root
 * and options layouts are revealed either at view creation, if the view model has already loaded,
 * or when a loading event reports loading finished. Live data from the view model toggles the
 * guides and direct-wire rows, and clicks on those rows come back as navigation events. The
 * vehicle details and Key2Go row are filled in only for digital-device installations.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedDigitalFlashingSuccessBinding
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.util.extension.getFullVehicleDescriptionWithFirmwareName
import com.ixsafen.directloaderrepository.enumerator.Key2GoStatus
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingSuccessViewModel
import com.ixsafen.voxxuishared.util.picasso.loadWithLocalCache
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedDigitalFlashingSuccessFragment<VM : FlashingSharedDigitalFlashingSuccessViewModel<*>> :
    FlashingSharedFlashingSuccessFragment<FragmentFlashingSharedDigitalFlashingSuccessBinding, VM, FlashingSharedDigitalFlashingSuccessViewModel.NavigationEvent>() {
    abstract val flow: FlashingFlow
    abstract val hasChanges: Boolean

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedDigitalFlashingSuccessBinding = FragmentFlashingSharedDigitalFlashingSuccessBinding.inflate(inflater, container, false)

    /**
     * The load flag is true for every flow except KEY_2_GO.
     */
    override fun loadViewModel() = viewModel.load(FlashingSharedDigitalFlashingSuccessViewModel.LoadParams(flow != FlashingFlow.KEY_2_GO))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        // If the view model already loaded, no new loading event may reveal these views, so they
        // are shown here; otherwise handleLoadingEvent shows them once loading ends.
        if (didLoadViewModel.get()) {
            binding.root.isVisible = true
            binding.digitalOptionsLayout.isVisible = true
        }
        if (hasChanges) {
            // This only runs when something changed, and only FLASHING and KEY_2_GO set a title;
            // any other flow leaves the title as laid out.
            when (flow) {
                FlashingFlow.FLASHING -> binding.statusTitleTextView.setText(R.string.success)
                FlashingFlow.KEY_2_GO -> binding.statusTitleTextView.setText(R.string.key_2_go_success)
            }
        } else {
            // With no changes the neutral image and title are used whatever the flow.
            binding.flashingStatusImageView.setImageResource(R.drawable.ic_flashing_neutral)
            binding.statusTitleTextView.setText(R.string.no_changes)
        }
        // Row clicks go through the view model, which answers with a navigation event handled in
        // handleNavigationEvent.
        binding.guidesItemView.setOnClickListener {
            viewModel.navigateToGuides()
        }
        binding.directWireItemView.setOnClickListener {
            viewModel.navigateToDirectWire()
        }
        binding.finishButton.setOnClickListener {
            popBackToRoot()
        }
    }

    /**
     * Returns true so each DirectWire or Guides event counts as handled; Guides carries the URL
     * passed on to the PDF viewer.
     */
    override fun handleNavigationEvent(event: FlashingSharedDigitalFlashingSuccessViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedDigitalFlashingSuccessViewModel.NavigationEvent.DirectWire -> navigateToDirectWire()
            is FlashingSharedDigitalFlashingSuccessViewModel.NavigationEvent.Guides -> navigateToPdfViewer(event.url)
        }
        return true
    }

    abstract fun navigateToDirectWire()
    abstract fun navigateToPdfViewer(url: String)

    /**
     * The base handling runs first, then this reveals the layouts when loading stops.
     */
    override fun handleLoadingEvent(event: DefaultLoadingEvent): Boolean {
        super.handleLoadingEvent(event)
        when (event) {
            is DefaultLoadingEvent.Loading -> {
                // Only a Loading(false) event, meaning loading finished, reveals the layouts;
                // Loading(true) changes nothing here.
                if (!event.value) {
                    viewBinding?.root?.isVisible = true
                    viewBinding?.digitalOptionsLayout?.isVisible = true
                }
            }
        }
        return true
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Each row and its separator are switched together, so a hidden row leaves no stray
        // separator; updates after the view binding is gone are dropped.
        viewModel.hasDirectWireLiveData.observe(viewLifecycleOwner, Observer { hasDirectWire ->
            val binding = viewBinding ?: return@Observer
            binding.directWireSeparator.isVisible = hasDirectWire
            binding.directWireItemView.isGone = !hasDirectWire
        })
        viewModel.hasGuidesLiveData.observe(viewLifecycleOwner, Observer { hasGuides ->
            val binding = viewBinding ?: return@Observer
            binding.guidesSeparator.isVisible = hasGuides
            binding.guidesItemView.isGone = !hasGuides
        })
    }

    /**
     * Installations that are not DigitalDeviceInstallationDataModel are ignored, so the info
     * container stays as it was; the context is needed for the tint colors.
     */
    override fun handleInstallation(installation: InstallationDataModel) {
        if (installation !is DigitalDeviceInstallationDataModel) return
        val context = context ?: return
        val binding = viewBinding ?: return
        binding.vehicleInfoLayout.vehicleImageContentLayout.isVisible = true
        binding.vehicleInfoLayout.vehicleNameTextView.text = installation.getFullVehicleDescriptionWithFirmwareName()
        // A null or blank URL skips loading, so the image view keeps the placeholder or whatever
        // it already shows.
        if (!installation.vehicleImageUrl.isNullOrBlank()) {
            Picasso.get().loadWithLocalCache(
                installation.vehicleImageUrl ?: "",
                binding.vehicleInfoLayout.vehicleImageView,
                R.drawable.ic_image_placeholder
            )
        }
        // A Key2Go status of COMPLETE gets the success icon in the success color; any other status
        // gets the minus icon in the secondary text color.
        if (installation.supportsKey2Go) {
            binding.key2GoItemView.isVisible = true
            binding.key2GoSeparator.isVisible = true
            if (installation.key2GoStatus == Key2GoStatus.COMPLETE) {
                binding.key2GoItemView.setRightImage(R.drawable.ic_success)
                binding.key2GoItemView.setRightImageTint(context.getColor(R.color.success))
            } else {
                binding.key2GoItemView.setRightImage(R.drawable.ic_minus)
                binding.key2GoItemView.setRightImageTint(context.getColor(R.color.secondary_text))
            }
        } else {
            binding.key2GoItemView.isGone = true
            binding.key2GoSeparator.isGone = true
        }
        // The info container is shown only after the vehicle and Key2Go fields are filled.
        binding.infoContainerLayout.isVisible = true
    }
}
