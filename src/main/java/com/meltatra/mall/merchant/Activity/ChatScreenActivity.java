/*
 * Hosts one chat conversation in the chat UI library's ChatLayout. onCreate sets the status bar,
 * reads the ChatInfo passed as the "chatInfo" Serializable extra, and initializes the layout with
 * its defaults and that conversation. It then styles the message list and the title bar, whose
 * left icon closes the screen. onDestroy calls exitChat on the layout.
 */
package com.meltatra.mall.merchant.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.Bar2;

public class ChatScreenActivity extends AppCompatActivity {

    private ChatLayout mChatLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_screen);
        new Bar2().setStatusBar(ChatScreenActivity.this);

        // Whoever starts this screen must put a ChatInfo under the "chatInfo" key; an extra of any
        // other type makes this cast throw ClassCastException.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        mChatLayout = findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);

        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(this, R.color.white));
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(this, R.color.white));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(ContextCompat.getColor(this, R.color.colorImTime));
        messageLayout.setAvatarRadius(50);
        // Avatar width and height are given together as a two-element array.
        messageLayout.setAvatarSize(new int[]{38, 38});


        TitleBarLayout titleBarLayout = mChatLayout.getTitleBar();
        titleBarLayout.setLeftIcon(R.mipmap.fanhui_h);
        titleBarLayout.setBackgroundResource(R.color.white);
        // A resource id of 0 is passed here, so no real drawable is supplied for the right icon.
        titleBarLayout.setRightIcon(0);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatScreenActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that follows an onCreate which stopped before the
        // layout field was assigned.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
