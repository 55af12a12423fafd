/*
 * Hosts the libGDX game inside an Android activity and supplies the PlatformActions it needs:
 * store links, a share chooser and interstitial ads. onCreate starts the Mobile Ads SDK, hands
 * this activity to FruitCandyGame and then requests the first interstitial. The loaded ad lives in
 * one field that load callbacks fill and show callbacks clear, so each loaded ad is shown at most
 * once. A show request that finds no ad starts a new load instead of waiting for one.
 */
package com.solberel.fruitcandyblast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AndroidLauncher extends com.badlogic.gdx.backends.android.AndroidApplication implements PlatformActions {
    /**
     * Null until a load succeeds. It becomes null again after a failed load, or once an ad is
     * shown or dismissed; SDK callbacks write it and the UI thread reads it.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    public String getDeveloperUrl() {
        return "https://play.google.com/store/apps/developer?id=Sample+Developer";
    }

    @Override
    public String getAppStoreUrl() {
        // Built from the running package name, so the link follows the installed application id.
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The body repeats the same package-based store link, surrounded by blank lines.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this game\n\n"+
                "https://play.google.com/store/apps/details?id=" + getPackageName() +
                " \n\n");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration();
        // Passes this activity as PlatformActions, so game code can call back for links, sharing
        // and ads.
        initialize(new FruitCandyGame(this), config);

        loadInterstitial();
    }
    @Override
    public void showInterstitial() {
        // Posted to the UI thread, so callers on other threads, such as the libGDX render thread,
        // can request an ad.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Code to be executed when the interstitial ad is closed.
                            interstitialAd = null;
                            Log.d("ABCD","The ad was dismissed.");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError ae) {
                            Log.d("ABCD","The ad failed to show.");
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field on show as well as on dismiss means a second
                            // request before a reload finds null and starts a load.
                            interstitialAd = null;
                            Log.d("ABCD","The ad was shown.");
                        }
                    });
                    interstitialAd.show(AndroidLauncher.this);
                    Log.i("ABCD","Ad Show");
                }else {

                    Log.i("ABCD","Ad Failed Show");
                    // No ad is ready, so this request shows nothing and starts a load that a later
                    // call may use.
                    loadInterstitial();


                }
            }
        });
    }
    public void loadInterstitial() {
        // Each call sends a new request; the ad arrives later through the callback below, not as a
        // return value.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ABCD","onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("ABCD",adError.getMessage());
                        interstitialAd = null;
                    }
                });
    }
}
