/*
 * Study level from the data dictionary (value, label); the dictionary entry DataDictionaryBean
 * under the name the study tab uses.
 */
package com.lanvatec.bean;

public class DataBean extends DataDictionaryBean {
}
