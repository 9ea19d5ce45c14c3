/*
 * Middle screen between the start screen and the list: a clickable layout opens CarsListActivity,
 * and a native ad is loaded into my_template.
 */
package com.dalranex.tvapple;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class OpenListActivity extends AppCompatActivity {
    /**
     * Holds this activity itself, set at the start of onCreate.
     */
    Context context;
    private LinearLayout linearBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope);
        this.context = this;
        // The ad request is sent before the click target is wired, and it loads on its own.
        refreshNative();
        // A LinearLayout acts as the button here. Tapping it opens the searchable list.
        linearBtn = findViewById(R.id.btnOpenCamera);
        linearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpenListActivity.this, CarsListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Uses its own admob_native_3 unit, with the same white template style as the other screens. A
     * failed load is only logged.
     */
    public void refreshNative(){
        AdLoader.Builder builder = new AdLoader.Builder(OpenListActivity.this, getString(R.string.admob_native_3));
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
