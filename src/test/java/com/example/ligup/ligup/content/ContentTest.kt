/*
 * Exercises the news, album, photo and video screens under Robolectric against the backend from
 * BackendTest, comparing what they show with the records the backend holds. home turns on only the
 * named module flags before building the home screen, so each test gets one content fragment,
 * looked up by type. Shared staticVariables values such as the news memory, championship, login
 * and photo permissions are cleared before each test and the Constants flags restored after it.
 * Other tests set those shared values themselves before building screens directly from intents.
 * next replays a recorded start into a live activity, so a flow can go from list to detail without
 * a real system.
 */
package com.example.ligup.ligup.content

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.backend.BackendServer
import com.example.ligup.ligup.BackendTest
import com.example.ligup.ligup.R
import com.example.ligup.ligup.data.entities.UserEntry
import com.example.ligup.ligup.data.entities.NewsEntry
import com.example.ligup.ligup.domain.entities.ActivityPermissionMemory
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.modules.albums.FragmentGeneralAlbums
import com.example.ligup.ligup.ui.modules.albums.photos.GeneralPhotosActivity
import com.example.ligup.ligup.ui.modules.albums.photos.detail.GeneralPhotosDetailActivity
import com.example.ligup.ligup.ui.modules.news.FragmentGeneralNews
import com.example.ligup.ligup.ui.modules.news.detail.GeneralNewsDetailActivity
import com.example.ligup.ligup.ui.modules.videos.FragmentGeneralVideos
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.util.Constants
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class ContentTest : BackendTest() {

    /**
     * Reflection over every primitive boolean Constants field ending in "Permissions", made
     * accessible so home can switch them.
     */
    private val flags = Constants::class.java.declaredFields.filter { it.name.endsWith("Permissions") && it.type == Boolean::class.javaPrimitiveType }
        .onEach { it.isAccessible = true }
    /**
     * Taken when the per-test instance is built, before any flag changes, so restoreFlags writes
     * back the starting values.
     */
    private val saved = flags.associateWith { it.getBoolean(Constants) }

    @Before
    fun clearState() {
        // News memory, championship, login and photo permissions all change what the screens load,
        // and they would otherwise carry over from an earlier test in the process.
        setNewsMemory(null); championshipMemory = null; userLogin = null; photosPermissions = null
        nextActivityViewName = ""
    }

    @After
    fun restoreFlags() = saved.forEach { (field, value) -> field.setBoolean(Constants, value) }

    /** The initial home screen with only the named module flags on. */
    private fun home(vararg modules: String): GeneralHomeActivity {
        // Every flag not named is set to false, so only the requested module's fragment is
        // present.
        flags.forEach { it.setBoolean(Constants, it.name in modules) }
        return Robolectric.buildActivity(GeneralHomeActivity::class.java, splashIntent()).setup().get()
    }

    /** The intent the splash starts the home with. */
    private fun splashIntent() = Intent(RuntimeEnvironment.getApplication(), GeneralHomeActivity::class.java)
        .putExtra("menuType", 2).putExtra("isUnauthorized", false)

    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    private fun RecyclerView.text(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    /**
     * Reads the expected title from the backend's own record rather than repeating it in the test.
     */
    private fun header(id: String) = backend.find("content_news", "id", id).get("header").asString
    /**
     * Does not wait: it expects the start to be recorded already, then consumes it, checks its
     * class and builds the target through setup.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun newsListPagesAndOpensDetailOrLink() {
        val homeActivity = home("newsPermissions")
        val list = homeActivity.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralNews>().first().binding.listView
        // Waits for the list's count after the first load before reading rows.
        waitFor { list.count() == 11 }
        assertEquals(header("1"), list.text(0, R.id.titleTextView))
        assertEquals("Published on 2024-05-27", list.text(0, R.id.dateTextView))

        // Scrolling to the last loaded position makes the list request page 2, which the log check
        // below confirms.
        list.scrollToPosition(10)
        waitFor { list.count() == 12 }
        assertTrue(backend.log.any { it.startsWith("GET /rest/news?page=2") })

        list.scrollToPosition(4)
        waitFor { list.findViewHolderForAdapterPosition(4) != null }
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // This item opens its link as the intent's data instead of the in-app detail.
        assertEquals("https://example.com/external-story", shadowOf(homeActivity).nextStartedActivity.dataString)

        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(homeActivity, GeneralNewsDetailActivity::class.java)
        assertEquals(header("1"), detail.binding.titleTextView.text.toString())
        assertEquals("Body of news 1 with details.", detail.binding.descriptionTextView.text.toString().trim())
        // News 1 has one attached document, so the documents block is shown with one child.
        assertEquals(1, detail.binding.documentsListLinearLayout.childCount)
        assertEquals(View.VISIBLE, detail.binding.documentsTitleLinearLayout.visibility)
    }

    @Test
    fun newsPushOpensThePushedNewsEvenAfterAnotherWasTapped() {
        // News 1 is already in memory as if tapped, while the push names news 3, and the detail
        // must show the pushed one.
        setNewsMemory(Gson().fromJson(backend.find("content_news", "id", "1"), NewsEntry::class.java).toEntityMemory())
        nextActivityViewName = "championships.news"
        idPushNotification = "3"
        val homeActivity = home("newsPermissions")
        val detail = next(homeActivity, GeneralNewsDetailActivity::class.java)
        waitFor { detail.binding.titleTextView.text.isNotEmpty() }
        assertEquals(header("3"), detail.binding.titleTextView.text.toString())
        // News 3 has no documents, so the documents block is hidden.
        assertEquals(View.GONE, detail.binding.documentsTitleLinearLayout.visibility)
    }

    @Test
    fun championshipNewsShowOnlyTheChampionshipsTaggedNews() {
        // Only the id is set. The home then loads the news tagged for championship 1 instead of
        // the general list.
        championshipMemory = Gson().fromJson("{\"id\":\"1\"}", ChampionshipMemory::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), GeneralHomeActivity::class.java)
            .putExtra("isInitial", false).putExtra("sportPermissions", true).putExtra("menuType", 2)
        val homeActivity = Robolectric.buildActivity(GeneralHomeActivity::class.java, intent).setup().get()
        val list = homeActivity.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralNews>().first().binding.listView
        waitFor { list.count() == 2 }
        assertEquals(header("2"), list.text(0, R.id.titleTextView))
        assertEquals(header("3"), list.text(1, R.id.titleTextView))
    }

    @Test
    fun homeAlbumsOpenPagedPhotosAndSwipeableDetail() {
        // Selects the home album source, which the photo request path below reflects.
        Constants.albumHome = "home"
        val homeActivity = home("galleryPermissions")
        val albums = homeActivity.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralAlbums>().first().binding
        waitFor { albums.listView.count() == 2 }
        assertEquals("Awards night", albums.listView.text(0, R.id.titleTextView))
        assertEquals("15", albums.listView.text(1, R.id.photosCountTextView))
        // Without a login, the add button stays hidden on the album list.
        assertEquals(View.GONE, albums.addButtonView.visibility)

        albums.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val photos = next(homeActivity, GeneralPhotosActivity::class.java)
        // The first page yields 13 rows, and scrolling to the last one loads up to the album's 15
        // photos.
        waitFor { photos.binding.listView.count() == 13 }
        photos.binding.listView.scrollToPosition(12)
        waitFor { photos.binding.listView.count() == 15 }
        assertTrue(backend.log.any { it.matches(Regex("GET /rest/home/3/albums/ActivityModule/photos/1\\?page=2.*")) })
        assertEquals(View.GONE, photos.binding.addButtonView.visibility)
        photos.binding.listView.scrollToPosition(13)
        waitFor { photos.binding.listView.findViewHolderForAdapterPosition(13) != null }
        photos.binding.listView.findViewHolderForAdapterPosition(13)!!.itemView.performClick()

        val detail = next(photos, GeneralPhotosDetailActivity::class.java)
        assertEquals(15, detail.binding.viewPager.adapter!!.count)
        // The pager opens on the tapped photo and can be swiped across all 15.
        assertEquals(13, detail.binding.viewPager.currentItem)
        detail.binding.shareButton.performClick()
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The receiving app reads the image through the app's file provider.
        val image = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", image.scheme)
        // Registers the provider for the URI's authority so the query below resolves under
        // Robolectric.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(detail.packageManager.resolveContentProvider(image.authority!!, PackageManager.GET_META_DATA)!!)
        detail.contentResolver.query(image, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use {
            // A positive size shows that the shared image was actually written to the file behind
            // the URI.
            assertTrue(it.moveToFirst() && it.getLong(0) > 0)
        }
        // Turning the device rebuilds the detail with its photo pages.
        assertEquals(15, Robolectric.buildActivity(GeneralPhotosDetailActivity::class.java, detail.intent).setup().recreate().get().binding.viewPager.adapter!!.count)
    }

    @Test
    fun signedInUserWithPhotosPermissionCreatesAnActivityAlbum() {
        // Gives activity 1 the photos permission, so the signed-in admin may create albums there.
        backend.find("activities", "id", "1").getAsJsonArray("permissions").add(Gson().toJsonTree(
            ActivityPermissionMemory("activities.photos", true, true, true)))
        userLogin = Gson().fromJson(backend.find("users", "username", "admin"), UserEntry::class.java).toEntityMemory()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity::class.java).putExtra("idActivity", "1")
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get()
        waitFor { detail.binding.viewPager.adapter != null }
        val pager = detail.binding.viewPager.adapter as FragmentPagerAdapter
        // Finds the albums tab by fragment type, so the test does not depend on tab order.
        val tab = (0 until pager.count).first { pager.getItem(it) is FragmentGeneralAlbums }
        detail.binding.viewPager.currentItem = tab
        val albums = pager.getItem(tab) as FragmentGeneralAlbums
        waitFor { albums.view != null && albums.binding.listView.count() == 1 }
        // The detail screen copies the activity's permission into the shared photosPermissions.
        assertEquals(true, photosPermissions?.create)
        assertEquals(View.VISIBLE, albums.binding.addButtonView.visibility)

        albums.binding.addButton.performClick()
        detail.binding.popupView.findViewById<EditText>(R.id.popupEditText).setText("Finals")
        // The stand-in's answer waits (its request log is held) while the loading result reaches the screen.
        synchronized(backend.log) {
            detail.binding.popupView.findViewById<View>(R.id.acceptButton).performClick()
            // Ten rounds of idling 20 ms apart give the main looper about 200 ms to run the
            // loading state while the lock is held.
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        waitFor { albums.binding.listView.count() == 2 }
        // No error dialog appeared, and the new album is listed first.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Finals", albums.binding.listView.text(0, R.id.titleTextView))
        // The album is stored against entity 1, the activity it was created from.
        assertEquals("1", backend.find("content_albums", "name", "Finals").get("entity_id").asString)
    }

    @Test
    fun cameraPhotoIsUploadedToS3AndStoredInTheAlbum() {
        userLogin = Gson().fromJson(backend.find("users", "username", "admin"), UserEntry::class.java).toEntityMemory()
        photosPermissions = ActivityPermissionMemory("activities.photos", true, true, false)
        albumMemory = AlbumMemory("3", "Class photos", null, "2", null, null)
        // These shared values name the album and its owner, and the photo screen builds its
        // requests from them.
        albumWorldName = "activities"; albumWorldId = "1"; albumEntityType = "Activity"; albumEntityId = "1"
        Constants.awss3credentia1 = "key"; Constants.awss3credentia2 = "secret"
        // Granting CAMERA up front lets the camera option start the capture directly, without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(GeneralPhotosActivity::class.java).setup()
        val photos = controller.get()
        waitFor { photos.binding.listView.count() == 2 }

        photos.binding.addButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The capture is started for a result, and the test answers it below.
        val camera = shadowOf(photos).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // A 40 by 30 bitmap is returned in the "data" extra, the thumbnail form of an
        // ACTION_IMAGE_CAPTURE result.
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", shot))

        // A longer wait, because the upload and the photo record are two requests.
        waitFor(20) { photos.binding.listView.count() == 3 }
        val upload = backend.list("content_s3_objects").single().asJsonObject
        // The uploaded key follows a path, timestamp and image-number pattern ending in .jpg.
        assertTrue(upload.get("key").asString.matches(Regex("norte/photos/\\d+_Image-\\d+\\.jpg")))
        assertTrue(upload.get("size").asInt > 0)
        val stored = backend.list("content_photos").last().asJsonObject
        // The stored photo refers to the uploaded object's key and to the signed-in user 1.
        assertEquals(upload.get("key").asString, stored.get("file").asString)
        assertEquals("1", stored.get("user_id").asString)
        // Marks the albums tab of the activity detail for a reload.
        assertEquals("albums", activityDetailRefreshData)
    }

    @Test
    fun videosStopWithTheScreenAndReloadOnReturn() {
        // Flags are set after buildActivity but before setup, because the home reads them when it
        // is created.
        val controller = Robolectric.buildActivity(GeneralHomeActivity::class.java, splashIntent())
        flags.forEach { it.setBoolean(Constants, it.name == "videosPermissions") }
        val homeActivity = controller.setup().get()
        val videos = homeActivity.supportFragmentManager.fragments.filterIsInstance<FragmentGeneralVideos>().first().binding.listView
        waitFor { videos.count() == 3 }
        val cell = videos.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Season highlights", cell.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("https://www.youtube.com/embed/vid1", shadowOf(cell.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        controller.pause().stop()
        // Stopping the screen empties the video list, and resuming loads it again.
        assertEquals(0, videos.count())
        controller.restart().start().resume()
        waitFor { videos.count() == 3 }
    }

    @Test
    fun videosReloadOnceTheBackendIsUp() {
        // Keeps the port so the restarted server answers at the same address the app uses.
        val port = backend.port()
        backend.stop()
        val videos = home("videosPermissions").supportFragmentManager.fragments.filterIsInstance<FragmentGeneralVideos>().first().binding
        // With the backend down, the load fails and the reload button appears.
        waitFor { videos.reloadButton.visibility == View.VISIBLE }
        backend = BackendServer.start(port)
        videos.reloadButton.performClick()
        // One tap after the server is back loads all three videos.
        waitFor { videos.listView.count() == 3 }
    }
}
