/*
 * Small file helpers for recursive deletion, reading a stream or a file into one string, an
 * existence check and quiet closing of streams. readFile opens the stream and hands it to
 * readStreamToString, which closes it through closeIO, so callers never close it themselves.
 * Failures are logged through AppLogger and are not thrown.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.AppLogger;

public class FileUtils {
    /**
     * The result of the last delete() a call made: a file's own, or a folder's after its children.
     */
    public static boolean    deleteSuccess;

    /**
     * <pre>
     *     desc   : 删除文件/文件夹
     * </pre>
     */
    public static boolean deleteFile(File file) {
        try {
            if (file.isFile()) {
                deleteSuccess = file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Child results are not checked; a child that fails to delete leaves the
                    // folder non-empty, and the folder's own delete below then reports false.
                    deleteFile(files[i]);
                }
                deleteSuccess = file.delete();
            }
        } catch (Exception e) {
            // Any exception lands here and yields false, including the one raised when listFiles
            // returns null for a folder that cannot be listed.
            deleteSuccess = false;
            e.printStackTrace();
            AppLogger.log("FileUtil", "AppFileMgr-->>deleteFile 文件删除出现异常！" + e.getMessage());
        }
        return deleteSuccess;
    }


    /**
     * <pre>
     *     desc   : 从输入流中读取字符串
     * </pre>
     */
    public static String readStreamToString(InputStream is) {
        StringBuilder sb = null;
        if (null == is) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            sb = new StringBuilder();
            String line = null;
            // readLine drops line terminators, so "a\nb" comes back as "ab"; the reader decodes
            // with the platform default charset.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            AppLogger.log("FileUtil", "AppFileMgr-->>inputStream2String 读取文件失败");
            e.printStackTrace();
        } finally {
            closeIO(is);
        }
        // If reading fails partway, the text read so far is returned; the empty-string fallback
        // applies only if the reader could not be set up.
        return null == sb ? "" : sb.toString();
    }


    /**
     * <pre>
     *     desc   : 读取文件 --> 字符串
     * </pre>
     */
    public static String readFile(String filePath) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (Exception e) {
            AppLogger.log("FileUtil", "AppFileMgr-->>readFile 读取文件失败");
            e.printStackTrace();
        }
        // When the file cannot be opened, inputStream stays null, so a missing file yields null
        // while an empty file yields "".
        return readStreamToString(inputStream);
    }

    /**
     * <pre>
     *      desc   : 文件是否存在
     * </pre>
     */
    public static boolean isFileExists(final String filePath) {
        // Null and empty paths return false without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * <pre>
     *     desc   : 安全关闭 IO
     * </pre>
     */
    public static void closeIO(Closeable... closeable) {
        if (null == closeable || closeable.length <= 0) {
            return;
        }

        // Each close is attempted on its own, so a failure is logged and the rest are still
        // closed; null entries are skipped.
        for (Closeable io : closeable) {
            try {
                if (null != io) {
                    io.close();
                }
            } catch (Exception e) {
                AppLogger.log("FileUtil", "AppFileMgr-->>closeIO close IO ERROR...");
            }
        }
    }
}
