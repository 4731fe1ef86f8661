/*
 * Shows the bitwriter flashing error screen by injecting its dependencies, inflating the shared
 * digital flashing error layout and filling it from the optional message argument. The base class
 * supplies viewBinding and popBackToRoot. This subclass provides only the injection, the binding
 * and the screen's content. The finish button leaves the flow by popping back to the root.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.databinding.FragmentFlashingSharedDigitalFlashingErrorBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFlashingErrorFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterFlashingErrorViewModel

/**
 * Represents the flashing error screen.
 */
class FlashingBitwriterFlashingErrorFragment : FlashingSharedFlashingErrorFragment<FragmentFlashingSharedDigitalFlashingErrorBinding,FlashingBitwriterFlashingErrorViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments through
     * FlashingBitwriterFlashingErrorFragmentArgs.fromBundle, so it must not be read before the
     * fragment has its arguments set.
     */
    private val args: FlashingBitwriterFlashingErrorFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedDigitalFlashingErrorBinding
        = FragmentFlashingSharedDigitalFlashingErrorBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early when the base class holds no binding at this point, which leaves every
        // view untouched.
        val binding = viewBinding ?: return

        // A null, empty or whitespace-only message hides the info container, and INVISIBLE still
        // keeps the container's space in the layout, unlike GONE.
        if (args.message.isNullOrBlank())
        {
            binding.infoContainerLayout.visibility = View.INVISIBLE
        }
        else
        {
            binding.infoContainerLayout.visibility = View.VISIBLE
            binding.messageTextViewTextView.text = args.message
            binding.messageTextViewTextView.invalidate()
        }

        binding.finishButton.setOnClickListener {
            popBackToRoot()
        }
    }
}
