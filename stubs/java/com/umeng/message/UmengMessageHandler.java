// Stand-in for the umeng push message handler base class: no message ever arrives.
package com.umeng.message;

/** Base class of the app's push message handler. */
public class UmengMessageHandler {
}
