package com.telroZa;

/**
 * What the chrome client shows its messages through; the activity is the one viewer.
 */
public interface MessageViewer
{
}
