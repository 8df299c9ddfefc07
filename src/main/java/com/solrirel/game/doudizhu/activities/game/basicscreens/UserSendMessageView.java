/*
 * Holds the chat popup's content: a message list, a text box with a send button, and ten emoji
 * buttons. MessagePopup.show calls bind each time the popup opens. bind clears and focuses the
 * input, shows the sender's message list through a new MessageAdapter, and stores the popup and
 * sender that the click handlers use. A send closes the popup and passes the sender either the
 * typed text with type -1 or an empty text with an emoji type from 1 to 10, matching the types
 * MessageAdapter renders.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup.ChatMessage;

import java.util.List;

public class UserSendMessageView extends LinearLayout {
    private EditText inputEdit;
    private ImageButton sendButton;
    private ListView messageList;
    private MessageAdapter adapter;
    private List<ChatMessage> messages;
    /**
     * Null until bind runs, so every click handler here depends on bind having been called first.
     */
    private MessageSender sender;
    private MessagePopup popup;
    /**
     * Taken from the GameController singleton when the view is created, and used only to play the
     * button sound.
     */
    private GameController sounds = GameController.getInstance();

    public UserSendMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        inputEdit = (EditText) findViewById(R.id.user_send_et_sendmessage);
        sendButton = (ImageButton) findViewById(R.id.user_send_btn_send);
        messageList = (ListView) findViewById(R.id.user_send_listview);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = inputEdit.getText().toString();
                // An empty input sends nothing and leaves the popup open.
                if (text != null && text.length() != 0) {
                    // Each send plays the button sound and closes the popup before passing the message
                    // to the sender.
                    sounds.playButton();
                    popup.dismiss();
                    sender.sendMessage(text, -1);
                }
            }
        });
        // Each emoji button sends an empty text with its own type, 1 for image_emoji_1 up to 10
        // for image_emoji_10, which MessageAdapter maps to emoji_1 through emoji_10.
        findViewById(R.id.image_emoji_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 1);
            }
        });
        findViewById(R.id.image_emoji_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 2);
            }
        });
        findViewById(R.id.image_emoji_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 3);
            }
        });
        findViewById(R.id.image_emoji_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 4);
            }
        });
        findViewById(R.id.image_emoji_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 5);
            }
        });
        findViewById(R.id.image_emoji_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 6);
            }
        });
        findViewById(R.id.image_emoji_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 7);
            }
        });
        findViewById(R.id.image_emoji_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 8);
            }
        });
        findViewById(R.id.image_emoji_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 9);
            }
        });
        findViewById(R.id.image_emoji_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sounds.playButton();
                popup.dismiss();
                sender.sendMessage("", 10);
            }
        });
    }

    public void bind(MessagePopup popup, MessageSender sender) {
        inputEdit.setText("");
        inputEdit.requestFocus();

        // The list comes from the sender and is handed to the adapter uncopied, so rows show that
        // list's current contents each time the popup opens.
        messages = sender.getMessages();
        // A new adapter is built on every bind, so its default avatar icon is loaded from
        // resources again on each opening.
        adapter = new MessageAdapter(getContext(), messages);
        messageList.setAdapter(adapter);

        // Stored after the adapter is set up; the handlers wired in onFinishInflate read these
        // fields when clicked.
        this.popup = popup;
        this.sender = sender;
    }

}
