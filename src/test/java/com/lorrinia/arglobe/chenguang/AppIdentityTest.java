/*
 * Checks under Robolectric that the application entry takes its label, icon, banner and theme from
 * the resource ids, and that several styles set the expected window flags. The static attribute
 * helper reads one boolean attribute of a style by wrapping the test application in a
 * ContextThemeWrapper. SmssdkResourcesTest and SrecResourcesTest call the helper too, so changing
 * its signature affects them.
 */
package com.lorrinia.arglobe.chenguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application takes its label, icon, banner and theme from the resources. */
@RunWith(RobolectricTestRunner.class)
public class AppIdentityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationTakesLabelIconBannerAndTheme() {
        PackageManager packages = app.getPackageManager();
        ApplicationInfo info = app.getApplicationInfo();
        // The label is compared as loaded text against the app_name string, while icon, banner and
        // theme are compared as raw resource ids.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(packages).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // Non-null drawables show that the ids resolve to loadable images, not only that they are
        // set.
        assertNotNull(info.loadIcon(packages));
        assertNotNull(info.loadBanner(packages));
    }

    @Test
    public void translucentSelectorIsSeeThroughAndPlainOneIsNot() {
        assertTrue(attribute(R.style.UnityThemeSelector_Translucent, android.R.attr.windowIsTranslucent));
        assertFalse(attribute(R.style.UnityThemeSelector, android.R.attr.windowIsTranslucent));
        // Only the translucent selector is checked for fullscreen; the plain selector's fullscreen
        // flag is not asserted.
        assertTrue(attribute(R.style.UnityThemeSelector_Translucent, android.R.attr.windowFullscreen));
    }

    @Test
    public void appThemeIsFullScreenAndCommonDialogFloats() {
        assertTrue(attribute(R.style.AppTheme, android.R.attr.windowFullscreen));
        assertTrue(attribute(R.style.AppTheme, android.R.attr.windowNoTitle));
        assertTrue(attribute(R.style.CommonDialog, android.R.attr.windowIsFloating));
        assertFalse(attribute(R.style.AppTheme, android.R.attr.windowIsFloating));
    }

    /**
     * Returns false when the style leaves the attribute unset, because getBoolean falls back to
     * the given default, so a false result cannot tell an explicit false from an absent value.
     */
    static boolean attribute(int theme, int attr) {
        TypedArray values = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)
                .obtainStyledAttributes(new int[] {attr});
        try {
            return values.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray to the framework even when getBoolean
            // throws.
            values.recycle();
        }
    }
}
