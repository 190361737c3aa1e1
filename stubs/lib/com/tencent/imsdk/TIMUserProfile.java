// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a user's profile (nickname and avatar URL) as kept by TIMFriendshipManager.
package com.tencent.imsdk;

public class TIMUserProfile {
    final String identifier;
    String nickName = "";
    String faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getNickName() {
        return nickName;
    }
}
