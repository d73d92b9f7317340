package in.dortavel.diagno.ui.base.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import in.dortavel.cec.app.R;
import in.dortavel.diagno.ui.base.theme.mockdata.MockData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's theme, registered from the host's theme JSON as DiagnoActivity and the SDK's start
 * register it: the light palette becomes the active colours that the themed drawables take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CshThemeTest {

    @Test
    public void registeredThemeColoursTheSdkAndABadColourFallsBackToResources() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = MockData.INSTANCE.getThemeJson().replaceFirst("#1E5BC6", "#0A7F4B").replaceFirst("#F5F7FA", "#FFF3E0");
        CshTheme.INSTANCE.registerTheme(json, activity);

        assertEquals(Color.parseColor("#0A7F4B"), CshTheme.INSTANCE.getColors().getPrimary());
        assertEquals(Color.parseColor("#FFF3E0"), CshTheme.INSTANCE.getColors().getIconBackground());
        assertEquals(Color.parseColor("#121212"), CshTheme.INSTANCE.getDark().getBackground());
        GradientDrawable circle = (GradientDrawable) CshTheme.INSTANCE.getDrawableBgCircle();
        assertEquals(GradientDrawable.OVAL, circle.getShape());
        assertEquals(Color.parseColor("#FFFFFF"), circle.getColor().getDefaultColor());

        // A light colour that does not parse: the light palette comes from the resources, the dark one stays.
        CshTheme.INSTANCE.registerTheme(MockData.INSTANCE.getThemeJson().replaceFirst("#1E5BC6", "#1E5BC"), activity);
        assertEquals(activity.getColor(R.color.palette_primary), CshTheme.INSTANCE.getColors().getPrimary());
        assertEquals(Color.parseColor("#8AB4F8"), CshTheme.INSTANCE.getDark().getPrimary());
    }
}
