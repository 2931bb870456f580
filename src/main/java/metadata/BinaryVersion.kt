/*
 * Version header for metadata streams: read parses a length-prefixed list of ints, and
 * isCompatible compares the result against CURRENT.
 */
package metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseBinaryVersion

class BinaryVersion(vararg numbers: Int) : BaseBinaryVersion(*numbers) {

    fun isCompatible(): Boolean = isCompatibleTo(CURRENT)

    companion object {
        @JvmField
        val EMPTY = BinaryVersion()
        @JvmField
        val CURRENT = BinaryVersion(1, 0, 7)

        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val dataInputStream = DataInputStream(stream)
            val number = dataInputStream.readInt()
            // For example, ints 3, 1, 0, 7 give BinaryVersion(1, 0, 7); a count of 0 or less gives
            // an empty range and no numbers.
            return BinaryVersion(*(1..number).map { dataInputStream.readInt() }.toIntArray())
        }
    }
}
