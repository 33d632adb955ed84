/*
 * Uploads a list of local files one at a time to a bucket through an OSS client, and returns the
 * paths built for the uploads that succeeded. Both constructors store their arguments and then
 * build the client from the context, the credentials, the endpoint and the connection settings.
 * doInBackground resets the counters and starts uploadFile. uploadFile uploads the file at
 * currentIndex, adds prefix plus the object key to netPaths, moves the index on and calls itself
 * for the next file. The returned list keeps the same order as the input files.
 */
package com.lanvatec.alibabaoss;

import android.content.Context;
import android.text.TextUtils;

import com.oss.ClientConfiguration;
import com.oss.ClientException;
import com.oss.OSS;
import com.oss.OSSClient;
import com.oss.ServiceException;
import com.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.oss.internal.OSSAsyncTask;
import com.oss.model.PutObjectRequest;
import com.lanvatec.frame.asynctask.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssUploadFilesTask extends Task {
    private String tag = "Task";
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    //endpoint 访问域名
    private String endpoint = "https://oss-cn-shanghai.aliyuncs.com";

    //bucketName  上传目标的存储空间名字
    private String bucketName;
    //待上传的文件
    private List<File> files;
    private OSS oss;
    private OSSAsyncTask task;
    private int size = 0;
    /**
     * This is a one-based position: files.get(currentIndex - 1) reads the file, and uploading ends
     * once the index passes size.
     */
    private int currentIndex = 1;
    private List<String> netPaths = new ArrayList<>();
    private String prefix;
    /**
     * The value is put directly in front of each file name to form the object key, so it must
     * carry its own trailing separator. For example, leafDir "img/" with file a.jpg gives key
     * img/a.jpg.
     */
    private String leafDir = "";
    private Context context;

    public OssUploadFilesTask(int taskId, Context context, Object subScribe, List<File> files, String bucketName, String prefix) {
        super(taskId, subScribe);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = System.getProperty("staff.oss.prefix", prefix);
        this.context = context;
        // This call comes last because initOSSClient reads context, which must already be
        // assigned.
        initOSSClient();
    }

    public OssUploadFilesTask(int taskId, Context context, Object subScribe, List<File> files, String bucketName, String prefix, String leafDir) {
        super(taskId, subScribe);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = System.getProperty("staff.oss.prefix", prefix);
        this.context = context;
        this.leafDir = leafDir;
        initOSSClient();
    }

    private void initOSSClient() {
        if (oss == null) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            //运用自定义的 OSSClient（创建一个OSSClient实例）
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    @Override
    public Object doInBackground() {
        if (files != null && files.size() > 0) {
            size = files.size();
            currentIndex = 1;
            uploadFile();
        }
        return netPaths;
    }

    // 依次上传文件，失败时停止上传后续文件
    private void uploadFile() {
        if (currentIndex <= size) {
            File file = files.get(currentIndex - 1);
            // 创建上传请求
            PutObjectRequest request = null;
            if (TextUtils.isEmpty(leafDir)) {
                 request = new PutObjectRequest(bucketName, file.getName(), file.getPath());
            } else {
                 request = new PutObjectRequest(bucketName, leafDir + file.getName(), file.getPath());
            }
            // Each putObject must return before the next file starts, and the recursion goes one
            // level deeper per uploaded file. If an exception is caught, the method returns
            // without moving currentIndex on. For example, with three files where the second
            // fails, netPaths ends with one entry and doInBackground returns that list of size
            // one.
            try {
                oss.putObject(request);
                String objectKey = request.getObjectKey();
                netPaths.add(prefix + objectKey);
                currentIndex++;
                uploadFile();
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
            }
        }
    }
}
