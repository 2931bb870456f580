/*
 * Declares one public static int constant, ZERO, set to 0.
 */
package com.zy.gamapp;

public class Constants {
public static final int ZERO = 0;
}
