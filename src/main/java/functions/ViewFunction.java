package functions;

import kotlin.jvm.functions.Function1;

/** A block that takes one value (a view), handed from Java to the Kotlin code that takes a (P) -> R. */
public interface ViewFunction<P, R> extends Function1<P, R> {
}
