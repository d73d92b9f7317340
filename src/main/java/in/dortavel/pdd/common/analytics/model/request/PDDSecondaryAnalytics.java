/*
 * Collects secondary analytics events into one process-wide SecondaryAnalytics payload and wraps
 * it in a lazily built SecondaryAnalyticsRequest. addEvent stamps each event's extra info with the
 * user's pddId, appends the event to the shared event set and logs it as JSON. getAnalyticsRequest
 * stamps the request with the current time before returning it. clearAnalyticsData empties the
 * event set and rebuilds the request. The payload, the request and the enable flag live in static
 * fields, so every caller of INSTANCE shares them.
 */
package in.dortavel.pdd.common.analytics.model.request;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import in.dortavel.pdd.common.log.CshPddLogger;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class PDDSecondaryAnalytics {

    /**
     * Events list
     **/

    public static final String EVENT_ASSIST_FLOW_INITIATED = "assist_flow_initiated";
    public static final String EVENT_WO_SOCKET_CONNECTION_ESTABLISHED_WITH_PRIMARY = "withoutSocket_connection_established_with_primary";
    public static final String EVENT_IMAGE_CAPTURING_COMPLETED = "capture_process_completed";

    public static final String EVENT_IMAGE_KEY_SUBMITTED = "mlValidation_submitted";
    public static final String EVENT_IMAGE_KEY_PASSED = "mlValidation_passed";
    public static final String EVENT_IMAGE_KEY_FAILED = "mlValidation_failed";
    public static final String EVENT_IMAGE_KEY_RETRIED_USER = "retry_user";
    public static final String EVENT_IMAGE_KEY_RETRIED_ML_ERROR = "retry_mlValidation";

    public static final String KEY_MAX_RETRY_COUNT = "max_retry_count";
    public static final String KEY_S3_URL = "s3_url";
    public static final String KEY_IMAGE_HEIGHT = "image_resolution_height";
    public static final String KEY_IMAGE_WIDTH = "image_resolution_width";
    public static final String KEY_FAIL_REASON = "fail_reason";
    public static final String KEY_RETRY_COUNT = "retry_count";
    public static final String KEY_RECT_INFO = "rect_info";
    public static final String KEY_SKIP_VALIDATION = "retry_bypass";
    private static final String KEY_PDD_ID = "pddId";
    public static final String TAG = "SecondaryAnalytics";
    public static final PDDSecondaryAnalytics INSTANCE = new PDDSecondaryAnalytics();
    @Nullable
    private static SecondaryAnalytics instance;

    @Nullable
    private static SecondaryAnalyticsRequest requestInstance;

    /**
     * Read through Boolean.TRUE.equals, so a null value counts as disabled and addEvent then
     * records nothing.
     */
    @Nullable
    private static Boolean isAnalyticsEnabled = true;

    private PDDSecondaryAnalytics() {}

    @Nullable
    private SecondaryAnalyticsRequest getRequestInstance() {
        if (requestInstance == null) {
            // The field is assigned before the calls below. Each nested getRequestInstance call
            // therefore sees a non-null field and returns it instead of building another request.
            requestInstance = new SecondaryAnalyticsRequest(null,
                    null, null, null);
            SecondaryAnalyticsRequest requestInstance = getRequestInstance();
            if (requestInstance != null) {
                // The request holds the same payload object that getInstance returns. Events added
                // later through addEvent appear in the request without being attached again.
                requestInstance.setAnalytics(getInstance());
            }
            SecondaryAnalyticsRequest requestInstance1 = getRequestInstance();
            if (requestInstance1 != null) {
                // Fixed values serialized under the keys ekey and sn; the timestamp stays null
                // until getAnalyticsRequest sets it.
                requestInstance1.setEKey("assist");
            }
            SecondaryAnalyticsRequest requestInstance2 = getRequestInstance();
            if (requestInstance2 != null) {
                requestInstance2.setSn("pdd");
            }
        }
        return requestInstance;
    }

    @Nullable
    public SecondaryAnalytics getInstance() {
        // Created on first use; the no-argument constructor fills in device details and an empty
        // event set.
        if (instance == null) {
            instance = new SecondaryAnalytics();
        }
        return instance;
    }

    /**
     * A request that was already built keeps the payload it was given until clearAnalyticsData
     * rebuilds the request.
     */
    public void setInstance(@Nullable SecondaryAnalytics instance) {
        PDDSecondaryAnalytics.instance = instance;
    }

    public void addEvent(@NotNull SecondaryEvent event) {
        if (Boolean.TRUE.equals(isAnalyticsEnabled)) {
            if (event.getExtraInfo() == null) {
                event.setExtraInfo(new LinkedHashMap<>());
            }

            Map<String, Object> extraInfo = event.getExtraInfo();
            if (extraInfo != null) {
                String str = null;
                SecondaryAnalytics instance = getInstance();
                UserInfo userInfo = null;
                if (instance != null) {
                    userInfo = instance.getUserInfo();
                }
                if (userInfo != null) {
                    str = userInfo.getPddId();
                }
                // Overwrites any value the event already had under "pddId". The value is null when
                // there is no payload, no user info, or no pddId set.
                extraInfo.put(KEY_PDD_ID, str);
            }

            SecondaryAnalytics instance = getInstance();
            if (instance != null) {
                LinkedHashSet<SecondaryEvent> eventList2 = instance.getEventList();
                if (eventList2 != null) {
                    // The set keeps insertion order, and an event equal to one already held, by
                    // SecondaryEvent's equals, is not added a second time.
                    eventList2.add(event);
                }
            }

            // The event is already stored at this point, so a failure while serializing or logging
            // it is swallowed and does not undo the add.
            try {
                CshPddLogger.INSTANCE.i(TAG, new Gson().toJson(event));
            } catch (Exception e) {

            }

        }
    }

    public void clearAnalyticsData() {
        SecondaryAnalytics instance = getInstance();
        if (instance != null) {
            LinkedHashSet<SecondaryEvent> eventList2 = instance.getEventList();
            if (eventList2 != null) {
                eventList2.clear();
            }
        }
        // Dropping the field makes the next call build a fresh request bound to the current
        // payload, with the same ekey and sn.
        requestInstance = null;
        SecondaryAnalyticsRequest requestInstance = getRequestInstance();
        if (requestInstance == null) return;
        requestInstance.setCurrentTimeStamp(null);
    }

    @Nullable
    public SecondaryAnalyticsRequest getAnalyticsRequest() {
        SecondaryAnalyticsRequest requestInstance = getRequestInstance();
        // The timestamp is overwritten on every call, so each fetched request carries the epoch
        // milliseconds of its own fetch.
        if (requestInstance != null)
            requestInstance.setCurrentTimeStamp(System.currentTimeMillis());
        return getRequestInstance();
    }
}
