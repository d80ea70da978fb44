/*
 * Choices for the loading curtain; WebContent acts only on NONE and DEFAULT.
 */
package com.telroZa.Model;

public enum LoadingCurtainType
{
    NONE,
    DEFAULT,
    BANNER,
    CUSTOM
}
