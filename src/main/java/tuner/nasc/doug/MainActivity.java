/*
 * Plays reference notes for the four cavaquinho strings D G B D and moves between three screens:
 * menu, loading and tuner. Startup hands control to GdprConsent, which ends in showMenu; the
 * menu's start button runs LoadTask, which shows the loading layout for two seconds and then
 * builds the tuner screen. There a string button loops its sample, and the play button steps
 * through all four notes, six seconds apart, through handler-posted Runnables. One MediaPlayer
 * field is released and replaced for each note, with playing and currentNote tracking whether it
 * may still be stopped. Going back from the tuner runs LoadTask again, which shows the
 * interstitial once if it is loaded or rebuilds the menu.
 */
package tuner.nasc.doug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import setget.cavacotuner.R;

public class MainActivity extends Activity {
    /**
     * 1 is the menu, 2 the tuner, 3 the loading screen; onBackPressed and LoadTask branch on it.
     */
    public int screen = 1;
    Handler handler;
    public boolean playing;

    String[] notes;
    Button[] noteButtons;
    /**
     * While a sequence runs, this is the index of the next note to play; 4 means idle or last note
     * already played.
     */
    int noteIndex;
    String currentNote;
    MediaPlayer mediaPlayer;
    TextView letterView;
    Button selectedButton, playButton;
    Runnable nextNoteTask;
    GdprConsent gdpr;
    InterstitialAd interstitial = null;
    /**
     * Cleared the first time the interstitial is shown, so later returns from the tuner go
     * straight to the menu.
     */
    boolean showInterstitial = true;
    public boolean adsStarted = false;
    AdView adView;


    class LoadTask extends AsyncTask<String, Void, String> {
        public int previousScreen = 1;

        public LoadTask() {
            // Read before onPreExecute sets screen to 3, so onPostExecute knows whether the user
            // came from the menu or the tuner.
            this.previousScreen = screen;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // Only keeps the loading layout up for about two seconds; the result is ignored.
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (previousScreen == 1) {
                buildTunerScreen();
            } else {
                // interstitial was created by showMenu, which always runs before the tuner can be
                // reached; its onAdClosed listener rebuilds the menu afterwards.
                if (showInterstitial && interstitial.isLoaded()) {
                    showInterstitial = false;
                    interstitial.show();
                } else {
                    showMenu();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            showLoadingScreen();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        handler = new Handler();
        this.notes = new String[]{"D", "G", "B", "d"};
        // Starts at the idle value 4, so resetSequence and stopPlayback behave as after a finished
        // sequence.
        noteIndex = 4;
        this.playing = false;
        this.currentNote = "";
        mediaPlayer = new MediaPlayer();
        adsStarted = false;

        // No layout is set here; the menu appears only once the consent check or its dialog calls
        // showMenu.
        gdpr = new GdprConsent(this);
        gdpr.checkConsent();
    }

    public void showMenu() {
        // Lets onDestroy know that the tuner state may exist and playback must be stopped.
        adsStarted = true;
        if (adView == null) {
            // The child-directed tag is set before MobileAds.initialize, so it is already in place
            // for the banner request made in the callback.
            RequestConfiguration.Builder requestConfiguration = MobileAds.getRequestConfiguration().toBuilder();
            requestConfiguration.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
            MobileAds.setRequestConfiguration(requestConfiguration.build());

            adView = new AdView(this);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID");
                    //Building the ad request
                    adView.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // Created and loaded once; later showMenu calls reuse it.
        if (interstitial == null) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID");

            interstitial.setAdListener(new AdListener() {
                               @Override
                               public void onAdClosed() {
                                   showMenu();
                               }
                           }
            );

            interstitial.loadAd(new AdRequest.Builder().build());
        }

        // Each call inflates the menu again, so every listener below is bound anew.
        screen = 1;
        setContentView(R.layout.menu);
        Button revokeButton = findViewById(R.id.revokeButton);

        revokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gdpr.showConsentDialog("REVOKE", "YES, Continue.", false);
            }
        });
        // consentGiven is true only on the Brazil path, where no consent dialog was shown.
        if (gdpr.consentGiven) revokeButton.setVisibility(View.GONE);

        findViewById(R.id.btStart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Started from screen 1, so LoadTask ends by building the tuner screen.
                new LoadTask().execute("");
            }
        });

        findViewById(R.id.btFechar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.onDestroy();
            }
        });

        findViewById(R.id.btSobre).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Sobre")
                        .setMessage("Afinador para cavaquinho tradicional D G B D.")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("OK", null)
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Skipped before showMenu has run, for example when the consent dialog's refusal closes
        // the app.
        if (this.adsStarted) this.stopPlayback();
        System.gc();
        super.onDestroy();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // On the loading screen, 3, back presses do nothing.
        if (this.screen == 1) {
            this.onDestroy();
        } else if (this.screen == 2) {
            this.stopPlayback();
            new LoadTask().execute("");
        }
    }

    public void showLoadingScreen() {
        this.screen = 3;
        setContentView(R.layout.loading);
    }

    public void buildTunerScreen() {
        this.screen = 2;
        setContentView(R.layout.activity_main);

        letterView = findViewById(R.id.letter_E);

        LinearLayout adMobLayout = findViewById(R.id.adMob);
        // The banner keeps its old parent from an earlier tuner visit; it must be detached before
        // addView, and it is reloaded with a "G" content rating on every visit after the first.
        if (adView.getParent() != null) {
            LinearLayout oldParent = (LinearLayout) adView.getParent();
            oldParent.removeView(adView);
            adView.loadAd(new AdRequest.Builder().setMaxAdContentRating("G").build());
        }
        adMobLayout.addView(adView);

        LinearLayout mainLayout = findViewById(R.id.lay);

        ArrayList<String> labels = new ArrayList<String>();

        labels.add("D(Ré)");
        labels.add("G(Sol)");
        labels.add("B(Si)");
        labels.add("D(ré)");

        int btIndex = 0;
        // Runs exactly once, producing one horizontal row of four buttons.
        for (int row = 0; row < 1; row++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(laparams);

            LinearLayout layoutLine = new LinearLayout(this);
            layoutLine.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams laparams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            laparams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            laparams2.weight = 1.0f;

            layoutLine.setLayoutParams(laparams2);

            // Recreated on every tuner build, so the index-based loops below always touch the
            // buttons now on screen.
            noteButtons = new Button[4];
            for (int i = 0; i < 4; i++) {
                LinearLayout buttonLayout = new LinearLayout(this);
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams laparams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                laparams3.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                laparams3.weight = 0.3f;
                buttonLayout.setLayoutParams(laparams3);

                final Button button = new Button(this);

                noteButtons[i] = button;

                button.setText(labels.get(btIndex++));
                button.setLayoutParams(laparams3);
                buttonLayout.addView(button);
                layoutLine.addView(buttonLayout);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Passing the button's label with loop true makes a tapped string repeat
                        // until it is tapped again or another note starts.
                        playNote(button.getText().toString(), button, true);
                    }
                });
            }
            layout.addView(layoutLine);
            mainLayout.addView(layout);
        }

        LinearLayout playButtonLayout = new LinearLayout(this);
        playButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        playButtonLayout.setGravity(Gravity.BOTTOM);

        LinearLayout.LayoutParams laparams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        laparams2.gravity = Gravity.BOTTOM;
        playButtonLayout.setLayoutParams(laparams2);

        playButton = new Button(this);
        playButton.setText("TOCA Sequencia");
        laparams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        playButton.setLayoutParams(laparams2);
        playButtonLayout.addView(playButton);

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The label doubles as the sequence state: "TOCA Sequencia" means idle, anything
                // else means running.
                if (playButton.getText().equals("TOCA Sequencia")) {
                    playSequence("D");
                } else {
                    resetSequence();
                }
            }
        });

        mainLayout.addView(playButtonLayout);

        labels.clear();
    }

    public void disableButtons() {
        for (int i = 0; i < 4; i++) {
            noteButtons[i].setEnabled(false);
        }
    }

    public void enableButtons() {
        for (int i = 0; i < 4; i++) {
            noteButtons[i].setEnabled(true);
        }
    }

    public void resetSequence() {
        // noteIndex points past the note now sounding, so noteIndex - 1 is its button; stopping
        // during "G" gives noteIndex 2 and clears button 1.
        noteButtons[noteIndex - 1].setTextColor(Color.BLACK);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            playing = false;
            letterView.setText("");
        }
        // The pending step is removed also when the last note has already ended.
        if (noteIndex <= 4) {
            handler.removeCallbacks(nextNoteTask);
        }
        currentNote = null;
        noteIndex = 4;
        playButton.setTextColor(Color.BLACK);
        playButton.setText("TOCA Sequencia");
        enableButtons();
    }

    public void playSequence(final String note) {
        // Only an uppercase "D" starts a sequence; the last note "d" does not match, so it keeps
        // the running index.
        if (note.equals("D")) {
            disableButtons();
            noteIndex = 0;
            playButton.setTextColor(Color.RED);
            playButton.setText("PARA Sequencia");
        }

        playNote(note, noteButtons[noteIndex], false);

        noteIndex++;
        // Example: after "B" at index 2, noteIndex becomes 3 and "d" is scheduled; after "d",
        // noteIndex is 4 and the reset is scheduled six seconds later.
        if (noteIndex < notes.length) {
            nextNoteTask = new Runnable() {
                public void run() {
                    // noteIndex is read when the Runnable runs, not when it is created; nothing
                    // else changes it in between.
                    playSequence(notes[noteIndex]);
                }
            };
        } else {
            nextNoteTask = new Runnable() {
                public void run() {
                    resetSequence();
                }
            };
        }
        handler.postDelayed(nextNoteTask, 6000);
    }

    public void playNote(final String note, Button selectedBt, final boolean loop) {
        try {
            // currentNote is null whenever the player was already released, so isPlaying is never
            // called on a released player; tapping the sounding note again just stops it.
            if (this.currentNote != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                this.playing = false;
                selectedButton.setTextColor(Color.BLACK);
                letterView.setText("");
                if (note.equals(this.currentNote)) {
                    this.currentNote = null;
                    return;
                }
            }

            if (note == null) return;

            // A fresh player is made for every note because the previous one may already be
            // stopped and released.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            selectedBt.setTextColor(Color.RED);
            selectedButton = selectedBt;

            final String fileName = note.toLowerCase();
            letterView.setText(note.substring(0, 1));
            // Both D strings map to their own sample; other notes use their lowercase letter
            String sample = fileName.substring(0, 1);
            // Examples: "D(Ré)" gives d1.mp3, "D(ré)" gives d2.mp3, "G(Sol)" gives g.mp3, and the
            // sequence's "d" gives d2.mp3 while showing "D".
            if (note.startsWith("D")) {
                sample = "d2";
                if (note.equals("D(Ré)")) sample = "d1";
            }
            if (note.equals("d")) {
                sample = "d2";
                letterView.setText(note.toUpperCase());
            }
            if (note.equals("D")) {
                sample = "d1";
                letterView.setText(note.toUpperCase());
            }

            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(sample + ".mp3");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();

            // prepare and start run later on the handler; playing and currentNote are set only
            // once start has succeeded, so a failed start leaves nothing to stop.
            handler.post(new Runnable() {
                public void run() {
                    try {
                        mediaPlayer.prepare();
                        mediaPlayer.setVolume(1f, 1f);
                        mediaPlayer.setLooping(loop);
                        mediaPlayer.start();
                        playing = true;
                        currentNote = note;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e1) {
        }
    }

    public void stopPlayback() {
        try {
            // currentNote is cleared with the release, so a later playNote does not touch the
            // released player.
            if (this.playing && mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                this.playing = false;
                this.currentNote = null;
            }
        } catch (Exception e) {
        }
        // A pending sequence step, or the reset after the last one, is removed.
        if (noteIndex <= 4) {
            handler.removeCallbacks(nextNoteTask);
        }
    }
}
