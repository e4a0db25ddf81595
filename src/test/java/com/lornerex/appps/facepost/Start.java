/*
 * Supplies launch, which the other tests use to reach MainActivity the way a user would, and a
 * test that prints what that screen shows. launch polls up to 100 times, sleeping 100 ms and then
 * running queued main-thread work each time, so the splash screen gets about ten seconds to start
 * its next activity. MainActivity is then built from the intent the splash screen started, and
 * idled once more.
 */
package com.lornerex.appps.facepost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerex.appps.facepost.Activities.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The host's part: launches Splash_Screen with the launcher intent, lets its background work end,
// brings up the activity it starts and prints the screen reached.
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static Activity launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Splash_Screen.class);
        Activity splash = Robolectric.buildActivity(Splash_Screen.class, launcher).setup().get();
        Intent next = null;
        // The sleep lets work on other threads finish, and idling then runs whatever that work
        // posted back to the main looper.
        for (int i = 0; next == null && i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void print(View view, String indent) {
        // Only visible, non-empty text views print, each indented two more spaces per level of
        // nesting.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void start() throws InterruptedException {
        Activity main = launch();
        System.out.println(main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "");
    }
}
