/*
 * Runs the IVR OTP round trip against a local VendorServer, which every test points the network
 * helper at before it runs and stops after it. The test sends a mobile number, takes the rid from
 * the answer and the OTP the server recorded for that number, then validates a wrong OTP and the
 * right one in turn. Each call goes through ivrSafeFlow on the repository's dispatcher, and only
 * the flow's last emission is kept as its result.
 */
package `in`.dortavel.diagno.sensors.ui.net

import android.app.Application
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

/** The IVR OTP calls, as IvrTestFragment makes them (ivrSafeFlow on the repository's dispatcher). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IvrRepositoryTest {
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() = pointCshNetHelperAt(app, server)

    @After
    fun stop() = server.stop()

    @Test
    fun calledOtpIsAcceptedAfterAWrongOne() = runBlocking {
        val repository = IvrRepository(app)
        val mobile = "9876501234"

        // The rid from this answer has to be passed back with both validate calls, and the
        // accepted answer must return the same one.
        val sent = ivrSafeFlow { repository.submitMobileNumber(mobile) }.flowOn(repository.dispatcher).last()
        val rid = sent.data!!.rId
        val otp = server.lastOtp(mobile)
        // The wrong OTP only has to differ from the real one: it is 0000 unless the server sent
        // 0000, and then it is 1111.
        val wrong = if (otp == "0000") "1111" else "0000"

        val rejected = ivrSafeFlow { repository.submitOtpVerify(mobile, rid, wrong) }.flowOn(repository.dispatcher).last()
        val accepted = ivrSafeFlow { repository.submitOtpVerify(mobile, rid, otp) }.flowOn(repository.dispatcher).last()

        assertEquals("call", server.received("POST /v1/ivr/otp/send-otp")[0]["mode"].asString)
        assertEquals(Resource.Status.ERROR, rejected.status)
        assertTrue(rejected.errorResponse.toString(), rejected.errorResponse is Error.Conflict)
        assertEquals(Resource.Status.SUCCESS, accepted.status)
        assertEquals(rid, accepted.data!!.rId)
    }
}
