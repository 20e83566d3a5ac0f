/*
 * Stand-in for the vivo channel's sign-in, billing and ad service (not rebuilt): the 3K stand-in.
 */
package com.veldeza.game.common.channels.vivo.core;

public class CommonSDKApiImplVivo extends com.veldeza.game.kkk.core.CommonSDKApiImplKkk {
}
