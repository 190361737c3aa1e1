// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): receiver of IM session events.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    /** The account signed in on another device, ending this session. */
    public void onForceOffline() {
    }
}
