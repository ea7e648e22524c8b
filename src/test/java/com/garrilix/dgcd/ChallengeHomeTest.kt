package com.garrilix.dgcd

import android.media.MediaPlayer
import android.view.View
import backend.BackendServer
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.KvStorage
import unnamed.QdRequest

@RunWith(RobolectricTestRunner::class)
class ChallengeHomeTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /** The challenge tab for [user], once its first load has arrived. */
    private fun openChallenge(user: String = ""): AnswerHomeFragment {
        server = startBackend(user)
        main = openTab("闯关")
        val page = main.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        // Waits for either outcome of the first load: filled lives on success, or the default page
        // on failure, so failing users can use the same opener.
        awaitNetwork { page.mDatabind.includeHomeTopBar.lifeSumText.text.isNotEmpty() || page.mDatabind.defaultPage.root.isShown }
        return page
    }

    @Test
    fun theChallengeShowsLivesAndSignUpThenProgressAndReloadsOnPull() {
        val signUp = openChallenge().mDatabind
        assertEquals("5", signUp.includeHomeTopBar.lifeSumText.text.toString())
        assertEquals("¥1000.00", signUp.includeHomeTopBar.txMoneyText.text.toString())
        assertEquals("已满", signUp.includeHomeTopBar.lifeTimeText.text.toString())
        assertEquals("报名闯关，最高可得1000元", signUp.tvNoticeInfo.text.toString())
        assertEquals(View.GONE, signUp.includePassProgressBar.root.visibility)
        // openChallenge replaces server, so the first one must be stopped here or it would be left
        // running.
        server.stop()

        val challenge = openChallenge("20001").mDatabind
        val progress = challenge.includePassProgressBar
        assertEquals("12/1000", progress.progressValueText.text.toString())
        assertEquals("已闯:12关", progress.passNumText.text.toString())
        assertEquals(12, progress.progressBar.progress)
        // The minutes may read 00 or 01 so that the seconds passing between the backend's answer
        // and this check do not matter.
        assertTrue(progress.rentTimeText.text.matches(Regex("剩余时间:1天01:0[01]:\\d\\d")))
        val lifeTime = challenge.includeHomeTopBar.lifeTimeText.text.toString()
        assertTrue(lifeTime.matches(Regex("(10|09):\\d\\d")))
        idle(1000)
        // A plain string comparison works because the countdown is fixed-width mm:ss, e.g. "09:59"
        // < "10:00".
        assertTrue(challenge.includeHomeTopBar.lifeTimeText.text.toString() < lifeTime)

        val answered = mutableListOf<Any?>()
        // Answering a question on the backend raises the user's passed count, so the pull below
        // has new progress to show, here 12 to 13.
        QdRequest().request("answerSubmit", mapOf("question_id" to "q1", "answer" to "马"), object : QdRequest.RequestCallback<Any?> {
            override fun onSuccess(result: Any?, status: Int, msg: String?) { answered += result }
            override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {}
        })
        awaitNetwork { answered.isNotEmpty() }
        pull(challenge.pullRefreshLayout)
        awaitNetwork { progress.progressValueText.text.toString() == "13/1000" }
    }

    @Test
    fun aFailedLoadShowsTheDefaultPageWhoseTapReloads() {
        val page = openChallenge("99999").mDatabind
        assertTrue(page.defaultPage.root.isShown)
        assertEquals("加载失败，点击重试", page.defaultPage.statusText.text.toString())
        // The failed load was for the unknown user, so the reload goes as the guest and succeeds.
        KvStorage.putString("KEY_USER_ID", "")
        page.defaultPage.root.performClick()
        awaitNetwork { page.includeHomeTopBar.lifeSumText.text.isNotEmpty() }
        assertFalse(page.defaultPage.root.isShown)
    }

    @Test
    fun theMusicSwitchTogglesTheSettingTheIconAndTheMusic() {
        val players = mutableListOf<MediaPlayer>()
        // Every media source reports a 300 ms length with no prepare delay, so the background
        // music can start; the listener captures each player created.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val bar = openChallenge().mDatabind.includeHomeTopBar
        val music = players.single()
        assertTrue(music.isPlaying)

        bar.switchBgIcon.performClick()
        assertFalse(KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        assertEquals(R.mipmap.icon_close_vioce, shadowOf(bar.ivSwitchSoundIcon.drawable).createdFromResId)
        assertFalse(music.isPlaying)

        // Time passes between the two taps so that the second is not dropped as a repeat of the
        // first.
        idle(500)
        bar.switchBgIcon.performClick()
        assertTrue(KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", false))
        assertEquals(R.mipmap.icon_open_vioce, shadowOf(bar.ivSwitchSoundIcon.drawable).createdFromResId)
        assertTrue(music.isPlaying)
    }

    @Test
    fun rulesOpenTheirLinkOrSayThereIsNone() {
        val page = openChallenge().mDatabind
        page.includeHomeTopBar.ruleText.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("/h5/answer-rules.html"))
        // From here on every request fails, so the pull ends on the default page.
        server.stop()
        // A reload that fails keeps what the last one loaded.
        pull(page.pullRefreshLayout)
        awaitNetwork { page.defaultPage.root.isShown }
        // Lets time pass before the next tap so it counts as a new one.
        pass(600)
        page.includeHomeTopBar.ruleText.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("/h5/answer-rules.html"))

        // This user's page has no rule link, so the tap only shows a toast.
        openChallenge("20001").mDatabind.includeHomeTopBar.ruleText.performClick()
        assertEquals("暂无链接", lastToast())
    }

    @Test
    fun theWalletEntryOpensTheWallet() {
        openChallenge().mDatabind.includeHomeTopBar.toTxIcon.performClick()
        val wallet = nextActivity(main)
        assertTrue(wallet is BaseReplaceFragmentActivity)
        assertTrue(wallet.supportFragmentManager.fragments.single() is UserWalletFragment)
    }

    @Test
    fun theRollingNewsShowsTwoRowsAPageAndFlips() {
        val flipper = openChallenge("20001").mDatabind.vfRollingInfo
        // The news arrives in its own request after the page load, so it is awaited separately.
        awaitNetwork { flipper.childCount > 0 }
        assertEquals(2, flipper.childCount)
        val firstPage = flipper.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("用户138****2046 闯关成功，提现1000元", "用户159****7731 已闯过520关"),
            (0 until firstPage.childCount).map { (firstPage.getChildAt(it) as android.widget.TextView).text.toString() })
        assertTrue(flipper.isFlipping)
    }
}
