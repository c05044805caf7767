/*
 * Turns a zipped lyrics archive into a plain file. The bytes of every entry are joined in memory
 * and written to a sibling file whose trailing .zip becomes .xml. Directories and names not ending
 * in .zip come back unchanged, archives of 1 MB or more are refused with an exception, and an I/O
 * failure returns the original archive.
 */
package com.melnovel.common.utils;

import android.util.AndroidRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LyricsArchiveUtils {

    // Writes all entries of a .zip lyrics archive into one .xml file beside it and deletes the archive
    public static File unzipLyrics(File zipFile) {
        // The input comes back unchanged, so callers get the same File when there is nothing to
        // unpack.
        if (!zipFile.isFile() || !zipFile.getName().endsWith(".zip")) {
            return zipFile;
        }

        // 1024*1024 is 1,048,576 bytes. The limit is on compressed size, so the unpacked bytes
        // held in memory can be larger.
        if (zipFile.length() >= 1024 * 1024) {
            throw new AndroidRuntimeException("Too large lyrics file, we do not support so far " + zipFile.length());
        }

        final byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = null;
        FileInputStream fileInputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            int count = 0;
            fileInputStream = new FileInputStream(zipFile);
            zipInputStream = new ZipInputStream(fileInputStream);
            output = new ByteArrayOutputStream();
            ZipEntry entry = zipInputStream.getNextEntry();
            while (entry != null) {
                // Entries are joined with nothing between them, so an archive of two files yields
                // one file holding both.
                while ((count = zipInputStream.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                }
                output.flush();
                zipInputStream.closeEntry();
                entry = zipInputStream.getNextEntry();
            }

            // Closing a ByteArrayOutputStream has no effect, so toByteArray() still works below.
            output.close();
            zipInputStream.closeEntry();
            zipInputStream.close();
            fileInputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return zipFile;
        } finally {
            // These closes run on every path; a second close after the explicit ones above does no
            // harm.
            closeQuietly(zipInputStream);
            closeQuietly(fileInputStream);
        }

        // The archive is deleted only after the .xml was written in full; after that point the
        // .zip cannot be read again.
        // Only a trailing ".zip" is replaced, e.g. "/a/song.zip" becomes "/a/song.xml".
        String tempPath = zipFile.getAbsolutePath().replaceAll("\\.zip$", ".xml");
        File result = new File(tempPath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(result);
            if (output != null) {
                out.write(output.toByteArray());
                out.close();
                zipFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written .xml, so the failure leaves only the archive.
            result.delete();
            return zipFile;
        } finally {
            closeQuietly(out);
        }
        return result;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
