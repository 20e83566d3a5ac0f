/*
 * Stand-in for the 360 channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.qihoo.core;

public class CommonSDKApiImplQihoo extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
