package com.garrilix.dgcd

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BasePopupView
import com.zzxy.httplibrary.HttpManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.KvStorage
import java.time.Duration

/**
 * The backend stand-in on a free port, with the app pointed at it, as [user] or the guest; the
 * music player and the event subscribers that earlier tests left behind are let go.
 */
fun startBackend(user: String = ""): BackendServer = BackendServer(BackendServer.SEED, 0).also {
    // start() returns the port actually bound, so a port of 0 picks any free one; the trailing
    // slash lets relative request paths resolve under this root.
    HttpManager.getInstance().setBaseUrl("http://127.0.0.1:${it.start()}/")
    // An empty user id makes the requests go out as the guest.
    KvStorage.putString("KEY_USER_ID", user)
    unnamed.SoundPlayer.stopBgMusic()
    // Clears the bus's static default instance so that the next lookup builds a fresh bus, which
    // drops the subscribers that activities of earlier tests registered and never removed.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}

/** Lets the main thread run until [done], while the backend answers on its own threads. */
fun awaitNetwork(done: () -> Boolean) {
    // At most 300 rounds of a looper step plus a 10 ms sleep, so a slow answer gets at least about
    // 3 seconds of real time before the test fails.
    repeat(300) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("no answer from the backend")
}

/** Lets [millis] of the main thread's time pass. */
fun idle(millis: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets [millis] pass in small steps, so that the backend's answers come in between. */
fun pass(millis: Long) = repeat((millis / 10).toInt()) {
    idle()
    Thread.sleep(2)
}

/** The activities a test has opened, so that it can close them and their subscriptions. */
private val opened = mutableListOf<ActivityController<*>>()

fun closeActivities() {
    // Newest first, so a later activity is gone before the one that started it; runCatching keeps
    // one activity that throws from leaving the rest open.
    opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** MainActivity with the tab of [title] shown; taps of earlier tests no longer count as recent. */
fun openTab(title: String): MainActivity {
    (ClickUtils::class.java.getDeclaredField("lastTimes").apply { isAccessible = true }.get(ClickUtils) as MutableMap<*, *>).clear()
    // Recorded before setup(), so it is still closed by closeActivities if setup throws.
    val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
    val tabs = main.findViewById<ViewGroup>(R.id.tab_bar)
    (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == title }.performClick()
    return main
}

/** Hands [intent] to [activity], open and in front, as a launch of it again does. */
fun deliverIntent(activity: android.app.Activity, intent: android.content.Intent) {
    // single() requires that the activity was built by these helpers, and built once.
    opened.single { it.get() === activity }.newIntent(intent)
}

/** The activity [from] starts next, once started, created and shown. */
@Suppress("UNCHECKED_CAST")
fun nextActivity(from: android.app.Activity): AppCompatActivity {
    // Waits only on peek, so the intent is still there for the consuming read on the next line.
    awaitNetwork { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    // The class named in the intent's component is built with that intent, so the new activity
    // sees the same extras the app passed.
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
        .also { opened += it }.setup().get()
}

/** The popup shown last. */
fun popup(): BasePopupView = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as BasePopupView

/** The popups showing now, the newest last. */
fun shownPopups(): List<BasePopupView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? BasePopupView }

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The text of the view [id] under this view or in this activity. */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun android.app.Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Clicks the one view under [this] that shows [text]. */
fun View.clickText(text: String) {
    val found = ArrayList<View>()
    // This finds views whose text contains the string, case-insensitively, so the next line keeps
    // only the exact match and single() fails on none or several.
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    found.single { it is TextView && it.text.toString() == text }.performClick()
    idle()
}

/** Pulls [layout] down as a user would, which runs its refresh listener. */
fun pull(layout: SwipeRefreshLayout) {
    // The refresh listener is read from the layout's private field, which runs the refresh as a
    // pull would, without touch events.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** What the backend answers on [name] for the current user: the result, or null when it refuses. */
fun backend(name: String, params: Map<String, String> = emptyMap()): Map<*, *>? {
    val answers = mutableListOf<Any?>()
    // Both callbacks append, so an answer, a refusal or a failure each end the wait below.
    unnamed.QdRequest().request(name, params, object : unnamed.QdRequest.RequestCallback<Any?> {
        override fun onSuccess(result: Any?, status: Int, msg: String?) { answers += result }
        override fun onFailed(fromServer: Boolean, status: Int, msg: String?) { answers += null }
    })
    awaitNetwork { answers.isNotEmpty() }
    // single() fails if the callback ran twice; the cast fails if the result is not a map.
    return answers.single() as Map<*, *>?
}

/** The walk tab's rows, each as its texts. */
fun MainActivity.walkRows(): List<String> {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
    // Lays the list out at a fixed 720 by 4000 px, since it is never drawn here, so that its
    // visible rows exist as children.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 720, 4000)
    // Each row's texts are collected depth-first and joined with '|', e.g. a row with two
    // TextViews gives "a|b".
    return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the walk tab's row that starts with [text]. */
fun MainActivity.clickWalkRow(text: String) {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
    // The row's index among the laid-out children is taken from the order walkRows returned.
    list.getChildAt(walkRows().indexOfFirst { it.startsWith(text) }).performClick()
}
