/*
 * Feeds server operations to the operation processor through the in-process talk server, then
 * checks the chat database, the pending-send registry, toasts and broadcasts. Each run() call
 * queues operations, lets the processor start and finish its job, then drains the main looper, so
 * the assertions only see completed work. Tests can also call process() directly to see the
 * Handled result for a single operation. State carries over between runs within a test: the second
 * test stores a send in one run and resolves its failure in a later run.
 */
package processor

import android.graphics.Bitmap
import android.media.ExifInterface
import app.talravex.handler.PendingSendRegistry
import backend.BackendServer
import component.ComponentProvider
import database.DatabaseManager
import database.DatabaseType
import java.io.File
import jp.quatenex.line.androih.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import processor.OperationHandler.Result.Handled
import talk.LocalMessage
import talk.Operation
import talk.OperationType
import talk.OperationType.*

@RunWith(RobolectricTestRunner::class)
class OperationProcessorTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val server get() = BackendServer.get().talk
    // Looked up on each access, so every use gets whatever instance the component provider holds
    // for the application.
    private val processor get() = ComponentProvider.get(context, OperationProcessor.KEY)

    // Positional p1 to p3 fill the operation's three string parameters; reqSeq defaults to 0 and
    // only matters where a later FAILED_SEND_MESSAGE must point back to a send.
    private fun op(type: OperationType, revision: Long, p1: String? = null, p2: String? = null, p3: String? = null, reqSeq: Int = 0) =
        Operation(type, revision, reqSeq, p1, p2, p3)

    // The reqSeq ties this send to a later FAILED_SEND_MESSAGE: in the first test send(4, 8, ...)
    // is failed by the operation with reqSeq = 8.
    private fun send(revision: Long, reqSeq: Int, message: LocalMessage) = op(SEND_CONTENT, revision, reqSeq = reqSeq).apply { this.message = message }

    private fun video(revision: Long, serverId: String, objectId: String) = send(revision, 0, LocalMessage("c2", "GROUP", serverId, "VIDEO", objectId, null))

    private fun run(vararg operations: Operation) {
        operations.forEach(server::addOperation)
        // start() gives a Job; joining it blocks the test thread until the processor's job
        // completes.
        runBlocking { processor.start().join() }
        // Runs what was posted to the main looper, such as the sticker-expired toast checked in
        // the first test, before the test asserts.
        ShadowLooper.idleMainLooper()
    }

    // Reads column 0 of every row as a string and keeps SQL nulls as null, which is why the
    // queries fold each row into one value with concatenation or coalesce.
    private fun rows(sql: String): List<String?> = DatabaseManager.getDatabase(DatabaseType.CHAT).rawQuery(sql, null).use { c ->
        List(c.count) { c.moveToPosition(it); c.getString(0) }
    }

    @Test
    fun serverOperationsShowInTheChatDatabase() {
        // Queued out of revision order, with 2 before 1, yet the message assertion expects Song A,
        // revision 1, to get the lower message id.
        run(
            op(NOTIFIED_UPDATE_CHATROOMBGM, 2, "c1", "Song B"),
            op(UPDATE_CHATROOMBGM, 1, "c1", "Song A"),
            op(SEND_MESSAGE, 3, "c1"),
            send(4, 8, LocalMessage("u3", "USER", "200", "STICKER", null, "STICKER_PACKAGE_ID=5&STICKER_PACKAGE_VERSION=2")),
            op(FAILED_SEND_MESSAGE, 5, "ANDROID", "1", reqSeq = 8),
            op(UPDATE_CHATROOMBGM, 6, "r9", "Song C"),
            op(SEND_CHAT_REMOVED, 7, "r9", "0"),
            op(UPDATE_PROFILE, 8, "DISPLAY_NAME", "Alice"),
            op(NOTIFIED_PAYMENT_EVENT, 9, "AUTHENTICATION", "session-1"),
        )
        // Chat r9 got a BGM update but was then removed, so only c1 and u3 remain; the
        // SEND_MESSAGE without an attached message adds no message row.
        assertEquals(listOf("c1 GROUP", "u3 USER"), rows("SELECT id || ' ' || type FROM chat ORDER BY id"))
        assertEquals(listOf("c1 Song A", "c1 Song B", "u3 FAILED"), rows("SELECT chat_id || ' ' || coalesce(text, send_status) FROM message ORDER BY id"))
        assertEquals(listOf("DISPLAY_NAME Alice"), rows("SELECT attribute || ' ' || value FROM profile"))
        assertEquals(listOf("session-1"), rows("SELECT session FROM payment_session"))
        // The send with reqSeq 8 leaves the pending registry once it is marked FAILED.
        assertNull(PendingSendRegistry.getInstance().find(8))
        assertEquals(context.getString(R.string.chathistory_eskdialog_sticker_expired), ShadowToast.getTextOfLatestToast())
        // The ownership notice runs off the handler's thread and sends its event for package 5.
        val notOwned = { shadowOf(context).broadcastIntents.filter { it.action == "jp.quatenex.line.androih.common.STICKER_NOT_OWNED" } }
        // Polls at most 500 times 10 ms, about 5 seconds, before asserting.
        repeat(500) { if (notOwned().isEmpty()) Thread.sleep(10) }
        assertEquals(listOf(5L), notOwned().map { it.getLongExtra("packageId", 0) })
    }

    @Test
    fun failedSendIsLeftToItsPlatformIgnoredWhenUnknownAndResolvedOnceTheStickerIsOwned() {
        // Package 5 is not owned yet when the failures below arrive.
        run(send(1, 7, LocalMessage("c2", "GROUP", "100", "STICKER", null, "STICKER_PACKAGE_ID=5")))
        runBlocking {
            // A failure reported for IOS is left alone as Handled(false); an ANDROID failure for
            // reqSeq 99, which no send used, is Handled(true) but changes nothing.
            assertEquals(Handled(false), processor.process(op(FAILED_SEND_MESSAGE, 2, "IOS", "1", reqSeq = 7)))
            assertEquals(Handled(true), processor.process(op(FAILED_SEND_MESSAGE, 3, "ANDROID", "1", reqSeq = 99)))
        }
        // Neither failure touched the stored message or its pending entry.
        assertEquals(listOf(null), rows("SELECT send_status FROM message"))
        assertNotNull(PendingSendRegistry.getInstance().find(7))
        server.purchaseStickerPackage(5)
        // With package 5 bought, the same failure marks the send RESOLVED instead of FAILED, and
        // no sticker-expired toast appears.
        run(op(FAILED_SEND_MESSAGE, 4, "ANDROID", "1", reqSeq = 7))
        assertEquals(listOf("RESOLVED"), rows("SELECT send_status FROM message"))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contentPreviewStoresTheRevisionAndTheNewThumbnailsSize() {
        // Two video messages in chat c2 with server ids 101 and 102; only o2 gets a media object
        // below, so the update for 101 has none to read.
        run(video(1, "101", "o1"), video(2, "102", "o2"))
        // A stale thumbnail in the chat's cache folder, which the update must delete; mkdirs comes
        // first because writeText fails without the folder.
        val cached = File(context.cacheDir, "chat_thumbnails/c2/2").apply { parentFile!!.mkdirs(); writeText("old") }
        val jpeg = File(context.cacheDir, "new.jpg")
        jpeg.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // EXIF orientation 6 means the image is shown turned a quarter turn, so its width and
        // height swap when displayed.
        ExifInterface(jpeg).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        server.media["o2"] = jpeg.readBytes()
        run(op(NOTIFIED_UPDATE_CONTENT_PREVIEW, 3, p3 = "101"), op(NOTIFIED_UPDATE_CONTENT_PREVIEW, 4, p3 = "102"))
        // Without a cached thumbnail only the revision is stored; orientation 6 stores 40x20 as 20 wide, 40 tall.
        assertEquals(
            listOf("VIDEO_THUMBNAIL_SERVER_OPERATION_REVISION=3 -", "VIDEO_THUMBNAIL_SERVER_OPERATION_REVISION=4 20x40"),
            rows("SELECT parameters || ' ' || coalesce(thumbnail_width || 'x' || thumbnail_height, '-') FROM message ORDER BY id"),
        )
        assertFalse(cached.exists())
        // One preview broadcast per NOTIFIED_UPDATE_CONTENT_PREVIEW operation, including the one
        // whose thumbnail size stays empty.
        assertEquals(2, shadowOf(context).broadcastIntents.count { it.action == "jp.quatenex.line.androih.common.NOTIFIED_UPDATE_CONTENT_PREVIEW" })
    }
}
