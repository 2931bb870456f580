/*
 * Declares an empty class with no fields or methods.
 */
package com.zy.gamapp.family

class BlackListMembers
