/*
 * Stand-in for the Baidu online channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.baidu.core;

public class CommonSDKApiImplBaiduOnline extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
