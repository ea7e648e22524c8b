/*
 * Runs the whole app once. It starts the backend server, posts a sticky battery broadcast and
 * builds MainActivity. Then it clicks each child of the tab bar in order, lets main-looper and
 * backend work settle, draws the window's root view into a PNG and prints every visible text. The
 * backend has to be up before the activity is built and is stopped only after the last tab.
 * Because the broadcast is sticky, a receiver registered during setup still gets it.
 */
package com.garrilix.dgcd

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): MainActivity under Robolectric, the host here, with the backend
 * stand-in running and the battery broadcast a device would send; each tab is shown in turn, saved as target/screens/tab-N.png, and
 * the texts on screen are printed. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer(BackendServer.SEED, BackendServer.DEFAULT_PORT)
        backend.start()
        // Sent before the activity exists. A sticky ACTION_BATTERY_CHANGED intent stays available
        // to later registrations. Temperature is in tenths of a degree (365 is 36.5 °C) and
        // voltage is in millivolts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<ViewGroup>(R.id.tab_bar)
        File("target/screens").mkdirs()
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).performClick()
            // the backend answers on its own threads, then on the main one
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val root = main.window.decorView.rootView
            // The bitmap takes the laid-out size of the decor view, which follows the screen fixed
            // by the @Config qualifiers.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screens/tab-$i.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== tab $i: ${(tabs.getChildAt(i) as TextView).text} (target/screens/tab-$i.png)")
            printTexts(root)
        }
        backend.stop()
    }

    private fun printTexts(view: View) {
        // isShown is false when any ancestor is hidden, so a hidden branch is skipped whole and
        // none of its texts are printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
