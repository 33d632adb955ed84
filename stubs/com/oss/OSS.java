/*
 * Stand-in for the Aliyun OSS client interface, in the repackaged com.oss package the app
 * imports: the one call the app makes, a synchronous put of a local file.
 */
package com.oss;

import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

public interface OSS {

    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
