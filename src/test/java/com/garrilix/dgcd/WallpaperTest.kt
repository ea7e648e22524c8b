/*
 * Tests the wallpaper viewer opened from the walk tab. openViewer grants storage permissions,
 * starts the backend and opens the tab. It clicks the wallpaper row and takes the paging
 * RecyclerView out of the single WallpaperDetailFragment. page() forces a 720×1280 measure and
 * layout on every call, so a view holder exists for the requested position without a real screen.
 * tap scrolls to a page, clicks a view inside it and then calls idle(). Downloads are checked
 * through toasts, the page's label, a KvStorage key and the public pictures folder.
 */
package com.garrilix.dgcd

import android.Manifest
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.fragment.WallpaperDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {

    private lateinit var server: BackendServer
    private lateinit var viewer: AppCompatActivity
    private lateinit var pager: RecyclerView

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /** The viewer, opened from the wallpaper row of the walk tab, with the backend's list. */
    private fun openViewer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server = startBackend()
        val main = openTab("福利")
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitNetwork { list.childCount > 3 }
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_title) != null }[1].performClick()
        viewer = nextActivity(main)
        assertTrue(viewer.supportFragmentManager.fragments.single() is WallpaperDetailFragment)
        pager = (viewer.supportFragmentManager.fragments.single() as WallpaperDetailFragment).mDatabind.flContent.getChildAt(0) as RecyclerView
        awaitNetwork { page(0) != null }
    }

    private fun page(position: Int): View? {
        // Exact 720×1280 specs give each full-page item a height of 1280, which the first test
        // checks.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 720, 1280)
        // Returns null while no holder is bound at that position, which is what openViewer waits
        // on.
        return pager.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun tap(position: Int, id: Int) {
        pager.scrollToPosition(position)
        page(position)!!.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun thePagerShowsTheListOnePictureAPage() {
        openViewer()
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1280, page(0)!!.height)
        pager.scrollToPosition(2)
        assertEquals(1280, page(2)!!.height)
    }

    @Test
    fun aDownloadSavesMarksAndSaysSoOnceAndAFailureMayBeRetried() {
        openViewer()
        tap(0, R.id.llDownload)
        assertTrue(ShadowToast.showedToast("开始下载"))
        awaitNetwork { lastToast() == "下载成功，请到相册内查看" }
        assertEquals("已下载", page(0)!!.text(R.id.tvDownload))
        // After the first picture is downloaded the key holds "1", the same id the report test
        // sees for page 0.
        assertEquals("1", KvStorage.getString("KEY_WALLPAPER_DOWNLOADED", ""))
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.size)
        tap(0, R.id.llDownload)
        // A second tap on a picture already downloaded must answer at once with this toast.
        assertEquals("该图片已下载，请到相册内查看", lastToast())

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Replacing the pictures folder with a plain file makes saving fail. Deleting that file
        // lets the retry on page 1 start again from "开始下载", so a failure leaves the page unmarked.
        pictures.deleteRecursively()
        pictures.writeText("not a folder")
        tap(1, R.id.llDownload)
        awaitNetwork { lastToast() == "下载失败" }
        pictures.delete()
        ShadowToast.reset()
        tap(1, R.id.llDownload)
        assertTrue(ShadowToast.showedToast("开始下载"))
        awaitNetwork { lastToast() == "下载成功，请到相册内查看" }
    }

    @Test
    fun tappingThePictureTogglesFullScreenOnEveryPage() {
        openViewer()
        val bar = (viewer.supportFragmentManager.fragments.single() as WallpaperDetailFragment).mDatabind.titleBar.parent as ViewGroup
        tap(0, R.id.ivWallpaperDetail)
        // Full screen is shared by all pages. Hiding the bar from page 0 also hides the download
        // button on page 2 once it is bound, and a tap on page 2 brings both back.
        assertEquals(View.GONE, bar.visibility)
        pager.scrollToPosition(2)
        assertEquals(View.GONE, page(2)!!.findViewById<View>(R.id.llDownload).visibility)
        tap(2, R.id.ivWallpaperDetail)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(View.VISIBLE, page(2)!!.findViewById<View>(R.id.ivReport).visibility)
    }

    @Test
    fun reportOpensTheReportPage() {
        openViewer()
        tap(0, R.id.ivReport)
        val report = shadowOf(viewer).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, report.component!!.className)
        // Only the suffix of the report URL is checked, and the picture id travels in its own
        // extra.
        assertTrue(report.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("/h5/report.html"))
        assertEquals("1", report.getStringExtra("id"))
    }
}
