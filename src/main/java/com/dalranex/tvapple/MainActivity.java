/*
 * Start screen with four buttons and a native ad. Start opens OpenListActivity, Rate Us opens the
 * app's store page, Privacy opens the privacy URL from resources, and Manual shows an information
 * dialog. Both external links catch ActivityNotFoundException, so a device without a handling app
 * does nothing on tap.
 */
package com.dalranex.tvapple;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class MainActivity extends AppCompatActivity {

    private Button btnStart;
    private Button btnRateUs;
    private Button btnPrivacy;
    private Button btnManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);


        // The ad request starts before the buttons are wired, and its result fills my_template
        // whenever it arrives.
        refreshNative();
        btnStart = findViewById(R.id.btnStart);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnPrivacy = findViewById(R.id.btnPrivacy);
        btnManual = findViewById(R.id.btnManual);

        btnStart.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), OpenListActivity.class);
            startActivity(intent);
        });

        btnRateUs.setOnClickListener(view -> {
            // Without an app store the tap does nothing instead of crashing.
            try {
                // Builds a market URI from this app's own package name, so the link follows the
                // application id without any edit.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
            }
        });

        btnPrivacy.setOnClickListener(view -> {
            // As with Rate Us, a missing browser leaves the tap with no effect instead of
            // crashing.
            try {
                Intent url = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.privacyURL)));
                startActivity(url);
            } catch (ActivityNotFoundException e) {
            }
        });

        btnManual.setOnClickListener(view -> {
            buttonShowDialog_onClick();
        });
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches do not close it. Only OK
     * dismisses it.
     */
    private void buttonShowDialog_onClick() {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(R.string.done)
                .setCancelable(false);
        alertDialog.setPositiveButton("OK",
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * Requests a native ad with the admob_native unit and shows it in my_template on a white
     * background. A failed load is only logged, and the template keeps its layout state.
     */
    public void refreshNative() {
        AdLoader.Builder builder = new AdLoader.Builder(MainActivity.this, getString(R.string.admob_native));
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
