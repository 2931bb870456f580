/*
 * Combines TypeSystemTypes and TypeSystemOperations into one context type and supplies a Defaults
 * object of helper functions. Each helper takes the context and a receiver as plain arguments and
 * forwards them to the function of the same name in TypeSystemOperations.Defaults. The arguments
 * keep the same order, and the result is returned as is. Because TypeSystemContext extends
 * TypeSystemOperations, the context can be passed straight through without conversion. Code that
 * holds a TypeSystemContext can therefore reach those default implementations without naming
 * TypeSystemOperations.
 */
package typesystem

interface TypeSystemContext : TypeSystemTypes, TypeSystemOperations {
    /**
     * Holds no state; every function here only delegates, so changing behavior means changing
     * TypeSystemOperations.Defaults.
     */
    object Defaults {
        fun isSubtype(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean = TypeSystemOperations.Defaults.isSubtype(
            context, receiver
        )

        fun isSuper(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean = TypeSystemOperations.Defaults.isSuper(
            context, receiver
        )

        fun asType(context: TypeSystemContext, receiver: SimpleTypeMarker): TypeMarker = TypeSystemOperations.Defaults.asType(
            context, receiver
        )

        /**
         * Also takes a Base constructor, and a null list from the delegate passes through to the
         * caller.
         */
        fun typeArguments(
            context: TypeSystemContext, receiver: TypeMarker, constructor: Base
        ): List<TypeMarker>? = TypeSystemOperations.Defaults.typeArguments(
            context, receiver, constructor
        )

        fun arity(context: TypeSystemContext, receiver: Marker): Int = TypeSystemOperations.Defaults.arity(
            context, receiver
        )

        fun isCapturedType(context: TypeSystemContext, receiver: TypeMarker): Boolean =
            TypeSystemOperations.Defaults.isCapturedType(context, receiver)

        fun isInline(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean = TypeSystemOperations.Defaults.isInline(
            context, receiver
        )

        /**
         * The index is passed on without a check, so any range handling belongs to the delegate.
         */
        fun typeAt(context: TypeSystemContext, receiver: Marker, index: Int): Tag = TypeSystemOperations.Defaults.typeAt(
            context, receiver, index
        )

        fun isNothing(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean =
            TypeSystemOperations.Defaults.isNothing(context, receiver)

        fun supertype(context: TypeSystemContext, receiver: SimpleTypeMarker): Base = TypeSystemOperations.Defaults.supertype(
            context, receiver
        )

        fun upperBound(context: TypeSystemContext, receiver: SimpleTypeMarker): TypeMarker = TypeSystemOperations.Defaults.upperBound(
            context, receiver
        )

        fun isDynamic(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean = TypeSystemOperations.Defaults.isDynamic(
            context, receiver
        )

        fun isMarkedNullable(context: TypeSystemContext, receiver: SimpleTypeMarker): Boolean =
            TypeSystemOperations.Defaults.isMarkedNullable(context, receiver)

        /**
         * Unlike typeAt, this returns a nullable Tag, passed back from the delegate unchanged.
         */
        fun typeParameter(context: TypeSystemContext, receiver: TypeMarker, index: Int): Tag? =
            TypeSystemOperations.Defaults.typeParameter(context, receiver, index)

        fun isSealedType(context: TypeSystemContext, receiver: TypeMarker): Boolean =
            TypeSystemOperations.Defaults.isSealedType(context, receiver)
    }
}
