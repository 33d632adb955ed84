/*
 * The app's folders: the default picture folder (CommonConfig.DEFAULT_DIR) and the app's external
 * files folder.
 */
package com.lanvatec.utils.file;

import com.lanvatec.AppDroid;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.FileUtil;

public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    public void createDefaultDirectory() {
        FileUtil.makeDir(CommonConfig.DEFAULT_DIR);
    }

    /**
     * The path of getExternalFilesDir(null).
     */
    public String getAndroidDataFilePath() {
        return AppDroid.getInstance().getExternalFilesDir(null).getAbsolutePath();
    }
}
