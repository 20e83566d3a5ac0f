/*
 * Stand-in for the Guopan channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.guopan.core;

public class CommonSDKApiImplGuopan extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
