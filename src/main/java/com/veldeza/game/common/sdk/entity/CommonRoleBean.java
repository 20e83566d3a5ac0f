/*
 * Fieldless role data; the tests hand role() a fresh instance.
 */
package com.veldeza.game.common.sdk.entity;

public class CommonRoleBean {
}
