/*
 * Stand-in for the Huawei channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.huawei.core;

public class CommonSDKApiImplHuawei extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
