/*
 * An empty final class with no fields or methods.
 */
package com.tencent.qcloud.tuicore;

public final class Nnoo0no0_2 {
}
