/*
 * Order details handed to pay and payHistory. The amount and product id can be read back, while
 * the notify address and callback info have setters only.
 */
package com.veldeza.game.common.sdk.entity;

/**
 * 支付信息
 */
public class CommonPayInfoBean {

    /**
     * Kept as text, so the amount is never parsed here.
     */
    private String amount;
    private String cpProductID;
    private String notifyUrl;
    private String callbackInfo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCpProductID() {
        return cpProductID;
    }

    public void setCpProductID(String cpProductID) {
        this.cpProductID = cpProductID;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }
}
