/*
 * Robolectric tests that fill BackendServer's event state, deliver events and check the side
 * effect each universal event job leaves: shared-preference files, a toast, a broadcast and the
 * main screen's live tab. The first test delivers every UniversalEventType and GcsEventType entry
 * and lets MainActivity start and run the jobs. The other tests build single jobs through their
 * FACTORY and call execute directly. The kept helper reads a whole preference file as a map, so
 * each assertion checks both the written keys and that nothing else was written.
 */
package app.notification.jobs

import android.view.View
import android.widget.TextView
import backend.BackendServer
import eventtype.GcsEventType
import eventtype.UniversalEventType
import jp.quatenex.line.androih.R
import jp.quatenex.line.androih.activity.main.MainActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UniversalEventJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.get().events

    private fun kept(file: String) = app.getSharedPreferences(file, 0).all

    /** Whether the main screen's timeline tab shows its live view, waiting for its refresh. */
    private fun liveShown(main: MainActivity): Boolean {
        val live = main.getString(R.string.main_tab_live_super)
        val views = ArrayList<View>()
        // Polls up to 500 times with a 10 ms sleep, about five seconds. Each round idles the main
        // looper so posted UI work can run before the next search.
        repeat(500) {
            views.clear()
            main.window.decorView.findViewsWithText(views, live, View.FIND_VIEWS_WITH_TEXT)
            // findViewsWithText matches by case-insensitive containment, so the exact text
            // comparison drops views whose text only contains the live string.
            if (views.any { it.visibility == View.VISIBLE && (it as TextView).text == live }) return true
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return false
    }

    /**
     * Blocks the test thread until the created job's suspend execute returns its Boolean.
     */
    private fun run(factory: UniversalEventJobFactory) = runBlocking { factory.create(app).execute() }

    @Test
    fun mainScreenRunsTheJobOfEachDeliveredEvent() {
        server.rewardItem = "reward-1"
        server.putGcs("theme", "dark")
        server.seasonalEffect = "Snow"
        server.follower = true
        server.liveAccounts.add("u1")
        server.guideStory = "guide-2"
        server.timelineItems.add("post-3")
        (UniversalEventType.entries + GcsEventType.entries).forEach(server::deliver)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the jobs' main-thread work finish before the assertions read their results.
        ShadowLooper.idleMainLooper()

        assertEquals(mapOf("item" to "reward-1"), kept("reward"))
        assertEquals(mapOf("theme" to "dark"), kept("gcs"))
        assertEquals("Snow", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("FOLLOWER" to setOf("u1")), kept("live_state"))
        assertTrue(liveShown(main))
        assertEquals(mapOf("story" to "guide-2"), kept("guide"))
        // single() also fails if more than one broadcast was sent, so the timeline job must notify
        // exactly once.
        assertEquals(ACTION_TIMELINE_ITEM_CREATED, shadowOf(app).broadcastIntents.single().action)
        // An empty pending list shows that the main screen consumed every delivered event.
        assertEquals(emptyList<Any>(), server.takePendingEvents())
    }

    @Test
    fun nonFollowerLiveStateChangesNothing() {
        server.liveAccounts.add("u1")
        assertFalse(run(IndividualVoomLiveStateJob.FACTORY))
        assertEquals(emptyMap<String, Any>(), kept("live_state"))
    }

    @Test
    fun failedGuideRefreshIsFalseButCancellationPropagates() {
        assertFalse(run(TimelineGuideStoryUpdatedJob.FACTORY))
        server.guideStory = "guide-2"
        var result: Boolean? = null
        // cancel() marks the launched coroutine cancelled before execute runs, so a null result
        // means execute threw instead of returning false. The cancellation ends only that child,
        // so join returns normally inside runBlocking.
        runBlocking { launch { cancel(); result = TimelineGuideStoryUpdatedJob.FACTORY.create(app).execute() }.join() }
        assertNull(result)
        assertEquals(emptyMap<String, Any>(), kept("guide"))
    }

    @Test
    fun noTimelineItemNotifiesNothing() {
        assertFalse(run(TimelineItemCreatedJob.FACTORY))
        assertEquals(emptyList<Any>(), shadowOf(app).broadcastIntents)
    }
}
