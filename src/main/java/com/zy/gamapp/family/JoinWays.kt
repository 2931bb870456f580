/*
 * Declares JoinWays as an empty class with no members or behaviour.
 */
package com.zy.gamapp.family

class JoinWays
