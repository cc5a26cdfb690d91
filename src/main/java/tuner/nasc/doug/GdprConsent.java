/*
 * Decides at startup whether the consent dialog must be shown before the menu, and keeps the
 * answer as a boolean under "OKTERMO" in the private "GDPR" preferences. checkConsent waits 500 ms
 * on the handler, then either calls MainActivity.showMenu directly, when a stored true is found or
 * the country code is Brazil's, or opens the non-cancelable dialog from showConsentDialog. The
 * dialog buttons write the answer through saveConsent; the positive one can go on to the menu, the
 * negative one calls the activity's onDestroy. MainActivity reads consentGiven to hide its revoke
 * button.
 */
package tuner.nasc.doug;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import setget.cavacotuner.R;

public class GdprConsent {
    public boolean consentGiven;
    MainActivity activity;
    Handler handler;

    public GdprConsent(MainActivity act) {
        new ArrayList<String>(Arrays.asList("AT", "AUT", "BE", "BEL", "BG", "BGR", "HR", "HRV", "CY", "CYP", "CZ", "CZE", "DK", "DNK", "EE", "EST", "FI", "FIN", "FR", "FRA", "DE", "DEU", "GR", "GRC", "HU", "HUN", "IS", "ISL", "IE", "IRL", "IT", "ITA", "LV", "LVA", "LI", "LIE", "LT", "LTU", "LU", "LUX", "MT", "MLT", "NL", "NLD", "NO", "NOR", "PL", "POL", "PT", "PRT", "RO", "ROU", "SK", "SVK", "SI", "SVN", "ES", "ESP", "SE", "SWE", "GB", "GBR"));
        // Created in the constructor, which MainActivity calls from onCreate, so the delayed check
        // in checkConsent runs on that thread's looper.
        handler = new Handler();
        consentGiven = false;
        activity = act;
    }

    public boolean hasConsent() {
        SharedPreferences prefs = activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        // A missing key counts as no consent, so the first launch always goes on to the country
        // check.
        return prefs.getBoolean("OKTERMO", false);
    }

    public String countryCode() {
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String sim_country_iso = tm.getSimCountryIso();
            // The SIM country is tried first; the network country is used only when the SIM value
            // is null and the phone is not CDMA.
            if (sim_country_iso != null) {
                return sim_country_iso.trim().toUpperCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String network_country_iso = tm.getNetworkCountryIso();
                if (network_country_iso != null) {
                    return network_country_iso.trim().toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }
        // Reached when no code was found or any call above threw, since the catch is empty.
        return null;
    }

    public void saveConsent(boolean value) {
        SharedPreferences prefs = activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("OKTERMO", value);
        // commit writes synchronously, so the value is stored before the button handler goes on to
        // the menu or to onDestroy.
        editor.commit();
    }

    public void showConsentDialog(final String noButton, final String yesButton, final boolean goToMenu) {
        try {
            InputStream consentStream = activity.getResources().openRawResource(R.raw.consent);
            // The whole raw resource is read in one call with a buffer sized by available(), then
            // decoded with the platform default charset.
            byte[] bytes = new byte[consentStream.available()];
            consentStream.read(bytes);
            consentStream.close();
            String consentText = new String(bytes);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
            dialogBuilder.setTitle(activity.getString(R.string.app_name));

            // The dialog cannot be dismissed with back or an outside tap, so one of the two
            // buttons must be pressed.
            dialogBuilder.setCancelable(false);

            TextView consentView = new TextView(activity);
            consentView.setPadding(5, 0, 4, 0);
            consentView.setGravity(Gravity.CENTER);

            SpannableString s = new SpannableString(consentText);
            // Web addresses in the text become clickable spans; the movement method set below
            // makes them respond to taps.
            Linkify.addLinks(s, Linkify.WEB_URLS);
            consentView.setText(s);
            consentView.setMovementMethod(LinkMovementMethod.getInstance());

            dialogBuilder.setView(consentView);

            dialogBuilder.setNegativeButton(noButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Stores a refusal, then closes the app through the activity's onDestroy,
                    // which also calls finish.
                    saveConsent(false);
                    activity.onDestroy();
                }
            });

            dialogBuilder.setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // goToMenu is false when opened from the menu's revoke button, so accepting
                    // there leaves the current screen as it is.
                    saveConsent(true);
                    if (goToMenu) activity.showMenu();
                }
            });

            dialogBuilder.show();
        } catch (Exception ex) {
        }

    }

    public void checkConsent() {
        // The 500 ms delay posts the check to run after onCreate has returned.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                consentGiven = false;
                if (hasConsent()) {
                    activity.showMenu();
                } else {
                    String cc = null;
                    try {
                        // A null code counts as not Brazil, so the dialog is shown.
                        cc = countryCode();
                    } catch (Exception iex) {
                    }
                    // Users in Brazil skip the consent dialog
                    if (cc == null || (!cc.equals("BR") && !cc.equals("BRA"))) {
                        showConsentDialog("NO, Leave.", "YES, Continue.", true);
                    } else {
                        // This flag is not written to preferences, so hasConsent stays false and
                        // the same Brazil path runs again on the next launch.
                        consentGiven = true;
                        activity.showMenu();
                    }
                }
            }
        }, 500);
    }

}
