/*
 * Exercises the mine tab and its settings, about and account-deletion pages against a local
 * BackendServer. Before each test the HTTP client is pointed at the server's port, user 10001 is
 * stored, MainActivity is built and its last tab is tapped. The test then waits until that tab's
 * rows show. Helpers in this class idle the main looper, read and click rows by title, and start
 * the next activity from the intent the shadow recorded. Popups are found as the first child of
 * the latest dialog's content view.
 */
package com.garrilix.dgcd

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.setting.ui.fragment.ToolSettingFragment
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.zzxy.httplibrary.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig
import unnamed.KvStorage
import unnamed.QdRequest
import unnamed.UserSession
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * start() returns the port that goes into the base URL.
     */
    private val server = BackendServer(BackendServer.SEED, 0)
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun openMinePage() {
        // The base URL and user id are set before the activity is built, so its first requests
        // already reach this server as user 10001.
        HttpManager.getInstance().setBaseUrl("http://127.0.0.1:${server.start()}/")
        KvStorage.putString("KEY_USER_ID", "10001")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps the last child of the tab bar, then waits until that page's list has rows.
        main.findViewById<ViewGroup>(R.id.tab_bar).let { it.getChildAt(it.childCount - 1) }.performClick()
        awaitNetwork { rows(main).isNotEmpty() }
    }

    @After
    fun stopServer() = server.stop()

    /** Idles the main thread until [done], while the backend answers on its own threads. */
    private fun awaitNetwork(done: () -> Boolean) {
        // Each round runs what the backend's threads posted to the main looper, then sleeps; 300
        // rounds of at least 10 ms each give up after three seconds or more.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the backend")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun rowList(activity: AppCompatActivity, id: Int = R.id.rclData) = activity.findViewById<RecyclerView>(id)

    /**
     * Reads only the children the RecyclerView has attached, and each one must contain tvUserTitle
     * or reading its text throws.
     */
    private fun rows(activity: AppCompatActivity, id: Int = R.id.rclData) = rowList(activity, id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserTitle).text.toString() }
    }

    private fun clickRow(activity: AppCompatActivity, text: String, id: Int = R.id.rclData) {
        val list = rowList(activity, id)
        // A missing title gives index -1, getChildAt returns null and the click throws.
        list.getChildAt(rows(activity, id).indexOf(text)).performClick()
        idle()
    }

    private fun next(from: AppCompatActivity): AppCompatActivity {
        val intent = shadowOf(from).nextStartedActivity
        // Builds and sets up whichever activity the last start asked for, passing its intent so
        // the extras arrive; throws if nothing was started.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }

    private fun popup() = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let {
        (it as ViewGroup).getChildAt(0) as BasePopupView
    }

    private fun View.clickText(text: String) {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches views whose text only contains the string, so single
        // keeps just the TextView with exactly this text and throws unless there is one.
        found.single { it is TextView && it.text == text }.performClick()
        idle()
    }

    @Test
    fun minePageShowsTheGuestTheDaysAndTheConfigRows() {
        assertEquals("游客ID：" + UserSession.getInstance().guestId, main.findViewById<TextView>(R.id.userId).text.toString())
        assertEquals("充电补给站已为你守护电池：1天", main.findViewById<TextView>(R.id.daysCount).text.toString())
        assertEquals(listOf("用户协议", "隐私政策", "设置", "关于我们"), rows(main))
    }

    @Test
    fun settingsRowsClearTheCacheRevokeAndOpenPages() {
        clickRow(main, "设置")
        val settings = next(main)
        assertTrue(settings.supportFragmentManager.fragments.single() is ToolSettingFragment)
        // 2 * 1024 * 1024 bytes is shown as 2.00MB; notifyDataSetChanged makes the row measure the
        // cache again.
        File(app.cacheDir, "big.bin").writeBytes(ByteArray(2 * 1024 * 1024))
        rowList(settings, R.id.recyclerView).adapter!!.notifyDataSetChanged()
        idle()
        // The cache row is kept as a view so the same row can be read again after clearing.
        val cacheRow = rowList(settings, R.id.recyclerView).getChildAt(0)
        assertEquals("2.00MB", cacheRow.findViewById<TextView>(R.id.tv_more).text.toString())
        clickRow(settings, "清除缓存", R.id.recyclerView)
        assertEquals("0.00MB", cacheRow.findViewById<TextView>(R.id.tv_more).text.toString())
        assertFalse(File(app.cacheDir, "big.bin").exists())

        clickRow(settings, "第三方SDK列表", R.id.recyclerView)
        val web = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("第三方SDK列表", web.getStringExtra(WebViewActivity.KEY_TITLE))
        assertTrue(web.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("/h5/sdk.html"))

        // First revoke is turned down, so the user id stays; the second is confirmed and clears it
        // and finishes both activities.
        clickRow(settings, "撤回隐私协议授权", R.id.recyclerView)
        val keep = popup()
        assertTrue(keep.findViewById<TextView>(R.id.tv_sub_title).text.contains(app.getString(R.string.app_name)))
        keep.clickText("再想想")
        assertFalse(keep.isShow)
        assertEquals("10001", KvStorage.getString("KEY_USER_ID", ""))

        clickRow(settings, "撤回隐私协议授权", R.id.recyclerView)
        val revoke = popup()
        revoke.clickText("撤回授权")
        assertFalse(revoke.isShow)
        assertEquals("", KvStorage.getString("KEY_USER_ID", ""))
        assertTrue(settings.isFinishing && main.isFinishing)
    }

    @Test
    fun aboutPageShowsVersionFilingAndRows() {
        clickRow(main, "关于我们")
        val controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val about = controller.get()
        assertTrue(about.supportFragmentManager.fragments.single() is AboutUsFragment)
        assertEquals("当前版本：v1.0.0", about.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("APP备案号：粤ICP备00000000号-1A", about.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(listOf("用户协议", "隐私政策"), rows(about))

        // Recreating must restore the one AboutUsFragment and not add a second, which single()
        // would reject.
        val again = controller.recreate().get()
        assertTrue(again.supportFragmentManager.fragments.single() is AboutUsFragment)
        assertEquals("当前版本：v1.0.0", again.findViewById<TextView>(R.id.title).text.toString())
        again.findViewById<View>(android.R.id.content).clickText("‹")
        assertTrue(again.isFinishing)
    }

    @Test
    fun accountDeletionDeletesTheUserThenCleansUpAndStartsAfresh() {
        clickRow(main, "设置")
        val settings = next(main)
        clickRow(settings, "注销账号", R.id.recyclerView)
        val logOut = next(settings)
        val page = logOut.supportFragmentManager.fragments.single() as ToolLogOutFragment
        assertTrue(shadowOf(page.mDatabind.webView).lastLoadedUrl.endsWith("/h5/account-deletion.html"))

        val root = logOut.findViewById<View>(android.R.id.content)
        // The agreement toggle is the first child of the parent of the agreement text.
        val agreement = (root.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "我已阅读并同意注销协议", View.FIND_VIEWS_WITH_TEXT) } }
            .single().parent as ViewGroup).getChildAt(0)
        val confirm = ArrayList<View>().also { root.findViewsWithText(it, "申请注销", View.FIND_VIEWS_WITH_TEXT) }.single()
        // Confirm stays disabled until the agreement is selected; three taps leave it selected.
        assertFalse(confirm.isEnabled)
        agreement.performClick(); idle()
        assertTrue(agreement.isSelected && confirm.isEnabled)
        agreement.performClick(); idle()
        assertFalse(agreement.isSelected)
        agreement.performClick(); idle()

        val guestBefore = UserSession.getInstance().guestId
        confirm.performClick(); idle()
        popup().clickText("确认注销")
        awaitNetwork { popup().findViewById<View?>(R.id.tvSuccessContent) != null }
        val gone = mutableListOf<Any?>()
        // After deletion, a fresh profile request must fail with status 401, so the user is gone
        // on the backend side too.
        QdRequest().loadProfile(object : QdRequest.RequestCallback<Any?> {
            override fun onSuccess(result: Any?, status: Int, msg: String?) {}
            override fun onFailed(fromServer: Boolean, status: Int, msg: String?) { gone += status }
        })
        awaitNetwork { gone.isNotEmpty() }
        assertEquals(listOf<Any?>(401), gone)

        // Confirming the success dialog resets local state: guide flag on, user data and id
        // cleared, a new guest id. It then finishes every activity and starts MainActivity again.
        popup().clickText("确定")
        assertTrue(KvStorage.getBoolean("KEY_SHOW_GUIDE", false))
        assertNull(AppConfig.userStore.userData)
        assertEquals("", KvStorage.getString("KEY_USER_ID", "none"))
        assertTrue(UserSession.getInstance().guestId != guestBefore)
        assertTrue(logOut.isFinishing && settings.isFinishing && main.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A fresh MainActivity loads the mine tab again and shows the day count as 1.
        val fresh = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fresh.findViewById<ViewGroup>(R.id.tab_bar).let { it.getChildAt(it.childCount - 1) }.performClick()
        awaitNetwork { rows(fresh).isNotEmpty() }
        assertEquals("充电补给站已为你守护电池：1天", fresh.findViewById<TextView>(R.id.daysCount).text.toString())
    }
}
