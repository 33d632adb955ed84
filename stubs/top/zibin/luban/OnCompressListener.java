/*
 * Stand-in for Luban's compression callback (top.zibin.luban): called on the main thread when the
 * compression starts, with the compressed file, or with the failure.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
