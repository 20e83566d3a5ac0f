/*
 * Stand-in for the Leidian channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.leidian.core;

public class CommonSDKApiImplLeidian extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
