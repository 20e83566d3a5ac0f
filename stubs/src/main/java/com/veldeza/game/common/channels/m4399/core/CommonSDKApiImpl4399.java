/*
 * Stand-in for the 4399 channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.m4399.core;

public class CommonSDKApiImpl4399 extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
