/*
 * Keeps one process-wide analytics session in static fields: a lazily created Analytics holding
 * the event set, and a lazily created AnalyticsRequest envelope that points at it. addEvent stamps
 * each new event with the time of the session's first cdp_start event, appends it, and writes the
 * whole envelope as JSON into a private SharedPreferences file. restoreAnalytics and
 * getOldAnalyticsRequest read that JSON back, and clearAnalyticsData wipes both memory and
 * storage. getAnalyticsRequest refreshes the envelope's time, quote key and PDD flag each time
 * before it is serialized or returned.
 */
package in.dortavel.diagno.core.analytics.model.request;

import app.collector.CompatHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.LinkedHashSet;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CDPAnalytics {

    /**
     * All state lives in static fields, so every reference, including the internal calls through
     * INSTANCE, shares one session.
     */
    @NotNull
    public static final CDPAnalytics INSTANCE = new CDPAnalytics();

    @NotNull
    public static final String TAG = "CDPAnalytics";

    /**
     * This is the name of the SharedPreferences file. clearAnalyticsData clears the whole file,
     * not only the ANALYTICS_DATA key.
     */
    @NotNull
    private static final String ANALYTICS_PREF = "CDPAnalytics_pref";

    /**
     * This is the key under which the serialized AnalyticsRequest JSON is stored.
     */
    @NotNull
    private static final String ANALYTICS_DATA = "CDPAnalytics_data";

    @NotNull
    public static final String DEMO_LOCK = "demo_lock";

    @NotNull
    public static final String EVENT_CDP_SDK_CLOSED = "cdp_sdk_closed";

    /**
     * addEvent looks up the first event with this key to derive the start time of every later
     * event.
     */
    @NotNull
    public static final String EVENT_CDP_START = "cdp_start";

    @NotNull
    public static final String EVENT_TEST_START = "test_start";

    @NotNull
    public static final String EVENT_TEST_END = "test_end";

    @NotNull
    public static final String EVENT_CDP_END = "result_page";

    @NotNull
    public static final String EVENT_APP_BACKGROUND = "app_went_in_background";

    @NotNull
    public static final String EVENT_APP_FOREGROUND = "app_went_in_foreground";

    @NotNull
    public static final String EVENT_PERMISSION = "permission";

    @NotNull
    public static final String EVENT_VOLUME_LEVEL = "volume_level";

    @NotNull
    public static final String EVENT_QR_PAGE = "qr_page";

    @NotNull
    public static final String EVENT_IVR_CALL_RECEIVED = "ivr_call_received";

    @NotNull
    public static final String EVENT_IVR_CALL_PICKED = "ivr_call_picked";

    @NotNull
    public static final String EVENT_FINANCE_LOCK = "finance_lock";

    @NotNull
    public static final String EVENT_PRIMARY_INACTIVE = "user_inactivity_notification_fired";

    @NotNull
    public static final String EVENT_QUOTE_NOT_GENERATED = "quote_not_generated";

    @NotNull
    public static final String EVENT_PDD_END_TEST_RETRY = "test_retry_pdd_end";

    @NotNull
    public static final String EVENT_PDD_END_TEST_SKIP = "test_skip_pdd_end";

    @NotNull
    public static final String EVENT_PRIMARY_END_TEST_INCOMPLETE = "incomplete";

    @NotNull
    public static final String EVENT_IMEI_CAPTURE_MODE = "imeiCaptureMode";

    @NotNull
    public static final String EVENT_IMEI_COUNT = "imeiCount";

    @NotNull
    public static final String EVENT_RE_EVALUATE = "reEvaluate";

    @NotNull
    public static final String EVENT_DATA_TYPE_AUTO = "auto";

    @NotNull
    public static final String EVENT_DATA_TYPE_SCREENSHOT = "screenshot";

    @NotNull
    public static final String EVENT_DATA_TYPE_SCREENSHOT_FAIL = "screenshot_fail";

    @NotNull
    public static final String EVENT_DATA_TYPE_Manual = "manual";

    @NotNull
    public static final String KEY_PREFIX_FOR_PDD = "pdd";

    @NotNull
    public static final String MDM_LOCK = "mdm_lock";

    @NotNull
    public static final String SOCKET_DISCONNECTED_SECONDARY = "secondary_socket_disconnected";

    @NotNull
    public static final String EVENT_PRIMARY_RENDER_SCREEN = "screen_inflated";

    @NotNull
    public static final String PART_DATA_MISSING = "part_performance_missed";

    @NotNull
    public static final String EVENT_IMEI_URL = "imei_ss";

    @NotNull
    public static final String EVENT_AMAZON_ERROR = "event_amazon_error";

    /**
     * Holds the current session payload. It is created on the first getInstance call and replaced
     * by setInstance or restoreAnalytics.
     */
    @Nullable
    private static Analytics instance;

    /**
     * The envelope captures the Analytics that is current when it is first built. If instance is
     * replaced later, the envelope still serializes the old payload until clearAnalyticsData
     * resets this field to null.
     */
    @Nullable
    private static AnalyticsRequest requestInstance;

    /**
     * Cached from the first Context passed in; later contexts are not used to look the file up
     * again.
     */
    @Nullable
    private static SharedPreferences sharedPref;

    /**
     * getAnalyticsRequest copies this flag into UserInfo's pddTest as "true" or "false" each time
     * it runs.
     */
    private static boolean isPddTest;

    private CDPAnalytics() {
    }

    @Keep
    public final void addEvent(@NotNull Event event, @Nullable Context context) {
        try {
            Analytics current = getInstance();
            LinkedHashSet<Event> currentEvents = current != null ? current.getEventList() : null;
            // If the event list is empty or missing, the new event keeps whatever start time it
            // already had.
            if (currentEvents != null && !currentEvents.isEmpty()) {
                Long startTimeStamp = null;
                Analytics source = getInstance();
                LinkedHashSet<Event> events = source != null ? source.getEventList() : null;
                if (events != null) {
                    // The start time is taken from the first cdp_start event
                    for (Event item : events) {
                        if (Objects.equals(item.getEventKey(), CDPAnalytics.EVENT_CDP_START)) {
                            startTimeStamp = item.getTimeStamp();
                            break;
                        }
                    }
                }
                // Example: with cdp_start at 1000 and test_start at 1500 already recorded, the new
                // event gets start time 1000. If no cdp_start is among them, it gets null.
                event.setStartTimeStamp(startTimeStamp);
            }
        } catch (Exception ignored) {
        }

        Analytics current = getInstance();
        if (current != null) {
            LinkedHashSet<Event> eventList = current.getEventList();
            if (eventList != null) {
                // If restoreAnalytics installed an Analytics with a null event list, the event is
                // not stored anywhere.
                eventList.add(event);
            }
        }
        CshLogger.INSTANCE.i(TAG, new Gson().toJson(event));

        try {
            if (context != null) {
                CDPAnalytics analytics = CDPAnalytics.INSTANCE;
                // getAnalyticsRequest stamps the current time before serializing, so the stored
                // JSON holds the full event set including this event. With a null context,
                // persistence is skipped but the event stays in memory, and a failure while saving
                // is ignored.
                analytics.saveAnalyticsDataInPrefs(context, new Gson().toJson(analytics.getAnalyticsRequest()));
            }
        } catch (Exception ignored) {
        }
    }

    @Keep
    public final void clearAnalyticsData(@Nullable Context context) {
        Analytics current = getInstance();
        if (current != null) {
            LinkedHashSet<Event> eventList = current.getEventList();
            if (eventList != null) {
                // The set is cleared in place, so any envelope still referencing this Analytics
                // also sees it empty.
                eventList.clear();
            }
        }
        // Dropping the envelope makes the next getRequestInstance rebuild it, linked to the
        // current instance, with default keys and no sokey.
        requestInstance = null;
        if (context != null) {
            INSTANCE.getSharedPref(context);
            SharedPreferences.Editor editor;
            SharedPreferences sharedPreferences = sharedPref;
            if (sharedPreferences != null && (editor = sharedPreferences.edit()) != null) {
                SharedPreferences.Editor clear = editor.clear();
                if (clear != null) {
                    // commit writes synchronously, so the stored session is gone when this
                    // returns. With a null context the stored JSON is left in place.
                    clear.commit();
                }
            }
        }
    }

    @Nullable
    public final AnalyticsRequest getAnalyticsRequest() {
        AnalyticsRequest request = getRequestInstance();
        if (request != null) {
            // ca is reset to the current time in milliseconds on every call, so it records when
            // the request was built rather than when the session began.
            request.setCa(Long.valueOf(System.currentTimeMillis()));
        }
        request = getRequestInstance();
        Analytics analytics = request != null ? request.getAnalytics() : null;
        UserInfo userInfo = analytics != null ? analytics.getUserInfo() : null;
        String quote = userInfo != null ? userInfo.getQuote() : null;
        // Only a non-empty quote is copied into sokey; a null or empty quote leaves any earlier
        // sokey unchanged.
        if (!(quote == null || quote.length() == 0)) {
            AnalyticsRequest target = getRequestInstance();
            if (target != null) {
                AnalyticsRequest source = getRequestInstance();
                Analytics sourceAnalytics = source != null ? source.getAnalytics() : null;
                UserInfo sourceUserInfo = sourceAnalytics != null ? sourceAnalytics.getUserInfo() : null;
                target.setSokey(sourceUserInfo != null ? sourceUserInfo.getQuote() : null);
            }
        }
        request = getRequestInstance();
        analytics = request != null ? request.getAnalytics() : null;
        userInfo = analytics != null ? analytics.getUserInfo() : null;
        if (userInfo != null) {
            // String.valueOf turns the flag into "true" or "false".
            userInfo.setPddTest(String.valueOf(isPddTest));
        }
        // The shared envelope itself is returned, not a copy, so later events and calls change
        // what the caller holds.
        return getRequestInstance();
    }

    @NotNull
    public final String getAppName(@NotNull Context context) {
        try {
            // Any failure to load the label returns "Unknown".
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception ignored) {
            return "Unknown";
        }
    }

    @Keep
    @NotNull
    public final String getAppVersionName(@NotNull Context context) {
        try {
            PackageInfo packageInfo;
            // API 33 and above use the getPackageInfo overload that takes a flags object from
            // CompatHelper; older releases pass int flags of 0.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), CompatHelper.createPackageInfoFlags());
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            String versionName = packageInfo.versionName;
            if (versionName != null) {
                return versionName;
            }
        } catch (Exception ignored) {
        }
        // Both a lookup failure and a null versionName return "Unknown".
        return "Unknown";
    }

    @Nullable
    public final Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    @Keep
    @Nullable
    public final AnalyticsRequest getOldAnalyticsRequest(@NotNull Context context) {
        // The returned object is freshly parsed from storage and independent of the in-memory
        // session; only its ca is refreshed.
        AnalyticsRequest analyticsDataFromPrefs = getAnalyticsDataFromPrefs(context);
        if (analyticsDataFromPrefs == null) {
            return null;
        }
        analyticsDataFromPrefs.setCa(Long.valueOf(System.currentTimeMillis()));
        return analyticsDataFromPrefs;
    }

    private final AnalyticsRequest getRequestInstance() {
        if (requestInstance == null) {
            // Mask 63 nulls all six fields. The setters below then fill ekey, the payload link, sn
            // and sv, leaving ca and sokey to getAnalyticsRequest.
            requestInstance = new AnalyticsRequest(null, null, null, null, null, null, 63, null);
            AnalyticsRequest analyticsRequest = requestInstance;
            analyticsRequest.setEKey("cdp_data");
            AnalyticsRequest analyticsRequest2 = requestInstance;
            // The current Analytics is linked by reference, so events added to it later appear in
            // this envelope.
            analyticsRequest2.setAnalytics(getInstance());
            AnalyticsRequest analyticsRequest3 = requestInstance;
            analyticsRequest3.setSn("cdp");
            AnalyticsRequest analyticsRequest4 = requestInstance;
            analyticsRequest4.setSv("1.2.1");
        }
        return requestInstance;
    }

    public final boolean isPddTest() {
        return isPddTest;
    }

    @Keep
    public final void restoreAnalytics(@NotNull Context context) {
        try {
            AnalyticsRequest analyticsDataFromPrefs = INSTANCE.getAnalyticsDataFromPrefs(context);
            if (analyticsDataFromPrefs != null) {
                Analytics saved = analyticsDataFromPrefs.getAnalytics();
                Analytics savedEvents = analyticsDataFromPrefs.getAnalytics();
                // Only userInfo and events are taken from storage. If the stored payload is
                // missing, both are null and later addEvent calls cannot store events. An envelope
                // already built keeps the previous Analytics, so the restored data reaches it only
                // if restoring happens before that envelope is built or after clearAnalyticsData.
                instance = new Analytics(saved != null ? saved.getUserInfo() : null, savedEvents != null ? savedEvents.getEventList() : null);
            }
        } catch (Exception ignored) {
        }
    }

    public final void setInstance(@Nullable Analytics analytics) {
        instance = analytics;
    }

    public final void setPddTest(boolean isPddTest) {
        CDPAnalytics.isPddTest = isPddTest;
    }

    private final AnalyticsRequest getAnalyticsDataFromPrefs(Context context) {
        getSharedPref(context);
        String string;
        SharedPreferences sharedPreferences = sharedPref;
        if (sharedPreferences != null) {
            // A missing key yields the default "", which the next check treats the same as having
            // no saved data.
            string = sharedPreferences.getString(ANALYTICS_DATA, "");
        } else {
            string = null;
        }
        if (string == null || string.length() == 0) {
            CshLogger.INSTANCE.d(TAG, "No old analytics data");
            return null;
        }
        try {
            // If the JSON is malformed or does not fit AnalyticsRequest, Gson throws; the method
            // then logs the raw string and returns null.
            return new Gson().fromJson(string, AnalyticsRequest.class);
        } catch (Exception ignored) {
            CshLogger.INSTANCE.d(TAG, "error getAnalyticsDataFromPrefs: ".concat(string));
            return null;
        }
    }

    private final void getSharedPref(Context context) {
        if (sharedPref == null) {
            // MODE_PRIVATE limits the file to this app's user ID.
            sharedPref = context.getSharedPreferences(ANALYTICS_PREF, Context.MODE_PRIVATE);
        }
    }

    private final void saveAnalyticsDataInPrefs(Context context, String data) {
        getSharedPref(context);
        CshLogger.INSTANCE.d(TAG, "Saving: " + data);
        SharedPreferences.Editor editor;
        SharedPreferences sharedPreferences = sharedPref;
        if (sharedPreferences != null && (editor = sharedPreferences.edit()) != null) {
            SharedPreferences.Editor putString = editor.putString(ANALYTICS_DATA, data);
            if (putString != null) {
                // commit is synchronous, so the save completes before addEvent continues. The full
                // JSON payload is also written to the debug log above.
                putString.commit();
            }
        }
    }
}
