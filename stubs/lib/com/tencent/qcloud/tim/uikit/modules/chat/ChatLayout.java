// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): a chat screen view (title bar, message list, input), built in code; history is kept in memory per peer.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    private static final Map<String, List<MessageLayout.Message>> HISTORY = new HashMap<>();

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button send;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        messageLayout.setBackgroundColor(0xFFF2F3F5);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("发送");
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Turns on the default behaviour: the send button posts the typed text to the open chat. */
    public void initDefault() {
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || chatInfo == null) return;
            if (TUIKit.getLoginUser() == null) {
                ToastUtil.toastShortMessage("发送失败：未登录");
                return;
            }
            HISTORY.get(chatInfo.getId()).add(new MessageLayout.Message(true, text, System.currentTimeMillis()));
            input.setText("");
            messageLayout.refresh();
        });
    }

    /** Opens the chat with this peer: its name (or id) in the title and its history in the list. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        String name = info.getChatName() == null || info.getChatName().isEmpty() ? info.getId() : info.getChatName();
        titleBar.setTitle(name);
        List<MessageLayout.Message> history = HISTORY.get(info.getId());
        if (history == null) HISTORY.put(info.getId(), history = new ArrayList<>());
        messageLayout.setMessages(history, name);
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** Leaves the chat; the history stays for the next time it is opened. */
    public void exitChat() {
        chatInfo = null;
        send.setOnClickListener(null);
    }
}
