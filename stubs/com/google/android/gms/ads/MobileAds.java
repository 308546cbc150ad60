// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here, and an ad
// service is not rebuilt): it shows no ad and calls no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        // Nothing to start: this stand-in keeps no connection.
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
