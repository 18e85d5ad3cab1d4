package app.notification.jobs

import android.content.Context
import android.content.Intent
import backend.BackendServer
import component.ComponentProvider
import guide.GuideStore
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Broadcast in the app when a timeline item exists. */
const val ACTION_TIMELINE_ITEM_CREATED = "jp.quatenex.line.androih.action.TIMELINE_ITEM_CREATED"

/**
 * Fetches the guide story from the server and keeps it. A refresh cancelled meanwhile keeps
 * nothing.
 */
internal suspend fun refreshGuideStory(context: Context, guideStore: GuideStore) {
    val story = ComponentProvider.get(context, BackendServer.KEY).events.fetchGuideStory()
    currentCoroutineContext().ensureActive()
    guideStore.save(story)
}

internal fun isTimelineItemExisting(context: Context): Boolean =
    ComponentProvider.get(context, BackendServer.KEY).events.timelineItems.isNotEmpty()

internal fun notifyTimelineItemCreated(context: Context) {
    context.sendBroadcast(Intent(ACTION_TIMELINE_ITEM_CREATED).setPackage(context.packageName))
}
