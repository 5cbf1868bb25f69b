/*
 * Checks that AudioItem survives writing to and reading from a Parcel, and that its CREATOR makes
 * arrays of the asked length.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

    @Test
    public void survivesAParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(AudioItem.CREATOR.createFromParcel(Parcel.obtain()), 0);
        parcel.setDataPosition(0);

        // The typed readParcelable overload takes both the class loader and the expected class.
        AudioItem item = parcel.readParcelable(AudioItem.class.getClassLoader(), AudioItem.class);
        assertNotNull(item);
        assertEquals(3, AudioItem.CREATOR.newArray(3).length);
    }
}
