// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a user's profile (nickname and avatar URL) as kept by TIMFriendshipManager.
package com.tencent.imsdk;

public class TIMUserProfile {
    String nickName = "";
    String faceUrl = "";

    public String getNickName() {
        return nickName;
    }
}
