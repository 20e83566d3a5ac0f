/*
 * Stand-in for the UC channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.uc.core;

public class CommonSDKApiImplUc extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
