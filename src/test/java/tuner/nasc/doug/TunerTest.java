/*
 * Drives the tuner through Host by tapping labels, then checks the screen number, the texts, the
 * button colours and the sample that the player has loaded. openMenu grants consent and openTuner
 * also waits out the loading screen, so screen 3 (loading) always comes before screen 2 (tuner).
 * Host gives every sample a length of 7000 ms. A sequence step of 6000 ms therefore ends while its
 * sample is still playing. Host.playing returns null once the player has stopped.
 */
package tuner.nasc.doug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import setget.cavacotuner.R;

@RunWith(RobolectricTestRunner.class)
public class TunerTest {
    /**
     * Set by openMenu. A test that launches again must assign it again, or later taps go to the
     * old activity.
     */
    private MainActivity activity;

    private void openMenu() throws Exception {
        activity = Host.launch();
        Host.tap(activity, "YES, Continue.");
    }

    private void openTuner() throws Exception {
        openMenu();
        Host.tap(activity, "Iniciar");
        // Host.load sleeps about 2.3 s of real time, because the loading work runs off the UI
        // thread. Only then does it run what that work posted.
        Host.load();
    }

    /**
     * Looks only under the tuner layout R.id.lay, skipping dialogs and hidden views, and returns
     * null when no shown view has that label.
     */
    private TextView button(String label) {
        return Host.find(activity.findViewById(R.id.lay), label);
    }

    @Test
    public void startShowsLoadingThenTuner() throws Exception {
        openMenu();
        Host.tap(activity, "Iniciar");
        assertEquals(3, activity.screen);
        assertNotNull(Host.find(Host.screen(activity), "Carregando..."));

        Host.load();
        assertEquals(2, activity.screen);
        // The banner must sit inside the adMob container once the tuner shows.
        assertSame(activity.findViewById(R.id.adMob), activity.adView.getParent());
        for (String label : new String[]{"D(Ré)", "G(Sol)", "B(Si)", "D(ré)", "TOCA Sequencia"}) {
            assertNotNull(label, button(label));
        }
    }

    @Test
    public void noteTapPlaysLoopingTapAgainStopsOtherNoteSwitches() throws Exception {
        openTuner();
        // A note tap loops its sample, turns its button red and shows the note letter. A second
        // tap stops it, restores black and clears the letter.
        Host.tap(activity, "G(Sol)");
        assertEquals("g.mp3 looping", Host.playing(activity));
        assertEquals(0xFFFF0000, button("G(Sol)").getCurrentTextColor());
        assertEquals("G", activity.letterView.getText().toString());

        Host.tap(activity, "G(Sol)");
        assertNull(Host.playing(activity));
        assertEquals(0xFF000000, button("G(Sol)").getCurrentTextColor());
        assertEquals("", activity.letterView.getText().toString());

        // Tapping another note switches the sample without stopping first, and the previous button
        // goes back to black.
        Host.tap(activity, "D(Ré)");
        assertEquals("d1.mp3 looping", Host.playing(activity));
        Host.tap(activity, "D(ré)");
        assertEquals("d2.mp3 looping", Host.playing(activity));
        assertEquals(0xFF000000, button("D(Ré)").getCurrentTextColor());
    }

    @Test
    public void sequencePlaysFourStringsThenResetsAndStopsMidway() throws Exception {
        openTuner();
        // While a sequence runs, the note buttons are disabled and the button reads PARA. The
        // samples play once each, not looping.
        Host.tap(activity, "TOCA Sequencia");
        assertFalse(button("G(Sol)").isEnabled());
        assertNotNull(button("PARA Sequencia"));
        assertEquals("d1.mp3", Host.playing(activity));
        for (String sample : new String[]{"g.mp3", "b.mp3", "d2.mp3"}) {
            // Steps come every 6000 ms: d1 at 0, g at 6000, b at 12000 and d2 at 18000.
            Host.pass(6000);
            assertEquals(sample, Host.playing(activity));
        }
        // At 24000 ms the sequence ends by itself and the note buttons come back on.
        Host.pass(6000);
        assertNull(Host.playing(activity));
        assertNotNull(button("TOCA Sequencia"));
        assertTrue(button("G(Sol)").isEnabled());

        Host.tap(activity, "TOCA Sequencia");
        Host.pass(6000);
        Host.tap(activity, "PARA Sequencia");
        assertNull(Host.playing(activity));
        assertNotNull(button("TOCA Sequencia"));
        assertTrue(button("G(Sol)").isEnabled());
        // Another full step passes after the stop, to show that no pending step starts a sample
        // again.
        Host.pass(6000);
        assertNull(Host.playing(activity));

        // A sample shorter than a step: stopping after it ended still cancels the next step.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // With 5000 ms samples, d1 has ended by 5500 ms while the step due at 6000 ms is still
        // pending.
        Host.tap(activity, "TOCA Sequencia");
        Host.pass(5500);
        Host.tap(activity, "PARA Sequencia");
        Host.pass(6000);
        assertNotNull(button("TOCA Sequencia"));
    }

    @Test
    public void backStopsSoundShowsInterstitialOnceThenMenu() throws Exception {
        openTuner();
        Host.tap(activity, "G(Sol)");
        // The interstitial is loaded by the time the tuner shows. Back then stops the sound and
        // passes through the loading screen.
        assertTrue(activity.interstitial.isLoaded());
        Host.tap(activity, "back");
        assertNull(Host.playing(activity));
        assertEquals(3, activity.screen);
        Host.load();
        // After that load the interstitial has been shown and used up, and the app lands on the
        // menu.
        assertFalse(activity.interstitial.isLoaded());
        assertEquals(1, activity.screen);

        Host.tap(activity, "Iniciar");
        Host.load();
        Host.tap(activity, "TOCA Sequencia");
        assertEquals("d1.mp3", Host.playing(activity));
        // At 18500 ms the fourth step (d2) is playing. Back then leads to the menu after a load,
        // with no ad left to show.
        Host.pass(18500);
        Host.tap(activity, "back");
        Host.load();
        assertEquals(1, activity.screen);

        Host.tap(activity, "Iniciar");
        Host.load();
        Host.tap(activity, "G(Sol)");
        // A note tapped after leaving a sequence keeps looping past 6000 ms, so no old sequence
        // step replaces it.
        Host.pass(6000);
        assertEquals("g.mp3 looping", Host.playing(activity));
    }

    @Test
    public void aboutShowsItsTextCloseAndBackOnMenuFinish() throws Exception {
        openMenu();
        Host.tap(activity, "Sobre");
        // About opens a dialog whose message is checked. OK closes it, and Fechar on the menu
        // finishes the activity.
        assertEquals("Afinador para cavaquinho tradicional D G B D.", shadowOf(Host.dialog()).getMessage());
        Host.tap(activity, "OK");
        Host.tap(activity, "Fechar");
        assertTrue(activity.isFinishing());

        // The consent stored earlier in this test makes this launch open the menu, where back
        // finishes the activity.
        activity = Host.launch();
        Host.tap(activity, "back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void revokeAsksAgainYesKeepsMenuRevokeFinishes() throws Exception {
        openMenu();
        // Revoke reopens the consent dialog, which now offers REVOKE. Yes keeps the consent and
        // the menu.
        Host.tap(activity, "Revogar consentimento");
        assertNotNull(Host.find(Host.screen(activity), "REVOKE"));
        Host.tap(activity, "YES, Continue.");
        assertEquals(true, Host.consent(activity));
        assertNull(Host.dialog());
        assertEquals(1, activity.screen);
        assertFalse(activity.isFinishing());

        Host.tap(activity, "Revogar consentimento");
        Host.tap(activity, "REVOKE");
        assertEquals(false, Host.consent(activity));
        assertTrue(activity.isFinishing());
    }
}
