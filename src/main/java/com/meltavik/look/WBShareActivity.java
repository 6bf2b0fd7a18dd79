/*
 * Empty subclass that gives the UMeng Weibo share callback activity a class in this app's package.
 */
package com.meltavik.look;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
