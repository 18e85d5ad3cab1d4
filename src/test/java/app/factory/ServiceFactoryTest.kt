/*
 * Exercises the registry's default ServiceFactory: a created system service is passed to the
 * callback, inviting members reports only ids not invited before, and an unknown service name
 * throws.
 */
package app.factory

import android.content.ClipboardManager
import android.content.Context
import component.ComponentProvider
import injection.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {
    private val factory = ComponentProvider.get(RuntimeEnvironment.getApplication(), ServiceFactory.defaultFactory) as ServiceFactory

    @Test
    fun defaultFactoryCreatesServicesInvitesAndLoads() {
        var created: Any? = null
        // The callback receives the same object that createService returns.
        val service = factory.createService(Context.CLIPBOARD_SERVICE) { _, it -> created = it }
        assertTrue(service is ClipboardManager)
        assertSame(service, created)

        var invited: Set<String>? = null
        factory.inviteMembers(setOf("u1", "u2")) { invited = it }
        factory.inviteMembers(setOf("u2", "u3")) { invited = it }
        // u2 was invited by the first call, so the second call reports only u3, while load returns
        // every id invited so far.
        assertEquals(setOf("u3"), invited)
        assertEquals(setOf("u1", "u2", "u3"), factory.dataLoader.load())
    }

    @Test(expected = Injection.Errors.ResolveException::class)
    fun unknownServiceIsNotResolved() {
        factory.createService("no_such_service") { _, _ -> }
    }
}
