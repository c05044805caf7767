/*
 * Turns a .zip file into a .xml file beside it. Every entry is read into one memory buffer, the
 * zip is deleted, and the buffer is written out. A file that is not a .zip comes back unchanged. A
 * read or write failure returns null, and an archive of 1 MiB or more throws.
 */
package com.melnovel.common.utils

import android.util.AndroidRuntimeException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipUtils {
    /**
     * 转化zip到xml
     */
    fun convertZipToXml(zipFile: File): File?{
        // Directories, missing files and names without .zip come back unchanged, not as null.
        if (!zipFile.isFile || !zipFile.name.endsWith(".zip")){
            return zipFile
        }
        //目前规则大小为1兆
        if (zipFile.length()>=1024*1024){
            throw AndroidRuntimeException("歌词文件过大，文件大小 ${zipFile.length()}")
        }
        val b = ByteArray(1024)
        var fis: FileInputStream? = null
        var zis: ZipInputStream? = null
        var map: ByteArrayOutputStream? = null
        try{
            fis = FileInputStream(zipFile)
            zis = ZipInputStream(fis)
            map = ByteArrayOutputStream()
            var ze = zis.nextEntry
            // Entries are appended back to back in archive order with no separator, so an archive
            // with several entries yields one combined file.
            while (ze!=null){
                var len = zis.read(b)
                while (len>0){
                    map.write(b, 0, len)
                    len = zis.read(b)
                }
                map.flush()
                zis.closeEntry()
                ze = zis.nextEntry
            }
            // map stays readable after this, since closing a ByteArrayOutputStream has no effect.
            map.close()
            zis.closeEntry()
            zis.close()
            fis.close()
        }catch (e: IOException){
            // A read failure is logged; the zip is kept and no xml file is written.
            e.printStackTrace()
            return null
        }finally {
            zis?.close()
            fis?.close()
        }

        //删除掉文件
        zipFile.delete()

        val filePath = zipFile.absolutePath

        // Only a trailing .zip is replaced, so song.zip becomes song.xml in the same directory.
        val realPath = filePath.removeSuffix(".zip") + ".xml"

        val file = File(realPath)
        try{
            // An existing file at that path is overwritten.
            FileOutputStream(file).use { fos ->
                fos.write(map!!.toByteArray())
            }
        }catch (e: FileNotFoundException){
            e.printStackTrace()
            return null
        }catch (e: IOException){
            e.printStackTrace()
            return null
        }
        return file
    }
}
