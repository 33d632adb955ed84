package com.lanvatec;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the host's part only. Launches the manifest's launcher activity against the backend
 * stand-in, runs the main looper, saves target/screen.png and prints the texts the screen shows.
 * Run it with the README's start command; it is not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("backend stand-in: " + BACKEND.url());
        open(launcher, launch);
        File png = new File("target/screen.png");
        Screen.shot(png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        System.out.println("texts on screen:");
        for (String text : Screen.texts()) {
            System.out.println("  " + text);
        }
    }
}
