// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): what a chat is with (kind, peer id, shown name).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private TIMConversationType type;
    private String chatName;
    private String id;

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatName() {
        return chatName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
