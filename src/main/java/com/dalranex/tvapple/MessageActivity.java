/*
 * Message screen with a back button, an exit button that opens a confirmation sheet, and a native
 * ad. In the sheet, txtExit closes the app's activities and txtCancel collapses the sheet again.
 * The native ad is requested after all listeners are set and fills my_template when it arrives.
 */
package com.dalranex.tvapple;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MessageActivity extends AppCompatActivity {

    /**
     * Controls the bottom sheet found in onCreate. Its state is switched between expanded and
     * collapsed by the buttons below.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    Button buttonExit, buttonBack;
    TextView txtExit, txtCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);


        buttonExit = findViewById(R.id.buttonExit);
        buttonBack = findViewById(R.id.buttonBack);
        txtExit = findViewById(R.id.txtExit);
        txtCancel = findViewById(R.id.txtCancel);

        View bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        buttonExit.setOnClickListener(view -> {
            // Exit asks for confirmation first: it only expands the sheet, and closing the app is
            // left to txtExit.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });


        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back key, so this screen finishes and the previous one
                // shows.
                onBackPressed();
            }
        });

        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and every activity below it in the same task.
                finishAffinity();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        refreshNative();
    }

    /**
     * Uses the same admob_native_two unit as CarsDetailsActivity. A failed load is logged as a
     * warning and nothing else.
     */
    public void refreshNative(){
        AdLoader.Builder builder = new AdLoader.Builder(MessageActivity.this, getString(R.string.admob_native_two));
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
