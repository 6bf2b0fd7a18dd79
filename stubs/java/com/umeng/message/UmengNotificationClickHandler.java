// Stand-in for the umeng push notification click handler base class: no notification is ever shown.
package com.umeng.message;

/** Base class of the app's push notification click handler. */
public class UmengNotificationClickHandler {
}
