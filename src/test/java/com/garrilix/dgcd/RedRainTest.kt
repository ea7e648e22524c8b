/*
 * Tests pieces of the red envelope rain: the withdraw confirm dialog, the click-result tip view
 * and the auth helper's requests. setUp starts the default backend and opens the rewards tab for
 * every test. results collects what the dialog and the helper call back with, in order.
 */
package com.garrilix.dgcd

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.lxj.xpopup.XPopup
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBinding
import com.ralrolio.common_business.redenveloprain.auth.RedEnvelopeRainAuthHelper
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthCallback

@RunWith(RobolectricTestRunner::class)
class RedRainTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    private val results = mutableListOf<Any?>()

    @Before
    fun setUp() {
        server = startBackend()
        main = openTab("福利")
    }

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /**
     * Shows the dialog through XPopup; its callback appends the reported value to results.
     */
    private fun withdrawDialog(type: Int) = RedWithdrawDialog(main, type) { results += it }
        .also { XPopup.Builder(main).asCustom(it).show() }

    /**
     * The resource id of the start drawable beside type_tv shows which channel icon was set.
     */
    private fun RedWithdrawDialog.icon() =
        shadowOf(findViewById<TextView>(R.id.type_tv).compoundDrawablesRelative[0]).createdFromResId

    @Test
    fun theWithdrawConfirmShowsTheChannelAndReportsItsButtons() {
        val alipay = withdrawDialog(2)
        assertEquals(R.mipmap.red_zfb_small, alipay.icon())
        alipay.findViewById<View>(R.id.cancel_btn).performClick()
        val wechat = withdrawDialog(1)
        assertEquals(R.mipmap.icon_wx, wechat.icon())
        wechat.findViewById<View>(R.id.ensure_tv).performClick()
        // Cancel reports 0 and ensure reports 1, and both buttons dismiss their dialog.
        assertEquals(listOf<Any?>(0, 1), results)
        assertTrue(shownPopups().isEmpty())
    }

    @Test
    fun aTapShowsItsAmountAndAnimationUntilTheTimerAndDetachingCancelsIt() {
        val binding = FragmentRedEnvelopRainFallingBinding.inflate(main.layoutInflater, main.findViewById(android.R.id.content), true)
        binding.executePendingBindings()
        // The icon's top margin is 245 dp, truncated to whole pixels.
        assertEquals((245 * main.resources.displayMetrics.density).toInt(),
            (binding.ivRedPacketIcon.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        val tips = binding.redTipView
        tips.showClickResult(10, 20, 300, 400, "0.05", true)
        assertEquals("+0.05", (tips.getChildAt(0) as TextView).text.toString())
        // The tip image is centred on x: its width of 145 dp is rounded and halved, so at density
        // 1.0 the margin is 300 - 72 = 228.
        val half = (145 * main.resources.displayMetrics.density + 0.5f).toInt() / 2
        assertEquals(300 - half, (tips.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        pass(600)
        // After 600 ms the timer has removed both tip views.
        assertEquals(0, tips.childCount)

        tips.showClickResult(10, 20, 300, 400, "谢谢参与", false)
        assertEquals("谢谢参与", (tips.getChildAt(0) as TextView).text.toString())
        (binding.root.parent as ViewGroup).removeView(binding.root)
        pass(600)
        assertEquals(2, tips.childCount)
    }

    @Test
    fun reportsLogsAndRequestsReachTheServiceAndTheirAnswersTheListener() {
        val helper = RedEnvelopeRainAuthHelper(main, object : AuthCallback<Any> {
            override fun onResult(data: Any, code: Int) {
                results += data
            }

            override fun onError(message: String, code: Int) {
                results += message
            }
        })
        helper.reportEvent("1700000000", "n1", "oaid", "start", "device")
        awaitNetwork { results.size == 1 }
        helper.logEvent("n1", "tap")
        awaitNetwork { results.size == 2 }
        helper.requestAuth("n2", "round")
        awaitNetwork { results.size == 3 }
        helper.requestAuth("n3", "")
        awaitNetwork { results.size == 4 }
        // Numbers in the answers arrive as doubles; an empty content is rejected with an error
        // message instead of a request.
        assertEquals(listOf(1.0, 1.0, "n2", "内容为空"),
            listOf((results[0] as Map<*, *>)["reports"], (results[1] as Map<*, *>)["logs"], (results[2] as Map<*, *>)["nonce"], results[3]))

        helper.requestAuth("n4", "round")
        // Cancelling right after a request drops its answer: no fifth result, and the backend's
        // log count stays 1.
        helper.cancel()
        pass(500)
        assertEquals(4, results.size)
        assertEquals(1.0, backend("loadRedRain")!!["logs"])
    }
}
