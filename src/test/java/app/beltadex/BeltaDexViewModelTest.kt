package app.beltadex

import app.beltadex.model.BeltaDexHeader
import app.beltadex.model.BeltaDexSection
import app.beltadex.model.BeltaDexSection.Type.Friends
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
    private val vm by lazy { ComponentProvider.get(RuntimeEnvironment.getApplication(), BeltaDexViewModel.KEY) }

    private fun friend(name: String) = ContactItem(ContactItem.Contact(name.lowercase(), name))

    private fun section(query: String, selected: Int, vararg friends: ContactItem) = BeltaDexSection(
        Friends, if (friends.isEmpty()) emptyList() else listOf(BeltaDexHeader(Friends.titleRes, friends.size)) + friends, query, 1, selected)

    private fun <T> Flow<T>.await(expected: T) = runBlocking { withTimeout(5000) { first { it == expected } } }

    @Test
    fun queryDrivesSectionAndEmptyState() {
        val (alice, bob, carol) = listOf("Alice", "Bob", "Carol").map(::friend)
        vm.beltaDex.value = listOf(alice, bob, carol)
        vm.section.await(section("", Friends.ordinal, alice, bob, carol))
        vm.emptyState.await(false)
        vm.query.value = "C"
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
        vm.beltaDex.value = listOf(friend("Bob"))
        vm.size.await(1)
        vm.beltaDex.value = emptyList()
        assertEquals(0, runBlocking { vm.size.first() })
    }

    @Test
    fun whitespaceQuerySearches() {
        val mary = friend("Mary Ann")
        vm.beltaDex.value = listOf(mary, friend("Bob"))
        vm.query.value = " "
        vm.section.await(section(" ", 0, mary))
    }
}
