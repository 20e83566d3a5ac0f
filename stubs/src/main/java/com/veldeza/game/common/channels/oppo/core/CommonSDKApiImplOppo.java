/*
 * Stand-in for the OPPO channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.oppo.core;

public class CommonSDKApiImplOppo extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
