// Stand-in for the Tencent IM SDK (com.tencent.imsdk): conversation kind; only one-to-one chats are used.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
