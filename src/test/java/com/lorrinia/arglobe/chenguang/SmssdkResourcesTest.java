/*
 * Checks under Robolectric the SMS verification library's lettered country group arrays, a raw
 * data file, two colours, an error text and a dialog style.
 */
package com.lorrinia.arglobe.chenguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS verification library's country groups, raw data, colours and texts. */
@RunWith(RobolectricTestRunner.class)
public class SmssdkResourcesTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void eachCountryGroupHoldsNameAndCodeOfItsLetter() throws Exception {
        int countries = 0;
        for (char letter = 'a'; letter <= 'z'; letter++) {
            // Each array is looked up by reflection from smssdk_country_group_a to _z, so a
            // missing letter fails with NoSuchFieldException.
            int id = R.array.class.getField("smssdk_country_group_" + letter).getInt(null);
            for (String item : res.getStringArray(id)) {
                // Each item must start with its letter in upper case, have a name with no comma,
                // then a comma and digits, shaped like Canada,1 for letter c.
                assertTrue(item, item.matches(Character.toUpperCase(letter) + "[^,]*,\\d+"));
                countries++;
            }
        }
        // The x group is looped over above but must be empty, so it adds no countries to the
        // count.
        assertEquals(0, res.getStringArray(R.array.smssdk_country_group_x).length);
        // More than 150 entries in total must exist, so emptying groups fails the test.
        assertTrue(countries > 150);
    }

    @Test
    public void rawColourAndTextsLoad() throws Exception {
        try (InputStream raw = res.openRawResource(R.raw.smssdk_pydb)) {
            // Reading one byte proves only that the raw file is present and not empty.
            assertTrue(raw.read() >= 0);
        }
        assertEquals(0xffffffff, res.getColor(R.color.smssdk_white, null));
        assertEquals(0x00000000, res.getColor(R.color.smssdk_transparent, null));
        assertTrue(res.getString(R.string.smssdk_error_detail_456).contains("456"));
        assertTrue(AppIdentityTest.attribute(R.style.smssdk_DialogStyle, android.R.attr.windowIsFloating));
    }
}
