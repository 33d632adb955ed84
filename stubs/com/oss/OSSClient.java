/*
 * Stand-in for the Aliyun OSS client (repackaged as com.oss). No service is called: each put copies
 * the file to <folder>/<object key>, where the folder is the system property staff.oss.dir or, by
 * default, the app's files dir + "/oss". The endpoint, credentials and configuration are not
 * needed for that.
 */
package com.oss;

import android.content.Context;

import com.oss.common.auth.OSSCredentialProvider;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient implements OSS {
    private Context context;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String dir = System.getProperty("staff.oss.dir", context.getFilesDir().getAbsolutePath() + "/oss");
        File target = new File(dir, request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("cannot create " + parent, null);
        }
        try (InputStream in = new FileInputStream(request.getUploadFilePath());
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ClientException("upload of " + request.getUploadFilePath() + " failed", e);
        }
        return new PutObjectResult();
    }
}
