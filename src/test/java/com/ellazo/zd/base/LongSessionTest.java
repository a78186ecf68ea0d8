package com.ellazo.zd.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.QueuedWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The session survives a restart of the app; logging out ends the token but keeps the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LongSessionTest {

    @Test
    public void tokenAndAgreementSurviveRestartAndClearKeepsAgreement() throws Exception {
        // A fresh app has stored nothing: the agreement reads 0 and there is no token.
        assertEquals(0, LongSession.get().getAgreement());
        assertFalse(LongSession.get().existToken());
        LongSession.get().setAgreement(1);
        LongSession.get().setToken("t1");
        restart();
        assertEquals(1, LongSession.get().getAgreement());
        assertEquals("t1", LongSession.get().getToken());
        LongSession.get().clear();
        restart();
        assertFalse(LongSession.get().existToken());
        assertEquals(1, LongSession.get().getAgreement());
    }

    /** What a new process sees: the stored files, read again (the in-memory copies dropped). */
    private static void restart() throws Exception {
        // Writes made with apply() are queued; wait so they reach the files.
        QueuedWork.waitToFinish();
        // Emptying this cache makes the next getSharedPreferences read the files again.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
    }
}
