/*
 * Catalogue of the beauty-effect assets fetched at runtime: one native-library zip for the
 * device's ABI plus three bundle files. Each is described by name, URL, MD5 and a path under the
 * app's files directory. The base directory and the ABI are resolved lazily on first use, so
 * BaseApplication.application must be set before any path is requested. getAllFiles gathers the
 * four DynamicFile records for a downloader. getLibDir and getSoFile point to lib/<abi>, where the
 * unpacked libraries are looked up.
 */
package com.zy.gamlib.base.download

import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.utils.AbiUtils
import java.io.File

object DynamicFilesInfo {
    /**
     * Lazy, so the application's files directory is read on first access rather than when the
     * object is initialised.
     */
    private val dirLazy = lazy { BaseApplication.application.filesDir.absolutePath }
    private val dir get() = dirLazy.value
    private val abiLazy = lazy { AbiUtils.getAbi() }

    /**
     * 获取当前系统ABI名称
     */
    val abi: String get() = abiLazy.value

    const val namaSdkLibName = "libCNamaSDK"
    const val faceLibName = "libfuai"


    /**
     * This is a getter, so a new map is built on every read. Its keys must match the abi strings
     * used in abiZipUrls and abiMd5s, because all three are looked up by the same abi value.
     */
    private val libFiles: Map<String, File>
        get() = mapOf(
            "arm64-v8a" to File(dir, "lib/arm64-v8a.zip"),
            "armeabi-v7a" to File(dir, "lib/armeabi-v7a.zip"),
            "x86" to File(dir, "lib/x86.zip"),
            "x86_64" to File(dir, "lib/x86_64.zip")
        )

    // ai_face_processor.bundle 下载和保存信息
    const val aiFaceProcessorFileName = "ai_face_processor.bundle"
    const val aiFaceProcessorUrl =
        "https://downloads.example/beautyFace/$aiFaceProcessorFileName"
    const val aiFaceProcessorMd5 = "d321b36575d6cd9fb0e14ace4dca36c8"

    fun getAiFaceProcessorBundle(): File = File(dir, aiFaceProcessorFileName)

    /**
     * 获取当前设备对应的动态库目录路径
     * 返回格式：<dir>/lib/<abi>
     */
    fun getLibDir(): String = dir + File.separator + "lib/" + abi

    val abiZipUrls = mapOf(
        "arm64-v8a" to "https://downloads.example/beautyFace/arm64-v8a.zip",
        "armeabi-v7a" to "https://downloads.example/beautyFace/armeabi-v7a.zip",
        "x86" to "https://downloads.example/beautyFace/x86.zip",
        "x86_64" to "https://downloads.example/beautyFace/x86_64.zip"
    )

    val abiMd5s = mapOf(
        "arm64-v8a" to "23565bca3d6da7f831a5588d89a4f755",
        "armeabi-v7a" to "75429abfc45b54efeb97cadf58136c9d",
        "x86" to "ae91f11efe6280a4932f2988fab62329",
        "x86_64" to "f553342af21ce98cd363b1218e8a8086"
    )

    /**
     * For an ABI missing from the maps, e.g. "mips", url and md5 fall back to empty and savePath
     * falls back to the lib/mips directory itself instead of a zip file.
     */
    fun getAbiFile(): DynamicFile {
        return DynamicFile(
            fileName = "$abi.zip",
            md5 = abiMd5s[abi] ?: "",
            url = abiZipUrls[abi] ?: "",
            savePath = libFiles[abi] ?: File(dir, "lib/$abi")
        )
    }

    fun getLightMakeupBundle(): File = File(dir, lightMakeupFileName)

    /**
     * For example, "libfuai" on arm64-v8a resolves to <files>/lib/arm64-v8a/libfuai.so, which is
     * inside the same directory that getLibDir returns.
     */
    fun getSoFile(name: String): File = File(dir, "lib/$abi/$name.so")

    // 美颜bundle文件信息
    const val faceBeautificationFileName = "face_beautification.bundle"
    const val faceBeautificationUrl =
        "https://downloads.example/beautyFace/$faceBeautificationFileName"
    const val faceBeautificationMd5 = "24f536947a67bb58b43cfc9b03895f8f"

    // 美妆bundle文件信息
     const val lightMakeupFileName = "light_makeup.bundle"
    const val lightMakeupUrl =
        "https://downloads.example/beautyFace/$lightMakeupFileName"
    const val lightMakeupMd5 = "2eec117032349d411add56e8df24551a"

    fun getAiFaceProcessorFile(): DynamicFile =
        DynamicFile(aiFaceProcessorFileName, aiFaceProcessorUrl, aiFaceProcessorMd5, getAiFaceProcessorBundle())

    fun getFaceBeautificationBundle(): File = File(dir, faceBeautificationFileName)

    fun getFaceBeautificationFile(): DynamicFile = DynamicFile(
        faceBeautificationFileName,
        faceBeautificationUrl,
        faceBeautificationMd5,
        getFaceBeautificationBundle()
    )

    fun getLightMakeupFile(): DynamicFile = DynamicFile(
        lightMakeupFileName,
        lightMakeupUrl,
        lightMakeupMd5,
        getLightMakeupBundle()
    )

    /**
     * The order is fixed: the library zip comes first, then the AI face processor, beautification
     * and light makeup bundles.
     */
    fun getAllFiles(): List<DynamicFile> =
        listOf(
            getAbiFile(),
            getAiFaceProcessorFile(),
            getFaceBeautificationFile(),
            getLightMakeupFile()
        )

}
