/*
 * An empty final class, so it cannot be subclassed.
 */
package app.pay.alipay;

public final class TransportHolder {
}
