package com.ellazo.zd;

import com.ellazo.zd.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host, Robolectric: MyApp and the launcher activity against the backend stand-in.
 * Prints what the screen shows and writes target/screens/start.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Ui.server();
        Ui.start(SplashActivity.class, null);
        // The screen text and image are for a person to read. This test asserts nothing.
        System.out.println(Ui.screenText());
        // Real pixels come only from the NATIVE graphics mode set on the class.
        Ui.png(new File("target/screens/start.png"));
    }
}
