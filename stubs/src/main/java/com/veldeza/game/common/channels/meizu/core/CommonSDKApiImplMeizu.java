/*
 * Stand-in for the Meizu channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.meizu.core;

public class CommonSDKApiImplMeizu extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
