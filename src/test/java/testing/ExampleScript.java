package testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.velsatec.jsc.JsbCaller;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The example: plays the script's side from the file that -Dscript names, one call a line (login,
 * logout, exit, back, checkSplash, pay ORDER_JSON, submitPlayer PLAYER_JSON), through JsbCaller's
 * script entry points, running the app until it is quiet after each. Run only by name (see README).
 */
public class ExampleScript extends AppHarness {

    @Test
    public void run() throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        report("start");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("[host] > " + line);
            String[] call = line.split("\\s+", 2);
            switch (call[0]) {
                case "login": JsbCaller.login(); break;
                case "logout": JsbCaller.logout(); break;
                case "exit": JsbCaller.exit(); break;
                case "back": activity.onBackPressed(); break;
                case "checkSplash": JsbCaller.checkSplash(); break;
                case "pay": JsbCaller.pay(call[1]); break;
                case "submitPlayer": JsbCaller.submitPlayer(call[1]); break;
                default: throw new IllegalArgumentException("unknown call: " + line);
            }
            settle();
            report(call[0]);
        }
    }

    /** Prints a toast shown since the last call and whether the activity was finished since. */
    private void report(String call) {
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("[host] toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        System.out.println("[host] after " + call + ": activity finishing = " + activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
    }
}
