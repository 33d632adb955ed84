/*
 * Which picture was tapped: the index of the row and the index of the picture in it.
 */
package com.lanvatec.bean;

public class LookPicBean {
    private int fartherIndex;
    private int leafIndex;

    public int getFartherIndex() {
        return fartherIndex;
    }

    public void setFartherIndex(int fartherIndex) {
        this.fartherIndex = fartherIndex;
    }

    public int getLeafIndex() {
        return leafIndex;
    }

    public void setLeafIndex(int leafIndex) {
        this.leafIndex = leafIndex;
    }
}
