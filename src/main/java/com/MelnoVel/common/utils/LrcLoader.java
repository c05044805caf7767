/*
 * Picks a lyrics parser for a file and returns its result. When no type is given, the first line
 * of the file is read. If it mentions "xml" or "<song>" the file is treated as Migu format;
 * otherwise it is treated as the default format. The file then goes to MiguLrcParser or LrcParser.
 */
package com.melnovel.common.utils;

import com.melnovel.common.entity.LrcData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LrcLoader {

    public static LrcData loadLrc(LrcData.Type type, File file) {
        if (type == null) {
            BufferedReader bufferedReader = null;
            InputStreamReader streamReader = null;
            InputStream is = null;
            // If opening or reading fails, the exception is printed and type stays null, so
            // neither branch below matches and the method returns null.
            try {
                is = new FileInputStream(file);
                streamReader = new InputStreamReader(is);
                bufferedReader = new BufferedReader(streamReader);
                // Only the first line is inspected; an empty file yields null here and so falls to
                // the Default type.
                String line = bufferedReader.readLine();
                if (line != null && (line.contains("xml") || line.contains("<song>"))) {
                    type = LrcData.Type.Migu;
                } else {
                    type = LrcData.Type.Default;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each reader is closed in its own try, so a failure on one does not stop the
                // others from being closed.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (streamReader != null) {
                    try {
                        streamReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (type == LrcData.Type.Default) {
            return LrcParser.parseFile(file);
        } else if (type == LrcData.Type.Migu) {
            return MiguLrcParser.parseFile(file);
        }

        return null;
    }

    /**
     * Overload that always detects the format from the file's first line.
     */
    public static LrcData loadLrc(File file) {
        return loadLrc(null, file);
    }
}
