// Stand-in for the umeng share Weibo callback activity: a plain Activity base class.
package com.umeng.socialize.media;

import android.app.Activity;

/** Base of the app's Weibo share callback screen. */
public class WBShareCallBackActivity extends Activity {
}
