/*
 * Small file helpers: create a directory tree, read a bundled asset into a UTF-8 string, copy an
 * asset to a path. Reading swallows I/O errors; copying lets them propagate.
 */
package com.lanvatec.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static boolean makeDir(String path) {
        boolean result = true;
        File dir = new File(path);
        // An existing path counts as success; otherwise the result is whatever mkdirs returns.
        if (!dir.exists()) {
            result = dir.mkdirs();
        }
        return result;
    }

    public static String getContentFromAssetsFile(AssetManager mgr, String fileName) {
        String result = "";
        InputStream in = null;
        try {
            in = mgr.open(fileName);
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[] buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);

            result = new String(buffer, "utf8");

        } catch (IOException e) {
            // The empty string set above is then returned, so callers cannot tell a failed read
            // from an empty asset.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // Returns true only when the asset was actually copied.
    public static boolean copyFromAssets(AssetManager assets, String source, String dest,
            boolean isCover) throws IOException {
        boolean result = false;
        File file = new File(dest);
        // Copies when isCover is true or the destination is absent; otherwise nothing is opened
        // and false returns.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assets.open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
                result = true;
            } finally {
                try {
                    if (null != fos) {
                        fos.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
        return result;
    }
}
