/*
 * Dialog fragment that shows the BLE pairing instructions layout with a close button that
 * dismisses it. When it is shown with showNow, the dialog exists right after the call, so its
 * window background is removed and the window is stretched to fill the screen.
 */
package com.ixsafen.directloader.popup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.PopupBlePairingInstructionsBinding

class BlePairingInstructionsPopup : DialogFragment(R.layout.popup_ble_pairing_instructions) {
    private lateinit var viewBinding: PopupBlePairingInstructionsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout passed to the constructor.
        viewBinding = PopupBlePairingInstructionsBinding.bind(view)

        viewBinding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)

        dialog?.window?.let { window ->
            // Remove the default dialog window background.
            window.setBackgroundDrawable(null)

            // Both MATCH_PARENT values are handed to setLayout, making the dialog fill the screen.
            WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setLayout(width, height)
            }
        }
    }
}
