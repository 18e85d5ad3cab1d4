/*
 * Robolectric tests that drive the contact long-click actions of OALongClickBehaviorHomeV2 and
 * OALongClickBehavior against BackendServer's contact state. Each action call returns a job, which
 * the tests join. They then check the contact flags on the server, that neither view is left
 * loading, and which error toast, if any, was shown.
 */
package app.welrevik

import app.welrevik.continuation.OALongClickBehavior
import app.welrevik.continuation.OALongClickBehaviorHomeV2
import app.welrevik.continuation.OALongClickBehaviorHomeV2.ContactRow
import backend.BackendServer
import component.ComponentProvider
import contactdeletion.DeleteSource
import contactitem.ContactItem
import jp.quatenex.line.androih.util.ErrorMessages
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OALongClickBehaviorTest {
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val server by lazy { BackendServer.get().contacts }
    private val v2 by lazy { ComponentProvider.get(app, OALongClickBehaviorHomeV2.KEY) }

    /**
     * Builds a ContactItem passing the mid as both Contact arguments; OALongClickBehavior takes
     * items where the V2 behavior takes ids.
     */
    private fun item(mid: String) = ContactItem(ContactItem.Contact(mid, mid))

    private fun assertShown(type: ErrorMessages.Type?) {
        // Idles the main looper first so a posted toast is visible before ShadowToast is read.
        ShadowLooper.idleMainLooper()
        // A null type expects no toast at all, since ShadowToast reports null when none has been
        // shown.
        assertEquals(type?.let { app.getString(it.messageRes) }, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun actionsChangeServerAndHideLoading() = runBlocking {
        listOf("a", "b", "c", "d", "e", "f").forEach(server::addContact)
        val old = ComponentProvider.get(app, OALongClickBehavior.KEY)
        // All six jobs run inside runBlocking, and joinAll waits for each before the checks.
        listOf(v2.onBlockClick("a"), v2.onHideClick("b"), v2.onDeleteClick("c"), v2.onFavoriteClick(ContactRow("d"), true),
            old.onHideClick(item("e")), old.onFavoriteClick(item("f"), true)).joinAll()
        val contact = server::getContact
        assertTrue(contact("a")!!.blocked && contact("b")!!.hidden && contact("e")!!.hidden)
        // Contact a is checked as not favorite, to show that blocking does not set the favorite
        // flag.
        assertTrue(contact("d")!!.favorite && contact("f")!!.favorite && !contact("a")!!.favorite)
        assertEquals(DeleteSource.USER_ACTION, contact("c")!!.deletedBy)
        assertFalse(v2.view.isLoading || old.view.isLoading)
        assertShown(null)
    }

    @Test
    fun unknownUserBlockAndFavouriteMapDifferently() = runBlocking {
        // The same unknown id yields InvalidTargetUser for a block but RequestFailed for a
        // favorite change.
        v2.onBlockClick("nobody").join()
        assertShown(ErrorMessages.Type.InvalidTargetUser)
        v2.onFavoriteClick(ContactRow("nobody"), true).join()
        assertShown(ErrorMessages.Type.RequestFailed)
        assertFalse(v2.view.isLoading)
    }

    @Test
    fun unreachableServerShowsNetwork() = runBlocking {
        server.addContact("a")
        server.reachable = false
        val old = ComponentProvider.get(app, OALongClickBehavior.KEY)
        // Each pair holds the view to check and a lambda, so each action starts only inside the
        // loop, after the toast count is taken.
        for ((view, action) in listOf(v2.view to { v2.onBlockClick("a") }, v2.view to { v2.onHideClick("a") },
                v2.view to { v2.onDeleteClick("a") }, old.view to { old.onHideClick(item("a")) })) {
            val shown = ShadowToast.shownToastCount()
            action().join()
            assertShown(ErrorMessages.Type.Network)
            // The count must grow by exactly one, so each failure shows a single toast.
            assertTrue(ShadowToast.shownToastCount() == shown + 1 && !view.isLoading)
        }
        val contact = server.getContact("a")!!
        // With the server unreachable, none of the four actions changed the contact.
        assertFalse(contact.blocked || contact.hidden || contact.deletedBy != null)
    }
}
