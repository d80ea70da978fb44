/*
 * Playback state that has only one value, PAUSED.
 */
package com.telroZa.Model;

public enum PlayState
{
    PAUSED
}
