package com.garrilix.dgcd

import android.os.Looper
import backend.BackendServer
import com.zzxy.httplibrary.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.KvStorage
import unnamed.QdRequest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    /**
     * Port 0 makes start() bind any free port, which is read back into port.
     */
    private val server = BackendServer(BackendServer.SEED, 0)
    private var port = 0

    /** Every outcome delivered to it, in order. */
    private class Outcomes : QdRequest.RequestCallback<Any?> {
        /**
         * Each outcome is recorded as [kind, result or fromServer, status, msg], e.g. ["failed",
         * true, 401, "用户不存在"].
         */
        val seen = mutableListOf<List<Any?>>()
        override fun onSuccess(result: Any?, status: Int, msg: String?) {
            seen += listOf("success", result, status, msg)
        }

        override fun onFailed(fromServer: Boolean, status: Int, msg: String?) {
            seen += listOf("failed", fromServer, status, msg)
        }
    }

    @Before
    fun startServer() {
        port = server.start()
        HttpManager.getInstance().setBaseUrl("http://127.0.0.1:$port/")
        KvStorage.putString("KEY_USER_ID", "10001")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the request and waits for its outcome on the main thread, then a little longer. */
    private fun call(request: (Outcomes) -> Unit): List<Any?> {
        val outcomes = Outcomes()
        request(outcomes)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (outcomes.seen.isNotEmpty()) {
                // After the first outcome, 100 ms of real time and 100 ms of looper time pass, so
                // that a second delivery would appear and make single() fail.
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                return outcomes.seen.single()
            }
            Thread.sleep(10)
        }
        throw AssertionError("no outcome")
    }

    @Test
    fun profileIsReadAndASavedValueReadsBack() {
        val loaded = call { QdRequest().loadProfile(it) }
        assertEquals("success", loaded[0])
        assertEquals("电池守护者", (loaded[1] as Map<*, *>)["nickname"])
        assertEquals(listOf(200, "success"), loaded.drop(2))

        assertEquals("success", call { QdRequest().saveProfile("新昵称", "", "10001", "2", it) }[0])
        val reloaded = call { QdRequest().loadProfile(it) }[1] as Map<*, *>
        // The saved nickname reads back under "value", and the gender under "gender".
        assertEquals("新昵称", reloaded["value"])
        assertEquals("2", reloaded["gender"])
    }

    @Test
    fun aPaymentIsPostedToItsOwnEndpoint() {
        assertEquals("success", call { QdRequest().postPayment("order-1", "", "2", "", "9.9", it) }[0])
        val profile = call { QdRequest().loadProfile(it) }[1] as Map<*, *>
        // Posting a payment leaves the profile without a "content" entry.
        assertEquals(null, profile["content"])
    }

    @Test
    fun aRegistrationIsPostedWithoutLoggingItsPassword() {
        assertEquals("success", call { QdRequest().postRegister("新用户", "", "10001", "pw-secret-1", "1", it) }[0])
        // The request is logged under its tag, but no log line may contain the password.
        assertTrue(ShadowLog.getLogsForTag("BBZRequest").isNotEmpty())
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("pw-secret-1") })
    }

    @Test
    fun rejectionsAndErrorsEndInOnFailed() {
        KvStorage.putString("KEY_USER_ID", "99999")
        // An unknown user is refused by the server, so fromServer is true with the server's status
        // and message.
        assertEquals(listOf("failed", true, 401, "用户不存在"), call { QdRequest().loadProfile(it) })

        HttpManager.getInstance().setBaseUrl("http://127.0.0.1:$port/missing/")
        // A wrong path gets an HTTP 404 that is not a server answer, so fromServer is false and
        // the message is the HTTP reason phrase.
        assertEquals(listOf("failed", false, 404, "Not Found"), call { QdRequest().loadProfile(it) })

        HttpManager.getInstance().setBaseUrl("http://127.0.0.1:$port/")
        server.stop()
        val networkError = RuntimeEnvironment.getApplication().getString(R.string.network_error)
        // With the server stopped, the request fails with status -1 and the app's network error
        // string.
        assertEquals(listOf("failed", false, -1, networkError), call { QdRequest().loadProfile(it) })
    }
}
