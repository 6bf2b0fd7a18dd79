/*
 * Holds a subject list response as a status and the SjVideo rows under subjects, which may be
 * null.
 */
package com.meltavik.look.bean.subject;

import java.util.List;

/** Response of a subject list. */
public class SjList {
    private int status;
    private List<SjVideo> subjects;

    public int getStatus() {
        return status;
    }

    public List<SjVideo> getSubjects() {
        return subjects;
    }
}
