/*
 * Fixed locations: DEFAULT_DIR is the app's folder for pictures it makes (compressed photos, the
 * signature image).
 */
package com.lanvatec.utils;

public class CommonConfig {
    public static String DEFAULT_DIR = Constants.ROOT_FILE_PATH;
}
