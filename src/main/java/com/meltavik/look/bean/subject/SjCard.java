package com.meltavik.look.bean.subject;

/** Response of the subject cards. */
public class SjCard {
}
