/*
 * Checks under Robolectric the screen-recording library's formatted strings, plurals, two
 * drawables and dialog style. It then sweeps the R.string and R.plurals fields by reflection, so
 * new entries are covered without editing the test.
 */
package com.lorrinia.arglobe.chenguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen-recording library's texts, plurals, drawables and dialog style. */
@RunWith(RobolectricTestRunner.class)
public class SrecResourcesTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void stringsPluralsAndDrawablesLoad() {
        assertEquals("Share to Facebook", res.getString(R.string.srec_share_to_x, "Facebook"));
        assertEquals("1 day ago", res.getQuantityString(R.plurals.srec_before_x_days, 1, 1));
        assertEquals("3 days ago", res.getQuantityString(R.plurals.srec_before_x_days, 3, 3));
        assertTrue(res.getString(R.string.srec_error_desc_404).contains("404"));
        // The tick drawable must be 1 pixel wide. The dim drawable must be a ColorDrawable, or the
        // cast fails, and its colour must be half-transparent black, 0x80000000.
        assertEquals(1, res.getDrawable(R.drawable.srec_tick, null).getIntrinsicWidth());
        assertEquals(0x80000000, ((ColorDrawable) res.getDrawable(R.drawable.srec_report_dim, null)).getColor());
        assertTrue(AppIdentityTest.attribute(R.style.srec_common_dialog, android.R.attr.windowIsFloating));
    }

    @Test
    public void everyXStringTakesItsArgument() throws Exception {
        for (Field field : R.string.class.getFields()) {
            // The pattern matches names ending in _x or with _x before an underscore suffix, such
            // as srec_share_to_x. Any such string in R, not only srec ones, must show the passed
            // 42, so it needs a format placeholder.
            if (field.getName().matches(".*_x(_.*)?")) {
                assertTrue(field.getName(), res.getString(field.getInt(null), 42).contains("42"));
            }
        }
    }

    @Test
    public void everyPluralsHasDistinctOneAndOtherForms() throws Exception {
        for (Field field : R.plurals.class.getFields()) {
            // Quantities 1 and 5 select the one and other forms in English, and each form must
            // show its number.
            String one = res.getQuantityString(field.getInt(null), 1, 1);
            String other = res.getQuantityString(field.getInt(null), 5, 5);
            assertTrue(field.getName(), one.contains("1") && other.contains("5"));
            // Replacing 1 with 5 in the one form must not give the other form. For example, 1 day
            // ago becomes 5 day ago, which differs from 5 days ago, so items whose forms differ
            // only in the number fail.
            assertNotEquals(field.getName(), one.replace('1', '5'), other);
        }
    }
}
