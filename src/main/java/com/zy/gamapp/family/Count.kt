/*
 * An empty class with no members, so it carries no data.
 */
package com.zy.gamapp.family

class Count
