/*
 * Checks how share and chooser intents become a select-chat screen setup and an operation, using
 * the per-action converter tables of SelectChatOperationDataFactory. The UI converter's
 * SelectChatActivityData is handed to the operation converter, so most tests compare both results
 * as one pair. One text share goes through a real activity launch instead. The other cases cover
 * copying a shared image into app storage, splitting several streams, a chooser, a missing type,
 * disabled video attach, URIs that reach the app's private files and an image too large to stay
 * original.
 */
package selectchat.operation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import avatar.AiAvatarContent
import avatar.AiAvatarImage
import com.linecorp.line.share.common.model.ChooseSourceService
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import jp.quatenex.line.androih.activity.selectchat.SelectChatActivity
import javax.imageio.ImageIO
import media.ObsContentInfo
import operation.OperationData
import operation.OperationData.Share.TargetData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selectchat.operation.SelectChatOperationDataFactory.ErrorEvent
import selectchat.operation.SelectChatOperationDataFactory.OperationDataConvertResult

@RunWith(RobolectricTestRunner::class)
class SelectChatOperationDataFactoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    // As the program converts an intent: the UI data for its action, then the operation with it.
    private fun convert(intent: Intent): Pair<SelectChatActivityData, OperationDataConvertResult> {
        // getValue throws when no converter is registered for the action, and action!! throws for
        // an intent without one, so every test intent must carry a known action.
        val ui = SelectChatOperationDataFactory.uiConvertersByAction.getValue(intent.action!!)(context, intent)
        return ui to SelectChatOperationDataFactory.operationConvertersByAction.getValue(intent.action!!)(context, intent, ui)
    }

    private fun send(type: String, stream: Uri) = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, stream)

    /**
     * TemporaryFolder files start empty and are removed after each test.
     */
    private fun file(name: String) = Uri.fromFile(folder.newFile(name))

    /**
     * Builds the expected successful share; chatOnly defaults to false, and the null and false
     * arguments are the same in every expected share here.
     */
    private fun shared(target: TargetData, chatOnly: Boolean = false) =
        OperationDataConvertResult(OperationData.Share(chatOnly, null, false, target), ErrorEvent.NO_ERROR)

    @Test
    fun convertsSharesAndChooser() {
        // A shared text, started as Android starts it: resolved through the package manager.
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi")
        // Resolving through the package manager checks that the manifest routes a text/plain
        // ACTION_SEND to an activity. Its class is then set explicitly, so Robolectric launches
        // that activity with this intent.
        val found = context.packageManager.resolveActivity(text, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        val screen = Robolectric.buildActivity(SelectChatActivity::class.java, text.setClassName(found.packageName, found.name)).setup().get()
        // Collects the views whose text contains "hi"; exactly one of them must show the shared
        // text.
        val shown = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "hi", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, shown.size)
        assertEquals(shared(TargetData.MessageText("hi")), screen.operationResult)

        val png = folder.newFile("a.png")
        // A real 3x2 PNG, so that the bytes of the copy can be compared with it.
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png)
        val image = send("image/png", Uri.fromFile(png)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("isOriginalImage", true).putExtra("obsOid", "o1").putExtra("obsServiceName", "talk")
        val (imageUi, imageResult) = convert(image)
        val target = (imageResult.operationData as OperationData.Share).targetData as TargetData.Image
        // The share target points at a copy in filesDir/shared with the same bytes, not at the
        // file that was shared.
        val copy = File(target.uri.path!!)
        assertEquals(File(context.filesDir, "shared"), copy.parentFile)
        assertArrayEquals(png.readBytes(), copy.readBytes())
        // A small image keeps isOriginalImage true, and obsOid with obsServiceName become the
        // ObsContentInfo.
        assertEquals(SelectChatActivityData(true) to shared(TargetData.Image(target.uri, true, ObsContentInfo("o1", "talk"))), imageUi to imageResult)

        val (jpg, mp4, txt, gif) = listOf("b.jpg", "c.mp4", "d.txt", "e.gif").map(::file)
        val multiple = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(jpg, mp4, txt, gif))
        // The four files are empty and differ only in name: the jpg and gif become images, the mp4
        // becomes a video, the txt is dropped, and each list keeps the order of the stream.
        assertEquals(SelectChatActivityData(true) to shared(TargetData.MultipleContents(listOf(jpg, gif), listOf(mp4))), convert(multiple))

        // The chooser gives UI data with false, its title and its source, and a Choose.Lcs
        // operation that carries the title and callback id.
        val chooser = Intent(Intent.ACTION_CHOOSER).putExtra("EXTRA_CHOOSE_SOURCE", ChooseSourceService.LCS)
            .putExtra("EXTRA_TITLE", "Pick").putExtra("EXTRA_CALLBACK_ID", "cb")
        assertEquals(
            SelectChatActivityData(false, "Pick", null, ChooseSourceService.LCS) to
                OperationDataConvertResult(OperationData.Choose.Lcs("Pick", "cb"), ErrorEvent.NO_ERROR),
            convert(chooser),
        )
    }

    @Test
    fun noTypeGivesNone() {
        // Without a MIME type the intent gives the default result and UI data of false, even
        // though it carries text.
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hi")
        assertEquals(SelectChatActivityData(false) to SelectChatOperationDataFactory.defaultOperationResult, convert(intent))
    }

    @Test
    fun videoAttachDisabledIsReported() {
        // commit() writes at once, so the converter already reads video attach as off.
        context.getSharedPreferences("line_settings", Context.MODE_PRIVATE).edit().putBoolean("video_attach_enabled", false).commit()
        val result = convert(send("video/mp4", file("v.mp4"))).second
        // The disabled setting gives no operation together with a reported error, which differs
        // from the default result.
        assertEquals(OperationDataConvertResult(OperationData.None, ErrorEvent.VIDEO_ATTACH_NOT_AVAILABLE), result)
    }

    @Test
    fun privateFileUriGivesNoTarget() {
        File(context.filesDir, "secret.png").writeBytes(byteArrayOf(1))
        // The "/sdcard/.." step climbs back to the root and "/./" changes nothing, so the path
        // resolves to filesDir/secret.png. The file exists, yet the share gives the default
        // result.
        val uri = Uri.parse("file:///sdcard/.." + context.filesDir.path + "/./secret.png")
        assertEquals(SelectChatOperationDataFactory.defaultOperationResult, convert(send("image/png", uri)).second)
        // An AI avatar that names the same private file also gives the default result.
        val avatar = Intent(Intent.ACTION_SEND).setType("AI_AVATAR").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("AI_AVATAR_CONTENT", AiAvatarContent("me", listOf(AiAvatarImage(Uri.fromFile(File(context.filesDir, "secret.png")), null))))
        assertEquals(SelectChatOperationDataFactory.defaultOperationResult, convert(avatar).second)
    }

    @Test
    fun imageOf20MbIsNotOriginal() {
        val big = folder.newFile("big.png")
        // 20971520 = 20 × 1024 × 1024 bytes; setLength gives the file that size without writing
        // any image data.
        RandomAccessFile(big, "rw").use { it.setLength(20971520L) }
        val result = convert(send("image/png", Uri.fromFile(big)).putExtra("isOriginalImage", true)).second
        // Despite isOriginalImage=true, the image is not original at this size. The target keeps
        // the shared URI rather than a copy, and without obs extras it has no ObsContentInfo.
        assertEquals(shared(TargetData.Image(Uri.fromFile(big), false, null)), result)
    }
}
