/*
 * Activity that hosts the anonymous navigation graph and lets callers choose which destination it
 * opens on. createIntent stores a nonzero destination id in the intent extras. onCreate then
 * inflates the graph, replaces its start destination with that id when one is present, and sets
 * the graph on the NavHostFragment's controller.
 */
package com.ixsafen.directloader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ActivityAnonymousBinding
import com.ixsafen.voxxuishared.activity.BaseActivity

class AnonymousActivity : BaseActivity<ActivityAnonymousBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ActivityAnonymousBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if no fragment has this id or if that fragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_anonymous) as NavHostFragment
        val navController: NavController = navHostFragment.navController

        val graph = navController.navInflater.inflate(R.navigation.anonymous_navigation)
        // A missing extra, or an intent with no extras, gives 0, which keeps the graph's declared
        // start destination.
        val startDestinationId = intent.extras?.getInt(EXTRA_INITIAL_NAVIGATION_ID) ?: 0

        if (startDestinationId != 0) {
            graph.setStartDestination(startDestinationId)
        }

        navController.setGraph(graph, null)
    }

    companion object {

        private const val EXTRA_INITIAL_NAVIGATION_ID = "INITIAL_NAVIGATION_ID"

        fun createIntent(
            context: Context,
            @IdRes initialNavigationId: Int? = null
        ): Intent = Intent(context, AnonymousActivity::class.java).apply {
            // Null and 0 are both left out of the extras, so createIntent(context, 0) behaves the
            // same as createIntent(context).
            if (initialNavigationId != null && initialNavigationId != 0) {
                putExtra(EXTRA_INITIAL_NAVIGATION_ID, initialNavigationId)
            }
        }
    }
}
