/*
 * Checks under Robolectric that the share panel's WhatsApp name, not-installed message and
 * share-completed text resolve to exact English strings, and that the WhatsApp icon drawable
 * loads.
 */
package com.lorrinia.arglobe.chenguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share panel's platform names, status texts and platform icons. */
@RunWith(RobolectricTestRunner.class)
public class SsdkResourcesTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void platformNameStatusAndIconLoad() {
        assertEquals("WhatsApp", res.getString(R.string.ssdk_whatsapp));
        // These exact texts pin the default English values, so rewording these strings in the
        // default resources breaks this test.
        assertEquals("WhatsApp is not installed", res.getString(R.string.ssdk_whatsapp_client_inavailable));
        assertEquals("Share completed", res.getString(R.string.ssdk_oks_share_completed));
        assertNotNull(res.getDrawable(R.drawable.ssdk_oks_classic_whatsapp, null));
    }
}
