/*
 * Gives the chat popup its message list and takes each outgoing text or emoji message.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup.ChatMessage;

import java.util.List;

public interface MessageSender {
    List<ChatMessage> getMessages();

    void sendMessage(String text, int type);
}
