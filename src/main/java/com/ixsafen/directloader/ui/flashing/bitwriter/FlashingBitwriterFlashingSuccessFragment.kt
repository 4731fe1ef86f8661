/*
 * Shows the success screen after a Bitwriter flash, reusing the shared digital success layout with
 * the digital options and vehicle image hidden. The shared base fragment supplies the installation
 * to handleInstallation, which fills in the platform name and then reveals the info container and
 * root. The finish button returns to the navigation root.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.databinding.FragmentFlashingSharedDigitalFlashingSuccessBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFlashingSuccessFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterFlashingSuccessViewModel

class FlashingBitwriterFlashingSuccessFragment : FlashingSharedFlashingSuccessFragment<
        FragmentFlashingSharedDigitalFlashingSuccessBinding,
        FlashingBitwriterFlashingSuccessViewModel,
        FlashingBitwriterFlashingSuccessViewModel.NavigationEvent>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedDigitalFlashingSuccessBinding {
        return FragmentFlashingSharedDigitalFlashingSuccessBinding.inflate(inflater, container, false).apply {
            // Hidden already at inflation, so they don't show before handleInstallation runs,
            // which hides them again when it fills in the data.
            digitalOptionsLayout.visibility = View.GONE
            vehicleInfoLayout.vehicleImageContentLayout.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            finishButton.setOnClickListener {
                // Finish leaves the whole flow by popping back to the root, not just one step.
                popBackToRoot()
            }
        }
    }

    override fun handleInstallation(installation: InstallationDataModel) {
        // Installations of other kinds are ignored, leaving the screen as it was inflated.
        if (installation !is BitwriterInstallationDataModel) return
        viewBinding?.run {
            // vehicleInfoLayout is treated as nullable here; when it is null, nothing is filled
            // and the info container and root stay as they were.
            vehicleInfoLayout?.also { vehicleInfoLayout ->
                digitalOptionsLayout.visibility = View.GONE
                vehicleInfoLayout.vehicleImageContentLayout.visibility = View.GONE

                vehicleInfoLayout.vehicleNameTextView.text = installation.platformName

                // The info container and root are made visible only after the platform name is
                // set.
                infoContainerLayout.visibility = View.VISIBLE
                root.visibility = View.VISIBLE
            }
        }
    }

    override fun inject(): Unit = getDaggerComponent().inject(this)

}
