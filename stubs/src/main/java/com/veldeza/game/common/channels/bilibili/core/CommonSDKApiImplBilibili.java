/*
 * Stand-in for the bilibili channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.bilibili.core;

public class CommonSDKApiImplBilibili extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
