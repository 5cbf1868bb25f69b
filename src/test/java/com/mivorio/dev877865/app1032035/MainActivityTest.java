/*
 * Checks that the test runs under MivorioApplication, that the list shows ten entries and that
 * tapping the first starts About73474.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheEntriesAndOpensAbout() {
        // Robolectric builds the application class named by the manifest, so MivorioApplication's
        // setup runs.
        assertEquals(MivorioApplication.class, RuntimeEnvironment.getApplication().getClass());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);

        assertEquals(10, list.getAdapter().getCount());
        // Prints each entry to the test output; nothing is checked here.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            System.out.println(list.getAdapter().getItem(i));

        // This reaches MainActivity.onItemClick with position 0.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(About73474.class.getName(), started.getComponent().getClassName());
    }
}
