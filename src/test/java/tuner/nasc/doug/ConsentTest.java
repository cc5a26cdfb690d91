/*
 * Checks the consent step that guards the app's menu, using Host to launch the launcher activity
 * as a phone would and to tap views by their label. Host.consent reads the stored choice from the
 * "GDPR" preferences, and returns null before any choice is made. Each test starts from a fresh
 * app state. Consent carries over only when one test launches the app twice. Screen 1 is the menu
 * that a granted consent leads to.
 */
package tuner.nasc.doug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setget.cavacotuner.R;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void firstStartShowsConsentAndYesOpensMenu() throws Exception {
        MainActivity activity = Host.launch();
        // The consent dialog's content is a single TextView, so its text is compared with the raw
        // consent resource byte for byte.
        TextView text = (TextView) shadowOf(Host.dialog()).getView();
        assertEquals(new String(activity.getResources().openRawResource(R.raw.consent).readAllBytes()),
                text.getText().toString());
        // The text must carry exactly one link span. Zero or two spans fail the test.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);

        Host.tap(activity, "YES, Continue.");
        assertEquals(true, Host.consent(activity));
        assertNull(Host.dialog());
        assertEquals(1, activity.screen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.revokeButton).getVisibility());
    }

    @Test
    public void noLeaveStoresRefusalAndFinishes() throws Exception {
        MainActivity activity = Host.launch();
        Host.tap(activity, "NO, Leave.");
        assertEquals(false, Host.consent(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brazilianSimSkipsConsentAndHidesRevoke() throws Exception {
        // The SIM country has to be set before launch, because the consent check runs while the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("br");
        MainActivity activity = Host.launch();
        assertNull(Host.dialog());
        assertEquals(1, activity.screen);
        assertEquals(View.GONE, activity.findViewById(R.id.revokeButton).getVisibility());
    }

    @Test
    public void savedConsentOpensMenuWithRevokeShown() throws Exception {
        // The first launch stores a yes. The second launch in the same test must then read that
        // stored value and go straight to the menu.
        Host.tap(Host.launch(), "YES, Continue.");
        MainActivity activity = Host.launch();
        assertNull(Host.dialog());
        assertEquals(1, activity.screen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.revokeButton).getVisibility());
    }
}
