/*
 * Shows the details screen for one entry: the image chosen by the "position" extra, a progress bar
 * that runs for about five seconds before the details appear, a connect button and an exit sheet.
 * An interstitial and a native ad start loading in onCreate while the progress runs. When the
 * interstitial is loaded, the connect button shows it after a 2.1-second wait, and the ad's
 * dismiss or show-failure callback then opens Bluetooth settings. With no loaded ad, the button
 * opens those settings at once. mInterstitialAd is the state shared by the loader callback, the
 * button and the full-screen callbacks.
 */
package com.dalranex.tvapple;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Timer;
import java.util.TimerTask;

public class CarsDetailsActivity extends AppCompatActivity {

    ProgressBar progressBar;
    LinearLayout layoutCarDetails;
    ImageView imgCar;
    /**
     * Null until onAdLoaded runs, and set back to null after a dismiss, a failed show or a failed
     * load. It is loaded only once from onCreate, so after one show every later tap goes straight
     * to settings.
     */
    private InterstitialAd mInterstitialAd;

    Button btnConnect;

    /**
     * Drives the exit confirmation sheet: expanded by btnExit, collapsed by txtCancel.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    Button btnExit;

    TextView txtExit, txtCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_details);

        View bottomSheet = findViewById(R.id.bottom_sheet1);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        refreshNative();

        Intent intent = getIntent();
        // The index into DataLists.CarsListImages sent by the list screen. A missing extra falls
        // back to 0, the first image.
        int itemIndex = intent.getIntExtra("position", 0);

        imgCar = findViewById(R.id.imgCar);
        imgCar.setImageResource(DataLists.CarsListImages[itemIndex]);

        layoutCarDetails = findViewById(R.id.layoutCarDetails);
        progressBar = findViewById(R.id.progress_bar);
        // Starts the background progress thread. It later reveals the views that are hidden at the
        // end of onCreate.
        setProgressValue();
        loadInterstitial();

        btnConnect = findViewById(R.id.btnConnect);
        txtCancel = findViewById(R.id.txtCancel);
        txtExit = findViewById(R.id.txtExit);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad loaded, Bluetooth settings are opened from the ad's callbacks
                // instead of here.
                if (mInterstitialAd != null) {
                    // This spinner stays visible through the wait and the ad. onRestart hides it
                    // again.
                    findViewById(R.id.simpleProgressBar).setVisibility(View.VISIBLE);
                    // The Timer runs its task on its own background thread after 2100 ms, so the
                    // UI thread is not blocked during the wait.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            // Cancelling after the single run ends the Timer's thread. Without
                            // this, each tap would leave an idle thread behind.
                            timer.cancel();
                            // The task is not on the main thread, so showing the ad is posted back
                            // to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the field may have been set to null
                                    // during the 2.1-second wait, as the ad callbacks do after a
                                    // show.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(CarsDetailsActivity.this);
                                    }
                                }
                            });
                        }
                    }, 2100);
                } else {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    CarsDetailsActivity.this.startActivity(intent);
                }
            }
        });
        btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        txtExit.setOnClickListener(view -> {
            // Finishes this activity and every activity below it in the same task, which closes
            // the app's screens.
            finishAffinity();
        });
        txtCancel.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
        // Everything but the progress bar starts hidden. The progress thread makes the rest
        // visible when it reaches 100.
        btnConnect.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        layoutCarDetails.setVisibility(View.INVISIBLE);
        btnExit.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The activity restarts when the user comes back from Bluetooth settings, so the spinner
        // shown by the tap is hidden here.
        findViewById(R.id.simpleProgressBar).setVisibility(View.INVISIBLE);
        Log.i("TT", "onResume");
    }


    /**
     * Counts i from 0 to 100 inclusive with a 50 ms sleep per step: 101 × 50 ms ≈ 5.05 seconds
     * before the details are shown.
     */
    private void setProgressValue() {

        // set the progress
        new Thread(() -> {
            // Update the progress bar
                        int i = 0;
                        while (i <= 100){
                            try{
                                // i is increased before the sleep, so even if the sleep throws and
                                // the catch swallows it, the loop still moves forward and ends.
                                progressBar.setProgress(i++);
                                // Just to display the progress slowly
                                Thread.sleep(50);
                            }catch (Exception e){

                            }
                        }

            // View visibility must change on the main thread, so the reveal is posted there once
            // the loop has finished.
            runOnUiThread(() -> {

                btnConnect.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                layoutCarDetails.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.VISIBLE);
            });

        }).start();
    }

    /**
     * Loads one interstitial asynchronously. Nothing happens to the UI until onAdLoaded or
     * onAdFailedToLoad fires.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(CarsDetailsActivity.this, getString(R.string.admob_inter_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        Log.i("interTag", "onAdLoaded");
                        // These callbacks finish the connect flow: both the dismiss and the
                        // show-failure paths open Bluetooth settings.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("interAds", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second
                                // time.
                                Log.d("interAds", "Ad dismissed fullscreen content.");
                                // Clearing the field before opening settings makes the next tap
                                // take the direct-settings branch.
                                mInterstitialAd = null;
                                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                CarsDetailsActivity.this.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("interAds", "Ad failed to show fullscreen content.");
                                // Opens settings as a dismissed ad does; the next tap skips the ad.
                                mInterstitialAd = null;
                                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                CarsDetailsActivity.this.startActivity(intent);
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("interAds", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("interAds", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("interTag", loadAdError.toString());
                        // A failed load leaves the field null, so the connect button opens
                        // settings without an ad.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Requests a native ad and puts it in my_template with a white background. A failure is only
     * logged, and the template is left as the layout defines it.
     */
    public void refreshNative() {
        AdLoader.Builder builder = new AdLoader.Builder(CarsDetailsActivity.this, getString(R.string.admob_native_two));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd ad) {
                                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getColor(R.color.white))).build();
                                    TemplateView template = findViewById(R.id.my_template);
                                    template.setStyles(styles);
                                    template.setNativeAd(ad);
                                }
                            })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.w("NativeADS", adError.getMessage());
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }
}
