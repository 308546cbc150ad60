package example.com.crossword_2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does the system's part between the screens: starts the activity that another asked for and hands
 * results back, as Robolectric starts none by itself.
 */
final class Screens {

    private Screens() {}

    static Common common() {
        return (Common) RuntimeEnvironment.getApplication();
    }

    /** Launches MainActivity as the launcher does, and opens the title screen it asks for. */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that from asked for last, which must be of class cls, and gives it window focus. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(from, cls).get();
    }

    /** As follow, but hands back the controller, for a test that moves the activity on through its lifecycle. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
    }

    /** Hands the result that finished set to the activity that started it for a result. */
    static void giveResult(MainActivity main, Activity finished) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(main).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }
}
