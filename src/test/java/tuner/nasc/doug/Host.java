package tuner.nasc.doug;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone under Robolectric: starts the app as the launcher does, passes time, taps what the
 * screen shows by its label and tells what the screen shows and plays.
 */
final class Host {
    private static final String[] SAMPLES = {"d1.mp3", "g.mp3", "b.mp3", "d2.mp3"};

    /**
     * Sets up the host's media players, which throw on a call in a wrong state as a phone's do,
     * starts the launcher activity and passes the consent check.
     */
    static MainActivity launch() throws ClassNotFoundException {
        // Every sample reports 7000 ms, longer than a 6000 ms sequence step, so a sample is still
        // playing when a step is checked. Each launch resets this, undoing any override made after
        // an earlier launch.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Asset descriptors become "apk@<offset>", so samples are told apart only by their start
        // offset. playing() builds its comparison through the same transform, so it needs launch
        // to have run.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starting through the launch intent runs whatever activity the manifest marks as
        // launcher. The cast below fails if that is not MainActivity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        pass(500);
        return activity;
    }

    static void pass(long millis) {
        // Runs the main-looper tasks due within millis; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits out LoadTask's two seconds off the UI thread, then runs what it posted. */
    static void load() throws InterruptedException {
        // A real sleep, since moving the looper's clock does not advance work off the UI thread.
        // The 300 ms over the two seconds is slack.
        Thread.sleep(2300);
        pass(0);
    }

    /** The consent choice stored in the "GDPR" preferences, or null when none is. */
    static Boolean consent(Context context) {
        SharedPreferences data = context.getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        // contains separates no choice (null) from a stored refusal (false).
        return data.contains("OKTERMO") ? data.getBoolean("OKTERMO", false) : null;
    }

    /** The dialog on screen, or null. */
    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed; only a showing one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the shown view with this label, in the dialog when one is on screen, or presses back. */
    static void tap(MainActivity activity, String label) {
        // "back" is a reserved label, so a view labelled back cannot be tapped.
        if (label.equals("back")) {
            activity.onBackPressed();
        } else {
            View view = find(screen(activity), label);
            if (view == null) throw new AssertionError("nothing labelled " + label + " on screen");
            view.performClick();
        }
        pass(0);
    }

    static TextView find(View root, String label) {
        for (TextView view : shown(root, new ArrayList<>())) {
            // The first exact, case-sensitive match in layout order wins.
            if (view.getText().toString().equals(label)) return view;
        }
        return null;
    }

    /** The shown text views under a view, in layout order. */
    static List<TextView> shown(View view, List<TextView> out) {
        // isShown is false under any hidden ancestor, so a hidden subtree is skipped whole.
        // Buttons are TextViews and so are included.
        if (!view.isShown()) return out;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The sample that the app's player plays, or null when it plays none. */
    static String playing(MainActivity activity) throws IOException {
        MediaPlayer player = activity.mediaPlayer;
        if (shadowOf(player).getState() != ShadowMediaPlayer.State.STARTED) return null;
        for (String sample : SAMPLES) {
            try (AssetFileDescriptor fd = activity.getAssets().openFd(sample)) {
                if (shadowOf(player).getDataSource().equals(DataSource.toDataSource(
                        fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()))) {
                    return sample + (player.isLooping() ? " looping" : "");
                }
            }
        }
        // The player is started but matches none of the four samples.
        return "?";
    }

    /** What is on top: the dialog when one is shown, else the activity's layout. */
    static View screen(MainActivity activity) {
        return (dialog() != null ? dialog().getWindow() : activity.getWindow()).getDecorView();
    }

    /** What the screen shows: its texts and [buttons], red ones starred, and the sample playing. */
    static String describe(MainActivity activity) throws IOException {
        StringBuilder out = new StringBuilder(dialog() != null ? "dialog:" : "screen " + activity.screen + ":");
        for (TextView text : shown(screen(activity), new ArrayList<>())) {
            if (text.length() == 0) continue;
            out.append(text instanceof Button ? " [" + text.getText() + "]" : " \"" + text.getText() + "\"")
                    .append(text.getCurrentTextColor() == 0xFFFF0000 ? "*" : "").append(text.isEnabled() ? "" : "(off)");
        }
        String sample = playing(activity);
        return out + (sample == null ? "" : "\nplaying " + sample) + (activity.isFinishing() ? "\nfinished" : "");
    }
}
