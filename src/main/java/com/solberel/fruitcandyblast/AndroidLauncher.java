package com.solberel.fruitcandyblast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.a0.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

public class AndroidLauncher extends com.badlogic.gdx.backends.android.AndroidApplication implements PlatformActions {
    com.google.android.gms.ads.b0.a_2 interstitialAd;

    @Override
    public String getDeveloperUrl() {
        return "https://play.google.com/store/apps/developer?id=Sample+Developer";
    }

    @Override
    public String getAppStoreUrl() {
        // Built from the runtime package name, so it follows whatever id the app is installed
        // under.
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this game\n\n"+
                "https://play.google.com/store/apps/details?id=" + getPackageName() +
                " \n\n");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the Google Mobile Ads SDK.
        o.a(this, new c_2() {
            // Empty callback, so startup continues without waiting for initialization to finish.
            @Override
            public void a(com.google.android.gms.ads.a0.b_2 initializationStatus) {}
        });

        com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration();
        // The activity itself is passed as the game's PlatformActions.
        initialize(new FruitCandyGame(this), config);

        // Starts a load early so an ad may be ready by the first show call.
        loadInterstitial();
    }
    @Override
    public void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null field means no ad is loaded or the last one was already shown.
                if (interstitialAd != null) {
                    interstitialAd.a(new l() {
                        @Override
                        public void a() {
                            // Code to be executed when the interstitial ad is closed.
                            interstitialAd = null;
                            Log.d("ABCD","The ad was dismissed.");
                        }
                        @Override
                        public void a(com.google.android.gms.ads.a_2 ae) {
                            // The field is left as it is here, so the next call tries the same ad
                            // again.
                            Log.d("ABCD","The ad failed to show.");
                        }
                        @Override
                        public void c() {
                            // Cleared as soon as the ad shows, so each loaded ad is shown at most
                            // once.
                            interstitialAd = null;
                            Log.d("ABCD","The ad was shown.");
                        }
                    });
                    interstitialAd.a(AndroidLauncher.this);
                    Log.i("ABCD","Ad Show");
                }else {

                    // This call shows nothing; it only starts a load that a later call can use.
                    Log.i("ABCD","Ad Failed Show");
                    loadInterstitial();


                }
            }
        });
    }
    /**
     * The result arrives later through the callback: success stores the ad, failure clears the
     * field.
     */
    public void loadInterstitial() {
        com.google.android.gms.ads.b0.a_2.a(this, "YOUR_AD_UNIT_ID", new f.a_2().a(),
                new com.google.android.gms.ads.b0.b_2() {
                    @Override
                    public void a(com.google.android.gms.ads.b0.a_2 ad) {
                        interstitialAd = ad;
                        Log.i("ABCD","onAdLoaded");
                    }
                    @Override
                    public void a(m adError) {
                        Log.i("ABCD",adError.c());
                        interstitialAd = null;
                    }
                });
    }
}
