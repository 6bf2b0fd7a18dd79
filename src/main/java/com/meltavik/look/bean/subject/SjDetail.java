package com.meltavik.look.bean.subject;

/** Response of a subject detail. */
public class SjDetail {
}
