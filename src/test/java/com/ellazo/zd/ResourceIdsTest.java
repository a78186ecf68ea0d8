/*
 * Checks that ids compiled into the R classes match the packaged resource table, by resolving
 * several of them back to their full names under Robolectric.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources carry the ids of the committed R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.ellazo.zd:layout/activity_splash", res.getResourceName(R.layout.activity_splash));
        assertEquals("com.ellazo.zd:string/app_name", res.getResourceName(R.string.app_name));
        assertEquals("com.ellazo.zd:attr/tag_title", res.getResourceName(R.attr.tag_title));
        assertEquals("com.ellazo.zd:style/SplashTheme", res.getResourceName(R.style.SplashTheme));
        // the base library's dp_12, which LeaseTypeAdapter reads
        assertEquals("com.ellazo.zd:dimen/dp_12", res.getResourceName(2131165363));
        // getDimension converts dp to pixels by multiplying by the display density, so 12dp
        // becomes 12 × density pixels; the 0.01 tolerance covers float rounding.
        assertEquals(12 * res.getDisplayMetrics().density, res.getDimension(2131165363), 0.01f);
    }
}
