/*
 * The host's start, standing in for a device: it starts the back-end stand-in, launches the
 * manifest's launcher activity under Robolectric (the app's host here), follows the screens the
 * app opens by itself, and prints each screen it reaches with its visible texts.
 * Run it with the README's start command (mvn test -Dtest=StartApp).
 */
package host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 18080),
                Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 0; intent != null && screen < 10; screen++) {
                Class<? extends Activity> activityClass =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
                intent = null;
                // Let the screen work (timers, the back end's replies) until it opens another one.
                for (int i = 0; i < 100 && intent == null; i++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + activityClass.getSimpleName());
                printTexts(activity.getWindow().getDecorView());
            }
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
