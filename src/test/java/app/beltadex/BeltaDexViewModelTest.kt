/*
 * Checks the view model's friend section against the contacts server by waiting on its flows for
 * expected values: listing, query filtering, empty state and size.
 */
package app.beltadex

import app.beltadex.model.BeltaDexHeader
import app.beltadex.model.BeltaDexSection
import app.beltadex.model.BeltaDexSection.Type.Friends
import backend.BackendServer
import component.ComponentProvider
import contactitem.ContactItem
import jp.quatenex.line.androih.activity.beltadex.BeltaDexViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeltaDexViewModelTest {
    private val server by lazy { BackendServer.get().contacts }
    private val vm by lazy { ComponentProvider.get(RuntimeEnvironment.getApplication(), BeltaDexViewModel.KEY) }

    /**
     * The mid is the lowercase name, so "Dan" becomes the "dan" that block uses below.
     */
    private fun friend(name: String) = ContactItem(ContactItem.Contact(name.lowercase(), name))
        .also { server.addContact(it.contact.mid, name) }

    /**
     * An expected section holds a header with the friend count followed by the friends, or no
     * items at all when none match.
     */
    private fun section(query: String, selected: Int, vararg friends: ContactItem) = BeltaDexSection(
        Friends, if (friends.isEmpty()) emptyList() else listOf(BeltaDexHeader(Friends.titleRes, friends.size)) + friends, query, 1, selected)

    /**
     * Waits up to five seconds for an emission equal to expected; if none comes, withTimeout
     * throws and the test fails.
     */
    private fun <T> Flow<T>.await(expected: T) = runBlocking { withTimeout(5000) { first { it == expected } } }

    @Test
    fun queryDrivesSectionAndEmptyState() {
        val (carol, alice, bob) = listOf("Carol", "Alice", "Bob").map(::friend)
        listOf("Dan", "Eve").map(::friend)
        server.block("dan")
        server.hide("eve")
        // Blocked Dan and hidden Eve are left out, and the other three come ordered by name.
        vm.section.await(section("", Friends.ordinal, alice, bob, carol))
        vm.emptyState.await(false)
        vm.size.await(3)
        vm.query.value = "C"
        // "C" keeps Alice and Carol, which both contain a c in either case, and drops Bob; the
        // expected selected index becomes 0.
        vm.section.await(section("C", 0, alice, carol))
        vm.query.value = "zz"
        vm.section.await(section("zz", 0))
        vm.emptyState.await(true)
        vm.searchEmpty.await(true)
        vm.query.value = ""
        vm.emptyState.await(false)
    }

    @Test
    fun sizeOfEmptyListIsZero() {
        assertEquals(0, runBlocking { vm.size.first() })
    }

    @Test
    fun whitespaceQuerySearches() {
        val mary = friend("Mary Ann")
        friend("Bob")
        vm.query.value = " "
        // A lone space is not trimmed away: it matches "Mary Ann" but not "Bob".
        vm.section.await(section(" ", 0, mary))
    }
}
