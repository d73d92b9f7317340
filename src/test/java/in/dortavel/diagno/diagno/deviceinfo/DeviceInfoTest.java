/*
 * Builds the device info under a granted phone-state permission, a fixed model and brand, and a
 * two-slot telephony shadow with set IMEIs, then reads back the request fields toJson writes into
 * a JSONObject. A second build, after slot 1 is set to slot 0's IMEI, checks the joined value and
 * the udid field.
 */
package in.dortavel.diagno.diagno.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * Device info as the SDK collects it for registration (DiagnoViewModel.initDeviceInfo): the IMEIs
 * of every slot, model and brand, and the request fields toJson writes from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    @Test
    public void collectsImeisAndModelIntoTheRegistrationFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setBrand("google");
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Two slots, so the IMEIs at indices 0 and 1 are both read.
        shadowOf(telephony).setPhoneCount(2);
        shadowOf(telephony).setImei(0, "356938035643809");
        shadowOf(telephony).setImei(1, "490154203237518");

        // No udid and a temporary IMEI are passed, which is why neither udid nor t_imei is
        // expected below.
        DeviceInfo info = new DeviceInfo.Builder().build(app, "phone", null, "111111111111111");
        JSONObject params = new JSONObject();
        info.toJson(params, true, null, app);

        // The IMEIs come back joined by "|"; they are compared as sets because the slot order is
        // not asserted.
        assertEquals(new HashSet<>(Arrays.asList("356938035643809", "490154203237518")),
                new HashSet<>(Arrays.asList(params.getString("imei").split("\\|"))));
        assertFalse(params.has("udid"));
        assertEquals(0, params.getInt("aib"));
        assertEquals("Pixel 8", params.getString("odm"));
        assertEquals("google", params.getString("bn"));
        assertEquals("Android", params.getString("s_osn"));
        // A read IMEI wins: the temporary one is not sent.
        assertFalse(params.has("t_imei"));

        // Both slots reporting one IMEI give it once.
        shadowOf(telephony).setImei(1, "356938035643809");
        JSONObject again = new JSONObject();
        // A fresh build rereads the slots after the change; this time a udid is given and no
        // temporary IMEI.
        new DeviceInfo.Builder().build(app, "phone", "udid-1", null).toJson(again, true, null, app);
        assertEquals("356938035643809", again.getString("imei"));
        assertEquals("udid-1", again.getString("udid"));
    }
}
