/*
 * One picture of a follow-up record in the follow-up summary; a FileListBean under this name.
 */
package com.lanvatec.bean;

public class PicListBean extends FileListBean {
}
