// Stand-in for the umeng push registration callback.
package com.umeng.message;

/** Result of PushAgent.register. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
