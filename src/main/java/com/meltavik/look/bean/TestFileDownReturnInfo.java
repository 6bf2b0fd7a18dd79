package com.meltavik.look.bean;

/** Result of one test download, sent back to the server as JSON. */
public class TestFileDownReturnInfo {
    private int id;
    private int averageSpeed;
    private int downState;

    public void setId(int id) {
        this.id = id;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
}
