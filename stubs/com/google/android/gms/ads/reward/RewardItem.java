// Stand-in for Google Mobile Ads' RewardItem: the reward that onRewarded hands over; the app reads
// none of its members.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
