package functions;

import kotlin.jvm.functions.Function0;

/** A block without arguments, handed from Java to the Kotlin code that takes a () -> R. */
public interface NoArgFunction<R> extends Function0<R> {
}
