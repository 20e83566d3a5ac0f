/*
 * Share request that a channel reads: the share channel and share type, plus either a local image
 * path or a decoded bitmap.
 */
package com.veldeza.game.common.sdk.entity;

import android.graphics.Bitmap;

/**
 * 分享信息
 */
public class CommonShareInfoBean {

    private int shareChannel;
    private int shareType;
    /**
     * In the tests only share channel 3 gets this path. Other share channels get the bitmap
     * instead, or neither when the file is missing.
     */
    private String localImgUrl;
    private Bitmap bitmap;

    public int getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
