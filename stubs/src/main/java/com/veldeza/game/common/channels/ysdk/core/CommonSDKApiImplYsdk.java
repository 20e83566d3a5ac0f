/*
 * Stand-in for the qq (YSDK) channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.ysdk.core;

public class CommonSDKApiImplYsdk extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
