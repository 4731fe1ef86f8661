/*
 * Hosts a nested navigation graph whose graph, host and optional start destination ids come from
 * the fragment's arguments, with 0 meaning unset. In onViewCreated a missing graph id shows an
 * error dialog whose OK button finishes and removes the task. Otherwise the child
 * NavHostFragment's controller inflates the graph, applies any start destination and installs it.
 */
package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseNavigationFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent
        >
    : BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    companion object {
        const val EXTRA_GRAPH_ID = "graphId"
        const val EXTRA_START_DESTINATION_ID = "startDestinationId"
        const val EXTRA_NAV_HOST_ID = "navHostId"
    }

    // Computed once on first access and then cached; 0 when arguments are null or lack the key.
    // Open so subclasses can supply the id another way.
    open val graphId: Int by lazy {
        arguments?.getInt(EXTRA_GRAPH_ID, 0) ?: 0
    }

    open val navHostId: Int by lazy {
        arguments?.getInt(EXTRA_NAV_HOST_ID, 0) ?: 0
    }

    open val startDestinationId: Int by lazy {
        arguments?.getInt(EXTRA_START_DESTINATION_ID, 0) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (graphId == 0) {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage("Something happened. The app must be reinitialized (graphId is not present)")
                .configure()
                .defaultOkButton { _, _ ->
                    requireActivity().finishAndRemoveTask()
                }
                .show()
                .attachToLifecycle(this)
            // Skips graph setup, so the child nav host is never looked up when there is no graph
            // to inflate.
            return
        }

        val navController = childNavController
        val graph = navController.navInflater.inflate(graphId)
        // 0 keeps the graph resource's own start destination; e.g. newInstance(graphId) stores 0,
        // so only a nonzero id replaces it before setGraph.
        if (startDestinationId != 0) {
            graph.setStartDestination(startDestinationId)
        }
        // The fragment's arguments, id extras included, become the start destination's arguments.
        navController.setGraph(graph, arguments)
    }

    // The cast throws when no fragment is registered under navHostId or it is not a
    // NavHostFragment, so the host must be in the child fragment manager before this is read.
    val childNavHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(navHostId) as NavHostFragment

    val childNavController: NavController
        get() = childNavHostFragment.navController

    override fun setupBackPressedInterceptor() {
    }
}
