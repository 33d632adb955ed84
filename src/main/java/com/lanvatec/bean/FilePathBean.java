/*
 * One picture of a task record; a FileListBean under the name the task record uses.
 */
package com.lanvatec.bean;

public class FilePathBean extends FileListBean {
}
