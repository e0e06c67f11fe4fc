package huawei.w3.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import huawei.w3.R;
import huawei.w3.ui.welcome.FrontAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The front screen of a first start shows the guide pages of the screen's shape; a tap shows the next.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
    private static int shown(ImageView guide) {
        return shadowOf(guide.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void frontScreenShowsTheGuidePagesInTurn() {
        FrontAppActivity front = Robolectric.buildActivity(FrontAppActivity.class).setup().get();
        ImageView guide = front.findViewById(R.id.front_guide);
        assertEquals(R.drawable.welink_guide_page_1, shown(guide));
        guide.performClick();
        assertEquals(R.drawable.welink_guide_page_2, shown(guide));
        guide.performClick();
        assertEquals(R.drawable.welink_guide_page_1, shown(guide));
    }
}
