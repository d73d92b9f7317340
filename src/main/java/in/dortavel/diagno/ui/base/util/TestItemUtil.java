package in.dortavel.diagno.ui.base.util;

import app.cec.screens.ParcelListHelper;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.graphics.ColorUtils;

import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.ui.base.file.ImageUrl;
import in.dortavel.diagno.ui.base.models.EventConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.StatusTitleMessageModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;
import in.dortavel.diagno.ui.base.models.ThemeModel;
import in.dortavel.diagno.ui.base.models.UIModel;
import in.dortavel.diagno.ui.base.response.DiagnoImages;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.localization.core.LocalizationUtility;

import util.FragmentUtilsKt;

import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

/**
 * Utility class for test items, handling UI logic for test-related views.
 */
@Keep
public final class TestItemUtil {

    @NotNull
    public static final TestItemUtil INSTANCE = new TestItemUtil();

    private TestItemUtil() {
    }

    /**
     * @param resultCode The test result code
     * @return The visibility of the CshVisualizer based on test result status and fail reason
     */
    public static final int cshVisualizerVisibility(@Nullable Integer resultCode) {
        // Success hides the visualizer. Any code that maps to a fail reason also hides it, so only
        // null or codes with neither meaning keep it visible.
        if (resultCode != null && resultCode == TestResultStatus.SUCCESS.INSTANCE.getStatusCode()) {
            return View.GONE;
        }
        return resultCode != null && ResultFailReason.Companion.getFailReason(resultCode) != null
                ? View.GONE : View.VISIBLE;
    }

    private final ThemeModel defaultTheme() {
        // Fallback when the config has no theme for the current mode. It is also used in dark mode
        // when no dark theme is configured.
        return new ThemeModel("#fff7f5", null, null, null);
    }

    /**
     * @param context     The context for accessing resources
     * @param themeConfig The theme configuration model
     * @return The background color from the theme configuration
     */
    public static final int getBgColorFromTheme(@NotNull Context context,
                                                @Nullable ThemeConfigModel themeConfig) {
        // Dark mode returns -1 directly and ignores themeConfig.
        if (INSTANCE.isDarkTheme()) {
            return -1;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed background in the config propagates out.
        return Color.parseColor(getTheme(context, themeConfig).getBackgroundColor());
    }

    /**
     * @param value The value to format, divided by ten before formatting
     * @return The zero padded number, three digits above 99 and two otherwise
     */
    @NotNull
    public static final String getFormattedNumber(int value) {
        // Integer division truncates: 1234 gives "123", 95 gives "09" and 5 gives "00". From 10000
        // upward the result has more than three digits, e.g. "1000". -50 gives "-5".
        int scaled = value / 10;
        return String.format(scaled > 99 ? "%03d" : "%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(scaled)}, 1));
    }

    /**
     * @param state The state of the Diagno
     * @return The ImageUrl based on Diagno state.
     */

    @Nullable
    public static final String getImageUrl(@NotNull DiagnoState state,
                                           @NotNull DiagnoImages images) {
        // Retest states take precedence over Completed, and both use the fixed xhdpi density. Any
        // other state returns null.
        if (ArraysKt.contains(DiagnoState.Companion.retestStates(), state)) {
            return ImageUrl.INSTANCE.getUrl(images.getBaseUrl(),
                    "xhdpi",
                    images.getNegImage());
        }
        return state instanceof DiagnoState.Completed ?
                ImageUrl.INSTANCE.getUrl(images.getBaseUrl(),
                        "xhdpi",
                        images.getWarnImage()) :
                null;
    }

    /**
     * @param testUIModel The test UI model.
     * @param resultCode  The test result code.
     * @return The message from the test status.
     */
    @Nullable
    public static final String getMessage(@Nullable TestUIModel testUIModel,
                                          @Nullable Integer resultCode) {
        String resultMessage = INSTANCE.getResultCode(testUIModel, resultCode);
        // A matching result message wins. Otherwise the hint text is used, or null when there is
        // no model.
        return resultMessage == null ? testUIModel != null ? testUIModel.getHintText() : null :
                resultMessage;
    }

    /**
     * @param context The context for accessing resources
     * @param uiModel The UI model containing event action items
     * @return The next button text from the event config
     */
    @NotNull
    public static final String getNextText(@NotNull Context context, @Nullable UIModel uiModel) {
        // Only a NEXT event whose type is exactly "button" and which has an override title
        // replaces the default. The comparison is case-sensitive.
        EventUIItemModel nextEventConfig = Misc.INSTANCE.getEventConfig(uiModel, EventTypes.NEXT);
        String title = null;
        if (Intrinsics.areEqual(nextEventConfig != null ? nextEventConfig.getType() : null,
                "button")) {
            EventConfigModel overrideConfig = nextEventConfig.getOverrideConfig();
            if (overrideConfig != null) {
                title = overrideConfig.getTitle();
            }
        }
        // Without an override, the localized default string is returned, so the result is never
        // null.
        if (title == null) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.test_item_title, context, context,
                    LocalizationUtility.INSTANCE,
                    "getResources(...)");
            return string;
        }
        return title;
    }

    /**
     * @param testUIModel The test UI model
     * @param resultCode  The result code to match
     * @return The result message with title or null if not found
     */
    private final String getResultCode(TestUIModel testUIModel, Integer resultCode) {
        StatusTitleMessageModel statusTitleMessageModel;
        Iterable<StatusTitleMessageModel> resultMessages;
        // A null model or a null message list yields null.
        if (testUIModel != null && (resultMessages = testUIModel.getMessages()) != null) {
            Iterator<StatusTitleMessageModel> it = resultMessages.iterator();
            while (true) {
                if (!it.hasNext()) {
                    statusTitleMessageModel = null;
                    break;
                }
                StatusTitleMessageModel next = it.next();
                // areEqual is null-safe, so a null resultCode matches a message whose status code
                // is null. The first match wins.
                if (Intrinsics.areEqual(next.getStatusCode(), resultCode)) {
                    statusTitleMessageModel = next;
                    break;
                }
            }
        } else {
            statusTitleMessageModel = null;
        }
        if (statusTitleMessageModel != null) {
            String title = statusTitleMessageModel.getTitle();
            String str;
            // Title and message are joined by a newline, e.g. title "Failed" and message "Retry"
            // give "Failed\nRetry". Without a title, only the message part remains.
            if (title == null || (str = title.concat("\n")) == null) {
                str = "";
            }
            return ParcelListHelper.concat(str, statusTitleMessageModel.getMessage());
        }
        return null;
    }

    /**
     * @param uiModel The UI model containing event actions
     * @return The skip button text if available
     */
    @Nullable
    public static final String getSkipText(@Nullable UIModel uiModel) {
        String title;
        EventUIItemModel eventUIItemModel = Misc.INSTANCE.getEventConfig(uiModel,
                EventTypes.SKIP);
        // Unlike getNextText, there is no localized fallback: the result is null unless a SKIP
        // button carries an override title.
        if (Intrinsics.areEqual(eventUIItemModel != null ? eventUIItemModel.getType() : null,
                "button")) {
            EventConfigModel overrideConfig = eventUIItemModel.getOverrideConfig();
            if (overrideConfig == null || (title = overrideConfig.getTitle()) == null) {
                return null;
            }
            return title;
        }
        return null;
    }

    /**
     * @param testStatus The result status of the test
     * @return Boolean value for animation based on the test status (true/success, false/failure,
     *     null/unknown)
     */
    @Nullable
    public static final Boolean getStatusForResultAnim(@Nullable Integer testStatus) {
        TestResultStatus testResultCode;
        if (testStatus != null) {
            int intValue = testStatus.intValue();
            // Success is checked before fail reasons, so it always yields true.
            if (intValue == TestResultStatus.SUCCESS.INSTANCE.getStatusCode()) {
                return Boolean.TRUE;
            }
            ResultFailReason failReason = ResultFailReason.Companion.getFailReason(testStatus);
            if (failReason != null) {
                // A fail reason yields true only when it is NO_FAIL, and false otherwise.
                return failReason == ResultFailReason.NO_FAIL;
            }
            testResultCode = TestResultStatus.Companion.getResultFromCode(intValue);
            // Pending results give false. Null input or any other code gives null.
            if (testResultCode instanceof TestResultStatus.PENDING) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /**
     * @param context     The context
     * @param themeConfig The theme configuration model
     * @return The theme model retrieved from the config or default if not found
     */
    @NotNull
    public static final ThemeModel getTheme(@NotNull Context context,
                                            @Nullable ThemeConfigModel themeConfig) {
        ThemeModel theme;
        ThemeModel lightTheme;
        TestItemUtil testItemUtil = INSTANCE;
        // In dark mode, a missing dark theme falls through to the default below; in light mode,
        // the default is returned at once. Either way the result is never null.
        if (testItemUtil.isDarkTheme()) {
            theme = themeConfig != null ? themeConfig.getDarkTheme() : null;
        } else {
            theme = themeConfig != null ? themeConfig.getLightTheme() : null;
            if (theme == null) {
                lightTheme = testItemUtil.defaultTheme();
                return lightTheme;
            }
        }
        lightTheme = theme;
        if (lightTheme == null) {
            return testItemUtil.defaultTheme();
        }
        return lightTheme;
    }

    /**
     * @param context the context
     * @param themeConfigModel the theme configuration model
     * @param isAlternateBg whether to return the theme background color instead of the card
     *     subtitle color
     * @return the selected color as a hex string
     */
    @Nullable
    public static final String getThemeNew(@NotNull Context context,
                                           @Nullable ThemeConfigModel themeConfigModel,
                                           boolean isAlternateBg) {
        if (isAlternateBg) {
            return getTheme(context, themeConfigModel).getBackgroundColor();
        }
        Object[] objArr = new Object[1];
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte so the hex has six digits, e.g.
        // 0x80112233 gives "#112233". When isAlternateBg is false, themeConfigModel is ignored
        // entirely.
        objArr[0] = 16777215 & CshTheme.INSTANCE.getColors().getCardSubTitle();
        String format = String.format("#%06X", Arrays.copyOf(objArr, objArr.length));
        return format;
    }

    /**
     * @param context     The context
     * @param themeConfig The theme configuration model
     * @return The timer's track color based on the theme or a fallback border color
     */
    public static final int getTimerTrackColor(@NotNull Context context,
                                               @Nullable ThemeConfigModel themeConfig) {
        if (INSTANCE.isDarkTheme()) {
            // Alpha is scaled to 80% and truncated, e.g. 255 gives 204 and 200 gives 160.
            int alphaComponent = (int) (Color.alpha(CshTheme.INSTANCE.getColors().getBorder()) * 0.8);
            try {
                // Any exception falls back to the unmodified border colour below. Light mode
                // always uses that colour.
                return ColorUtils.setAlphaComponent(CshTheme.INSTANCE.getColors().getBorder(), alphaComponent);
            } catch (Exception exception) {
                // fall back to the plain border color
            }
        }
        return CshTheme.INSTANCE.getColors().getBorder();
    }

    /**
     * @param uiModel The UI model containing event actions
     * @return A boolean indicating whether the model has UI events
     */
    public static final boolean hasUIEvent(@Nullable UIModel uiModel) {
        // True when any action matches one of the UI event ids, compared case-sensitively.
        return Misc.INSTANCE.hasEventInConfig(uiModel, EventTypes.Companion.getUIEvent());
    }

    /**
     * @param shouldExpandPostTest   Boolean flag indicating whether to expand after the test
     * @param isViewExpandedForDiagn Boolean flag indicating if the view is expanded for diagnosis
     * @return A boolean indicating whether the view is collapsed
     */
    public static final boolean isCollapsed(boolean shouldExpandPostTest,
                                            @Nullable Boolean isViewExpandedForDiagn) {
        // Only an explicit FALSE forces the expanded state. Null is treated like TRUE and leaves
        // the decision to shouldExpandPostTest.
        if (Intrinsics.areEqual(isViewExpandedForDiagn, Boolean.FALSE)) {
            return false;
        }
        return !shouldExpandPostTest;
    }

    /**
     * @param shouldExpandPostTest   Boolean flag indicating whether to expand after the test
     * @param shouldCollapseAfterTest Boolean flag indicating whether to collapse after the test
     * @param shouldShowGroupBox     Boolean flag indicating whether to show the group box
     * @return A Boolean indicating if the view should be collapsed or not
     */
    @Nullable
    public static final Boolean isCollapsedAfterTest(boolean shouldExpandPostTest,
                                                     boolean shouldCollapseAfterTest,
                                                     @Nullable Boolean shouldShowGroupBox) {
        // Null means no collapse decision when the view expands after the test, so callers must
        // handle it.
        if (shouldExpandPostTest) {
            return null;
        }
        // An explicit FALSE group box returns FALSE; null falls through like TRUE.
        if (Intrinsics.areEqual(shouldShowGroupBox, Boolean.FALSE)) {
            return Boolean.FALSE;
        }
        return !shouldCollapseAfterTest;
    }

    /**
     * @return A boolean indicating whether dark mode is enabled
     */
    private final boolean isDarkTheme() {
        return CshTheme.INSTANCE.isDarkModeEnabled();
    }

    /**
     * @param shouldCollapse Boolean flag indicating whether to collapse
     * @param showGroup      Boolean flag indicating whether to show the group
     * @param resultCode     The result code of the test; non-positive values always hide
     * @return A boolean indicating whether the item should be hidden based on status and conditions
     */
    public static final boolean isToHide(boolean shouldCollapse, @Nullable Boolean showGroup,
                                         int resultCode) {
        // Non-positive codes always hide, whatever the flags.
        if (resultCode <= 0) {
            return true;
        }
        // Otherwise the item is hidden only when the group is not explicitly FALSE and the item is
        // not collapsing. A null showGroup counts as shown.
        return !Intrinsics.areEqual(showGroup,
                Boolean.FALSE) && !shouldCollapse;
    }
}
