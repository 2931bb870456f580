/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.zy.gamapp.helper;

public final class MiscHelper {}
