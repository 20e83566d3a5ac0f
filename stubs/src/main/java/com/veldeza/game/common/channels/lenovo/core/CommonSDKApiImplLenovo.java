/*
 * Stand-in for the Lenovo channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.lenovo.core;

public class CommonSDKApiImplLenovo extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
