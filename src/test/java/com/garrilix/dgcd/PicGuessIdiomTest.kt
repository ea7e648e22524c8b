/*
 * Drives the picture-guess idiom quiz. openQuiz starts a backend for a user, opens the rewards
 * tab, taps the first row with a title view and takes the AnswerPicGuessIdiomFragment, then waits
 * for the first question's candidates. Helpers read the IdiomCharItem lists of the candidate and
 * slot adapters, tap candidates by character after forcing a layout, and wait for popups of a
 * type. The tests cover answer marks and sounds, tips, interference removal, red packets and
 * per-user progress, checking KvStorage, the view model and the backend.
 */
package com.garrilix.dgcd

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.walk.dialog.PicGuessIdiomFinishDialog
import com.garrilix.walk.dialog.PicGuessIdiomNextDialog
import com.garrilix.walk.dialog.PicGuessIdiomRedDialog
import com.garrilix.walk.dialog.PicGuessIdiomTipsDialog
import com.garrilix.walk.dialog.RewardAccountDialog
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment
import com.garrilix.walk.home.model.IdiomCharItem
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.KvStorage
import unnamed.TimeUtils

@RunWith(RobolectricTestRunner::class)
class PicGuessIdiomTest {

    private lateinit var server: BackendServer
    private lateinit var quiz: AppCompatActivity
    private lateinit var page: AnswerPicGuessIdiomFragment

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /** The quiz, opened from its row of the walk tab as [user], with its first question. */
    private fun openQuiz(user: String = "") {
        server = startBackend(user)
        val main = openTab("福利")
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitNetwork { list.childCount > 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_title) != null }.performClick()
        quiz = nextActivity(main)
        page = quiz.supportFragmentManager.fragments.single() as AnswerPicGuessIdiomFragment
        awaitNetwork { candidates().isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapter(id: Int) = page.mDatabind.root.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<IdiomCharItem, *>

    private fun candidates() = adapter(R.id.rv_answer).data

    private fun slots() = adapter(R.id.rv_idiom).data

    /** Taps the candidates showing [chars], in order, as a user would. */
    private fun pick(chars: String) = chars.forEach { char ->
        val rows = page.mDatabind.rvAnswer
        // Measuring and laying out at 720 by 600 makes the RecyclerView create its children, so a
        // data index can serve as a child index; this holds only while every candidate fits.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 720, 600)
        // isClickable skips candidates already used, so a repeated character goes to the next free
        // one; a character with no free candidate gives index -1 and the click throws.
        rows.getChildAt(candidates().indexOfFirst { it.text == char.toString() && it.isClickable }).performClick()
    }

    private fun buttonText(id: Int) = page.mDatabind.root.text(id)

    private fun tap(id: Int) {
        page.mDatabind.root.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * last() picks the newest popup of that type.
     */
    private inline fun <reified T : BasePopupView> awaitPopup(): T {
        awaitNetwork { shownPopups().any { it is T } }
        return shownPopups().filterIsInstance<T>().last()
    }

    @Test
    fun rightCharactersGoOnWithTheRightSoundAndWrongOnesMarkRedAndComeBack() {
        val players = mutableListOf<MediaPlayer>()
        // Raw sounds get a data source named by their file offset, every player lasts 300 ms, and
        // the create listener records each player made.
        DataSource.setFileDescriptorTransform { _, offset -> "raw@$offset" }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        openQuiz()
        pick("天水山花")
        // A wrong answer marks all four slots type 3 and hands every candidate back as clickable;
        // pass(1100) is waited out before the next try.
        assertEquals(listOf(3, 3, 3, 3), slots().map { it.type })
        assertTrue(candidates().all { it.isClickable })
        pass(1100)

        pick("一马当先")
        // The right answer marks the slots type 2 and one recorded player reads the right-answer
        // sound, compared by making a player for the same raw.
        assertEquals(listOf(2, 2, 2, 2), slots().map { it.type })
        val right = shadowOf(MediaPlayer.create(quiz, R.raw.answer_pic_guess_right)).dataSource
        assertTrue(players.any { shadowOf(it).dataSource == right })
        awaitPopup<PicGuessIdiomNextDialog>().clickText("下一题")
        awaitNetwork { candidates().firstOrNull()?.text == "足" }

        pick("画蛇添足")
        awaitPopup<PicGuessIdiomNextDialog>().clickText("下一题")
        awaitNetwork { candidates().firstOrNull()?.text == "兔" }
        pick("守株待兔")
        // At the fourth question a correct answer brings the red packet dialog, and giving it up
        // is reported to the backend as "one".
        val red = awaitPopup<PicGuessIdiomRedDialog>()
        red.clickText("放弃")
        awaitNetwork { backend("loadPicProgress")!!["redReport"] == "one" }
    }

    @Test
    fun aTipIsChargedOncePerQuestionThenComesFromAVideoThenRunsOut() {
        openQuiz()
        // One free tip a question, with the save time stamped today.
        assertEquals(1, KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
        assertTrue(TimeUtils.isToday(KvStorage.getLong("PIC_GUESS_IDIOM_SAVE_TIME")))
        tap(R.id.tv_tip)
        // The first tip uses the free one, showing the answer; the button then offers a video.
        assertEquals("正确答案：一马当先", awaitPopup<PicGuessIdiomTipsDialog>().text(R.id.tv_content))
        assertEquals(0, KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
        assertEquals("看视频得提示", buttonText(R.id.tv_tip))

        // The video tip puts the free count back to 1 and leaves the ad count at 0; a further tap
        // on this question leaves it at 1.
        tap(R.id.tv_tip)
        awaitNetwork { KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE") == 1 }
        assertEquals(0, KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_AD"))
        tap(R.id.tv_tip)
        assertEquals(1, KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))

        pick("一马当先")
        awaitPopup<PicGuessIdiomNextDialog>().clickText("下一题")
        awaitNetwork { candidates().firstOrNull()?.text == "足" }
        // The next question starts with one free tip; spending it and tapping again gives the
        // used-up toast.
        assertEquals(1, KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
        tap(R.id.tv_tip)
        tap(R.id.tv_tip)
        assertEquals("提示次数已用完", lastToast())
    }

    @Test
    fun removingInterferenceHidesWrongCharactersThreeTimesAQuestion() {
        openQuiz()
        // Four free removals; each tap hides four wrong characters, so after three taps 8 are
        // used, none from the answer, and the count is 4 - 3 = 1.
        assertEquals(4, KvStorage.getInt("PIC_GUESS_IDIOM_REMOVE_FREE"))
        tap(R.id.tv_remove)
        assertEquals(listOf("天", "水", "山", "花"), candidates().filter { it.isUsed }.map { it.text })
        tap(R.id.tv_remove)
        tap(R.id.tv_remove)
        assertTrue(candidates().filter { it.isUsed }.map { it.text }.none { it in "一马当先" })
        assertEquals(8, candidates().count { it.isUsed })
        assertEquals(1, KvStorage.getInt("PIC_GUESS_IDIOM_REMOVE_FREE"))
        // A fourth tap on the same question is refused with the three-per-question toast.
        tap(R.id.tv_remove)
        assertEquals("一题最多可使用3次", lastToast())
    }

    @Test
    fun aRedPacketVideoOpensTheTopRedPaperAndReportsIt() {
        openQuiz()
        assertEquals("红包×4", buttonText(R.id.red_paper_btn))
        // Watching for a red packet lowers the count from 4 to 3, hides the fourth red paper
        // (child 3) and stores its opened flag.
        tap(R.id.red_paper_btn)
        awaitNetwork { buttonText(R.id.red_paper_btn) == "红包×3" }
        assertEquals(View.INVISIBLE, page.mDatabind.root.findViewById<android.view.ViewGroup>(R.id.ll_red_papers).getChildAt(3).visibility)
        assertTrue(KvStorage.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4"))
        assertEquals("+0.1元\n+10经验", awaitPopup<RewardAccountDialog>().text(R.id.tv_content))
        assertEquals(View.VISIBLE, page.mDatabind.includeRewardTopBar.root.visibility)
        assertEquals("¥0.1", page.mDatabind.includeRewardTopBar.tvMoney.text.toString())
    }

    /**
     * In the order withdraw amount, question number, questions left, as the tests compare them.
     */
    private fun texts() = with(page.mViewModel) { listOf(withdrawText.value, progressText.value, questionsLeftText.value) }

    @Test
    fun eachUserHasTheirOwnCountsAmountsRangesAndLastQuestion() {
        openQuiz("60001")
        // User 60001 starts with two tips, three removals, question 3 and one question left.
        assertEquals(listOf(2, 3), listOf(KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE"), KvStorage.getInt("PIC_GUESS_IDIOM_REMOVE_FREE")))
        assertEquals(listOf("￥500", "第3题", "1题"), texts())
        pick("守株待兔")
        val red = awaitPopup<PicGuessIdiomRedDialog>()
        assertEquals("最高2.5元，至少0.02元\n另得20经验", red.text(R.id.tv_content))
        red.clickText("放弃")
        // Giving up the red packet still moves the quiz to question 4.
        awaitNetwork { texts() == listOf("￥500", "第4题", "1题") }
        pass(1100)
        pick("对牛弹琴")
        awaitPopup<PicGuessIdiomRedDialog>().clickText("放弃")
        awaitPopup<PicGuessIdiomFinishDialog>()
        closeActivities()
        server.stop()

        // The default user keeps its own state; 60002 starts at question 1 with progress 100.
        openQuiz()
        assertEquals(listOf("￥300", "第1题", "3题"), texts())
        closeActivities()
        server.stop()

        openQuiz("60002")
        assertEquals(listOf("￥300", "第1题", "1题"), texts())
        assertEquals(100, page.mViewModel.progress.value)
    }
}
