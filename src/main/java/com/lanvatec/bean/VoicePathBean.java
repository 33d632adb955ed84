/*
 * Path of the audio file of a course.
 */
package com.lanvatec.bean;

public class VoicePathBean extends FileListBean {
}
