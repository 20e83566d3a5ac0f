package com.veldeza.game.common.sdk.callback;

/**
 * 实名认证结果
 */
public interface RealNameCallBack {

    /**
     * @param code 0 submitted, 1 cancelled
     * @param age the age from the ID number's birth date, 0 when cancelled
     */
    void onResult(int code, int age, String name, String idNumber);
}
