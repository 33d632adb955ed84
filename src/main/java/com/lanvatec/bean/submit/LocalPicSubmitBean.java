/*
 * One uploaded picture sent with a record, by its path; a FileListBean under this name.
 */
package com.lanvatec.bean.submit;

import com.lanvatec.bean.FileListBean;

public class LocalPicSubmitBean extends FileListBean {
}
