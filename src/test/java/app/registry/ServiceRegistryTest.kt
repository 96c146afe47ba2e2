/*
 * Checks two rules of the app's registry under Robolectric. The first test checks that view models
 * are made once per owner and then reused: it uses two HomeActivity instances and a fragment added
 * to the first one. The second test checks, on the registry held by the running
 * IxveLioApplication, that registering a second factory under a name that is already defined is
 * refused unless the overwrite flag is true.
 */
package app.registry

import androidx.datastore.preferences.protobuf.l1_2
import androidx.fragment.app.Fragment
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.HomeViewModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.SharedViewModel

@RunWith(RobolectricTestRunner::class)
class ServiceRegistryTest {
    @Test
    fun viewModelsComeFromTheRegistryOncePerOwner() {
        // Two separately built activities are two owners, so the assertion below expects distinct
        // view model instances.
        val first = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertSame(first.viewModel, first.viewModel)
        // Asking again with the same activity as owner must give back the very instance the
        // activity already holds.
        assertSame(first.viewModel, l1_2.f<HomeViewModel>(first, null, HomeViewModel::class, null))
        assertNotSame(first.viewModel, second.viewModel)
        // A fragment shares its activity's view model.
        val fragment = Fragment()
        // The fragment is added to the first activity, so the SharedViewModel owned by that
        // activity must be the one resolved through the fragment.
        first.K().add(0, fragment, "shared")
        assertSame(l1_2.f<SharedViewModel>(first, null, SharedViewModel::class, null),
            e.e_2.b<SharedViewModel>(fragment, SharedViewModel::class))
    }

    @Test
    fun aSecondDefinitionIsRefusedUnlessItOverwrites() {
        val registry = IxveLioApplication.instance.registry
        val mapping = HomeViewModel::class.java.name
        val factory = ak.c_2<Any> { Any() }
        // The test expects HomeViewModel's name to be defined already, so registering without
        // overwrite must throw and leave the stored factory unchanged.
        val error = assertThrows(Exception::class.java) { registry.register(mapping, factory, false) }
        assertTrue(error.message!!.startsWith("Already existing definition"))
        assertNotSame(factory, registry.factories[mapping])
        // With overwrite true the map must hold exactly this factory object afterwards.
        registry.register(mapping, factory, true)
        assertSame(factory, registry.factories[mapping])
    }
}
