package com.ixsafen.directloader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every layout inflates through its binding class, and every navigation graph parses with destinations that exist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsAndNavigationTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_DirectLoader) }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(activity)
        // Every field of R.layout is the name of a layout resource.
        val layouts = R.layout::class.java.fields.map { it.name }
        // For example, "item_nvfs_entry" becomes ItemNvfsEntryBinding. Layouts with no generated
        // binding class are dropped.
        val bound = layouts.mapNotNull { name ->
            val className = "com.ixsafen.directloader.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            runCatching { Class.forName(className) }.getOrNull()
        }
        // Guards against the name mapping silently matching nothing, which would leave no layout
        // tested.
        assertTrue(bound.size > 100)
        bound.forEach { binding ->
            val parent = FrameLayout(activity)
            val inflated = runCatching {
                // The generated inflate is static and takes a primitive boolean, hence the null
                // receiver and javaPrimitiveType.
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            }.recoverCatching {
                // a layout whose root is <merge> inflates straight into its parent
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }.getOrElse { throw AssertionError("${binding.simpleName} does not inflate", it) }
            assertNotNull(binding.getMethod("getRoot").invoke(inflated))
        }
    }

    @Test
    fun everyNavigationGraphParsesWithItsFragments() {
        val controller = NavHostController(activity).apply {
            // The inflater needs a "fragment" navigator to parse <fragment> destinations.
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graphs = R.navigation::class.java.fields.map { controller.navInflater.inflate(it.getInt(null)) }
        // The number of navigation resources. Adding or removing a graph changes it.
        assertEquals(18, graphs.size)
        val ids = graphs.flatMap { allDestinations(it) }.map { it.id }.toSet()
        // A fragment destination naming a class that does not exist makes Class.forName throw.
        graphs.flatMap { allDestinations(it) }.forEach { destination ->
            if (destination is FragmentNavigator.Destination) Class.forName(destination.className)
            // Every graph's start destination must be a destination of some graph.
            if (destination is NavGraph) assertTrue(destination.displayName, destination.startDestinationId in ids)
        }
    }

    /**
     * Depth-first: nested graphs come after their children, and the graph itself comes last.
     */
    private fun allDestinations(graph: NavGraph): List<NavDestination> =
        graph.flatMap { if (it is NavGraph) allDestinations(it) + it else listOf(it) } + graph
}
