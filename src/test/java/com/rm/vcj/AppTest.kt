/*
 * Robolectric tests that start the app as the launcher would, then check the activity's hardware
 * interface, its share-intent builder and the build variant. The activity is built lazily from the
 * package's launch intent. Each share call is checked by reading the intent that the next started
 * activity carries in EXTRA_INTENT. Shared or saved files are read back through the content
 * resolver, so the provider must serve what the builder wrote.
 */
package com.rm.vcj

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.rm.vcj.utils.AppVariant
import com.rm.vcj.utils.ShareIntentBuilder.Companion.PDF
import com.vex_robotics.vexRobotLink.vexProductTypes
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Built on first use. The launch intent must resolve to MainActivity before setup() drives the
     * activity through its lifecycle.
     */
    private val activity by lazy {
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    /**
     * Each call takes the next recorded started activity, so each call must follow exactly one
     * share call.
     */
    private fun sent() = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    private fun read(uri: Uri) = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    @Test
    fun launcherStartsV5Interface() {
        assertEquals("V5", activity.hardwareInterface.deviceTypeName)
        assertArrayEquals(arrayOf(vexProductTypes.V5_Brain), activity.hardwareInterface.targetDeviceTypes)
    }

    @Test
    fun sharesDecodedText() {
        // The text has non-ASCII letters and is encoded as UTF-16LE, so the assertion passes only
        // if the builder decodes with that same charset.
        val data = Base64.encodeToString("Grüße".toByteArray(Charsets.UTF_16LE), Base64.DEFAULT)
        activity.shareIntentBuilder.share(data, title = "Notes")
        var intent = sent()
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        assertEquals("Grüße", intent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Notes", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Notes", intent.getStringExtra(Intent.EXTRA_TITLE))

        // Without a title, the subject extra is still set, but empty, and no title extra is added.
        activity.shareIntentBuilder.share(data)
        intent = sent()
        assertEquals("", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(intent.hasExtra(Intent.EXTRA_TITLE))
    }

    // FileProvider keeps the first test's root for the process, so its jobs share one test.
    @Test
    fun sharesPdfAndSavedFileThroughProvider() {
        // A malformed PDF payload throws and leaves no share.pdf in the external files directory.
        assertThrows(IllegalArgumentException::class.java) { activity.shareIntentBuilder.share("base64,A", PDF) }
        assertFalse(File(activity.getExternalFilesDir(null), "ext/share.pdf").exists())

        val pdf = "%PDF-1.4".toByteArray()
        // Uses a data-URL payload with a title; the title becomes the file name, hence plan.pdf in
        // the expected URI.
        activity.shareIntentBuilder.share("data:application/pdf;base64," + Base64.encodeToString(pdf, 0), PDF, "plan")
        val intent = sent()
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.vex.vexcode.blocks.v5.provider/ext/plan.pdf", uri.toString())
        assertEquals(uri, intent.data)
        assertEquals(PDF, intent.type)
        // Receivers need this grant to open the content URI.
        assertNotEquals(0, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertArrayEquals(pdf, read(uri))

        // saveToFile returns a URI whose bytes read back as the saved text.
        assertEquals("robot", String(read(activity.shareIntentBuilder.saveToFile("robot", "a.v5blocks"))))
    }

    @Test
    fun v5Variant() {
        // The v5 flavor fixes the name and extension, and the file regex accepts only that
        // extension.
        assertEquals("v5", AppVariant.getFlavor())
        assertEquals("V5", AppVariant.getName())
        assertEquals(".v5blocks", AppVariant.getFileExtension())
        assertTrue(Regex(AppVariant.getFileRegex()).matches("robot.v5blocks"))
        assertFalse(Regex(AppVariant.getFileRegex()).matches("robot.iqblocks"))
    }
}
