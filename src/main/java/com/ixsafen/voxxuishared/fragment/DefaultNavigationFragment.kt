/*
 * Concrete navigation host with an empty view model, created through newInstance, which packs the
 * graph, start destination and host ids into its arguments. It always hosts the graph in the
 * layout's root_nav_host, and its view comes from the shared navigation root binding.
 */
package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

class DefaultNavigationFragment : BaseNavigationFragment<
        FragmentSharedNavigationRootBinding,
        EmptyViewModel,
        EmptyViewModel.NavigationEvent,
        EmptyViewModel.DataEvent,
        EmptyViewModel.ErrorEvent,
        EmptyViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    companion object {
        /**
         * Ids left at their default of 0 are still written, and the base class reads 0 as unset.
         */
        fun buildBundle(
            graphId: Int,
            startDestinationId: Int = 0,
            navHostId: Int = 0
        ): Bundle {
            return Bundle().apply {
                putInt(EXTRA_GRAPH_ID, graphId)
                putInt(EXTRA_START_DESTINATION_ID, startDestinationId)
                putInt(EXTRA_NAV_HOST_ID, navHostId)
            }
        }

        fun newInstance(
            graphId: Int,
            startDestinationId: Int = 0,
            navHostId: Int = 0
        ): DefaultNavigationFragment {
            return DefaultNavigationFragment().apply {
                arguments = buildBundle(graphId, startDestinationId, navHostId)
            }
        }
    }

    override val graphId: Int by lazy {
        arguments?.getInt(EXTRA_GRAPH_ID, 0) ?: 0
    }

    // Fixed to the layout's host id, so the EXTRA_NAV_HOST_ID value written by buildBundle is not
    // read here.
    override val navHostId: Int by lazy {
        R.id.root_nav_host
    }

    override fun inject() {
        viewModel = EmptyViewModel()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedNavigationRootBinding {
        // attachToParent is false: container only supplies layout params, and the fragment
        // framework adds the view itself.
        return FragmentSharedNavigationRootBinding.inflate(inflater, container, false)
    }
}
