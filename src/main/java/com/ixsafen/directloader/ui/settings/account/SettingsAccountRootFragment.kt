/*
 * Shows the account settings root: it applies the default toolbar, fills the name and email rows
 * from the view model's user, and sends taps on the details and password rows to their screens
 * through the generated directions.
 */
package com.ixsafen.directloader.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.databinding.FragmentSettingsAccountRootBinding
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderviewmodel.SettingsAccountViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsAccountRootFragment :
    BaseViewModelFragment<FragmentSettingsAccountRootBinding, SettingsAccountViewModel, SettingsAccountViewModel.NavigationEvent, SettingsAccountViewModel.DataEvent, SettingsAccountViewModel.ErrorEvent, SettingsAccountViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun inject() = getDaggerComponent().inject(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSettingsAccountRootBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultDirectloaderToolbarConfiguration()

        // findNavController needs this fragment to sit in a navigation host, and both actions must
        // exist from the current destination, or navigate throws.
        viewBinding?.let { binding ->
            binding.detailsItemView.setOnClickListener {
                findNavController()
                    .navigate(SettingsAccountRootFragmentDirections.actionSettingsAccountRootFragmentToSettingsUpdateUserInfoFragment())
            }
            binding.updatePasswordItemView.setOnClickListener {
                findNavController()
                    .navigate(SettingsAccountRootFragmentDirections.actionSettingsAccountRootFragmentToSettingsUpdatePasswordFragment())
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and do not
     * pile up when the view is recreated.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        (activity as? MainActivity)?.userLiveData?.observe(viewLifecycleOwner) { _: UserModel ->
            if (viewBinding == null) return@observe
        }

        // Each user update rewrites both rows. The name joins first and last with a space and
        // turns null parts into empty text, so first name Ann with no last name shows "Ann " and a
        // user with neither shows a single space.
        viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            viewBinding?.let { binding ->
                binding.nameTextView.text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}"
                binding.emailTextView.text = user.email
            } ?: return@observe
        }
    }
}
