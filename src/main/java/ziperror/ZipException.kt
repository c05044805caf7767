package ziperror

/** The error of an archive that can't be read or unpacked, under the name the extractor catches. */
typealias ZipException = java.util.zip.ZipException
