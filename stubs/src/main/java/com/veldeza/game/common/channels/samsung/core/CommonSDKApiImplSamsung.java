/*
 * Stand-in for the Samsung channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.samsung.core;

public class CommonSDKApiImplSamsung extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
