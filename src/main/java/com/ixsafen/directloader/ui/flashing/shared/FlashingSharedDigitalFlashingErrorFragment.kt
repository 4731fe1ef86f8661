/*
 * Abstract error screen for digital flashing flows. Subclasses supply an optional message and the
 * flow. onViewCreated shows the message only when it has text, picks the title from the flow, and
 * sets the finish button to pop back to the root.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedDigitalFlashingErrorBinding
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingErrorViewModel

abstract class FlashingSharedDigitalFlashingErrorFragment<
        VM: FlashingSharedDigitalFlashingErrorViewModel<*>
        >: FlashingSharedFlashingErrorFragment<FragmentFlashingSharedDigitalFlashingErrorBinding, VM>() {

    /**
     * A null or blank message hides the info container.
     */
    abstract val message: String?
    abstract val flow: FlashingFlow

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedDigitalFlashingErrorBinding {
        return FragmentFlashingSharedDigitalFlashingErrorBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is not available, the view is left unset.
        val binding = viewBinding ?: return

        if (!message.isNullOrBlank()) {
            binding.infoContainerLayout.visibility = View.VISIBLE
            binding.messageTextViewTextView.text = message
            binding.messageTextViewTextView.invalidate()
        } else {
            // INVISIBLE rather than GONE keeps the container's space, so the rest of the layout
            // does not shift.
            binding.infoContainerLayout.visibility = View.INVISIBLE
        }

        // Each of the two FlashingFlow values shown sets its own title string.
        when (flow) {
            FlashingFlow.FLASHING -> {
                binding.statusTitleTextView.setText(R.string.error)
            }
            FlashingFlow.KEY_2_GO -> {
                binding.statusTitleTextView.setText(R.string.key_2_go_error)
            }
        }

        // Finishing leaves the flow and returns to the root screen, whichever flow was shown.
        binding.finishButton.setOnClickListener { popBackToRoot() }
    }
}
