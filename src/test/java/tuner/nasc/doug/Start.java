package tuner.nasc.doug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app under Robolectric as a phone would and prints what its screen shows.
 * -Dtaps="YES, Continue./Iniciar/G(Sol)/6000/back" then taps those labels in turn, lets that many
 * milliseconds pass, or presses back, printing the screen after each (and after a loading screen).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        MainActivity activity = Host.launch();
        System.out.println(Host.describe(activity));
        // An unset property splits into one empty entry, which is skipped, so only the start
        // screen prints.
        for (String tap : System.getProperty("taps", "").split("/")) {
            if (tap.isEmpty()) continue;
            // All-digit entries are waits, so a label made only of digits cannot be tapped.
            if (tap.matches("\\d+")) Host.pass(Long.parseLong(tap));
            else Host.tap(activity, tap);
            System.out.println("-- " + tap + "\n" + Host.describe(activity));
            if (activity.screen == 3) {
                Host.load();
                System.out.println("-- (loaded)\n" + Host.describe(activity));
            }
        }
    }
}
