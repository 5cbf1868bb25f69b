package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ColumnGridLayoutManagerTest {

    private RecyclerView recyclerView;

    /** Shows a RecyclerView across a 960 px wide screen and returns its span count once laid out. */
    private int spanCountOnAWideScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        recyclerView = new RecyclerView(activity);
        ColumnGridLayoutManager layoutManager = new ColumnGridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Attached before its first layout, with width 0: the count is computed again after it.
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(960, recyclerView.getWidth());
        return layoutManager.getSpanCount();
    }

    @Test
    @Config(qualifiers = "w960dp-h600dp-land")
    public void autoFitPicksTheColumnsNearestTheReferenceWidth() {
        // 600 / 3 = 200 wide columns are wanted; 960 / 5 = 192 is nearest.
        assertEquals(5, spanCountOnAWideScreen());

        // Shown again, it starts from the requested 3 columns, not from the 5 it computed.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.removeView(recyclerView);
        parent.addView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ColumnGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    @Config(qualifiers = "w960dp-h500dp-land")
    public void withoutAutoFitTheRequestedCountStays() {
        assertEquals(3, spanCountOnAWideScreen());
    }
}
