// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): scrolling list of chat messages (own ones right, the peer's left), built in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends ScrollView {
    /** One message: sent by this user (self) or by the peer. */
    public static class Message {
        final boolean self;
        final String text;
        final long time;

        public Message(boolean self, String text, long time) {
            this.self = self;
            this.text = text;
            this.time = time;
        }
    }

    private final LinearLayout list;
    private List<Message> messages = new ArrayList<>();
    private String peerName = "";
    private int contentSize = 15, timeSize = 12, avatarRadius = 0, avatarW = 40, avatarH = 40;
    private int rightColor = Color.WHITE, leftColor = 0xFF333333, timeColor = 0xFF999999;

    public MessageLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /** Shows these messages (the list is kept and re-read on every refresh). */
    public void setMessages(List<Message> messages, String peerName) {
        this.messages = messages;
        this.peerName = peerName == null ? "" : peerName;
        refresh();
    }

    public void setChatContextFontSize(int sp) {
        contentSize = sp;
        refresh();
    }

    /** The colour of own messages' text, as an ARGB value. */
    public void setRightChatContentFontColor(int color) {
        rightColor = color;
        refresh();
    }

    /** The colour of the peer's messages' text, as an ARGB value. */
    public void setLeftChatContentFontColor(int color) {
        leftColor = color;
        refresh();
    }

    public void setChatTimeFontSize(int sp) {
        timeSize = sp;
        refresh();
    }

    /** The colour of the time lines, as an ARGB value. */
    public void setChatTimeFontColor(int color) {
        timeColor = color;
        refresh();
    }

    /** Corner radius of the avatars, in dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        refresh();
    }

    /** Width and height of the avatars, in dp. */
    public void setAvatarSize(int[] size) {
        avatarW = size[0];
        avatarH = size[1];
        refresh();
    }

    /** Rebuilds the rows from the message list and scrolls to the newest. */
    public void refresh() {
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        list.removeAllViews();
        for (Message m : messages) {
            TextView time = new TextView(c);
            time.setText(DateFormat.format("MM-dd HH:mm", m.time));
            time.setTextSize(timeSize);
            time.setTextColor(timeColor);
            time.setGravity(Gravity.CENTER);
            list.addView(time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(c);
            row.setGravity(m.self ? Gravity.END : Gravity.START);
            int pad = (int) (8 * dp);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView avatar = new TextView(c);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setText(m.self ? "我" : peerName.isEmpty() ? "?" : peerName.substring(0, 1));
            GradientDrawable round = new GradientDrawable();
            round.setColor(m.self ? 0xFF00C198 : 0xFF7E8FA6);
            round.setCornerRadius(avatarRadius * dp);
            avatar.setBackground(round);
            TextView bubble = new TextView(c);
            bubble.setText(m.text);
            bubble.setTextSize(contentSize);
            bubble.setTextColor(m.self ? rightColor : leftColor);
            bubble.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(m.self ? 0xFF00C198 : 0xFFB0B8C4);
            bg.setCornerRadius(6 * dp);
            bubble.setBackground(bg);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams((int) (avatarW * dp), (int) (avatarH * dp));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(pad, 0, pad, 0);
            if (m.self) {
                row.addView(bubble, bubbleParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(bubble, bubbleParams);
            }
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
