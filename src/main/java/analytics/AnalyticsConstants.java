/*
 * Empty final class in the analytics package; it declares no members.
 */
package analytics;

public final class AnalyticsConstants {



}
