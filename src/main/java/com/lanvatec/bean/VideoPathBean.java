/*
 * Path of the video file of a course; same reply as VoicePathBean (same endpoint).
 */
package com.lanvatec.bean;

public class VideoPathBean extends VoicePathBean {
}
