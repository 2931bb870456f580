/*
 * Reads a version header, then parses a built-ins package fragment from the rest of the stream
 * only if that version is compatible.
 */
package metadata

import java.io.InputStream

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf as ProtoExtensions

fun InputStream.readPackageFragment(): Pair<ProtoBuf.PackageFragment?, BinaryVersion> {
    // use closes the stream on both return and exception.
    use { inputStream ->
        val version = BinaryVersion.read(inputStream)
        var packageFragment: ProtoBuf.PackageFragment? = null
        if (version.isCompatible()) {
            val registry = ExtensionRegistryLite.newInstance()
            ProtoExtensions.registerAllExtensions(registry)
            packageFragment = ProtoBuf.PackageFragment.parseFrom(inputStream, registry)
        }
        // The fragment is null when the version is incompatible; the version is still returned so
        // callers can report it.
        return packageFragment to version
    }
}
