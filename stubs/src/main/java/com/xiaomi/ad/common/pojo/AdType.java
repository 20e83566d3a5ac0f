/*
 * Stand-in for Xiaomi's ad service (not rebuilt): the ad kinds.
 */
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_REWARDED_VIDEO
}
