/*
 * Declares OnlineCount as an empty class holding no data or methods.
 */
package com.zy.gamapp.family

class OnlineCount
