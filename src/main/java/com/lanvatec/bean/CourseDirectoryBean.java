/*
 * Describes one node of a tree: ids and a file type for the node, plus leafInfos, a list of child
 * nodes of the same type. A null or empty leafInfos marks a node with no children.
 */
package com.lanvatec.bean;

import java.util.List;

public class CourseDirectoryBean {
    private int programaId;
    private int programaClassId;
    /**
     * fileType is a bare int, and no allowed range is checked here.
     */
    private int fileType;
    private List<CourseDirectoryBean> leafInfos;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public List<CourseDirectoryBean> getLeafInfos() {
        return leafInfos;
    }

    public void setLeafInfos(List<CourseDirectoryBean> leafInfos) {
        this.leafInfos = leafInfos;
    }
}
