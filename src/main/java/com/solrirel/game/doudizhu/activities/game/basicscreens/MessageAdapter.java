/*
 * Feeds a ListView with chat rows built from a list of ChatMessage objects. Received messages use
 * a left layout and sent ones a right layout. getItemViewType and getViewTypeCount tell the list
 * there are two row kinds, so a reused row always comes from the matching layout. getView fills
 * each row with the name, either the text or an emoji picture, and the sender's avatar or a
 * default icon. The list is kept as passed, not copied, so it stays shared with whoever supplied
 * it.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup.ChatMessage;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private List<ChatMessage> messages;
    private LayoutInflater inflater;
    /**
     * Shown for any message whose image is null; taken once in the constructor from the bundled
     * user icon drawable.
     */
    private Bitmap defaultIcon;

    public MessageAdapter(Context context, List<ChatMessage> messages) {
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);

        BitmapDrawable drawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.multi_game_user_icon));
        defaultIcon = drawable.getBitmap();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list order does not
        // change.
        return position;
    }

    // notice here, we distinguish 2 type of list item: left and right
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Received messages map to type 0 and sent ones to type 1. Types must stay within 0 to
        // getViewTypeCount() - 1, which is why getViewTypeCount returns 2.
        return message.sent ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = messages.get(position);
        boolean isLeft = !message.sent;

        ViewHolder holder = null;
        // A null convertView means no reusable row of this view type exists, so a new one is
        // inflated and its child views are looked up once. Otherwise the lookups are skipped by
        // reading the holder stored in the tag.
        if (convertView == null) {
            // inflate the layout according to the view type
            if (isLeft) {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
            } else {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }

            holder = new ViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.user_image);
            holder.messageView = (TextView) convertView.findViewById(R.id.user_message);
            holder.messageImageView = (ImageView) convertView.findViewById(R.id.user_message_image);
            holder.isLeft = isLeft;

            // associate the holder with the view for later reuse
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set data
        holder.nameView.setText(message.name);
        // Type -1 carries its text in body, and a null body shows as empty. Both branches set
        // both visibilities because a reused row may have shown the other kind.
        if (message.type == -1) {
            holder.messageView.setVisibility(View.VISIBLE);
            holder.messageView.setText(message.body == null ? "" : message.body);

            holder.messageImageView.setVisibility(View.GONE);
        } else {
            holder.messageView.setVisibility(View.GONE);

            holder.messageImageView.setVisibility(View.VISIBLE);
            holder.messageImageView.setImageResource(getEmojiResource(message.type));
        }

        // The avatar is set on every call, not only when inflating, because a reused row still
        // shows the previous message's picture.
        if (message.image != null) {
            holder.avatarView.setImageBitmap(message.image);
        } else {
            holder.avatarView.setImageBitmap(defaultIcon);
        }
        return convertView;
    }

    private int getEmojiResource(int type) {
        // Types 2 to 10 pick their own emoji; type 1 and any other value, including one out of
        // range, fall back to emoji_1.
        int emoji = R.drawable.emoji_1;
        switch (type) {
            case 2:
                emoji = R.drawable.emoji_2;
                break;
            case 3:
                emoji = R.drawable.emoji_3;
                break;
            case 4:
                emoji = R.drawable.emoji_4;
                break;
            case 5:
                emoji = R.drawable.emoji_5;
                break;
            case 6:
                emoji = R.drawable.emoji_6;
                break;
            case 7:
                emoji = R.drawable.emoji_7;
                break;
            case 8:
                emoji = R.drawable.emoji_8;
                break;
            case 9:
                emoji = R.drawable.emoji_9;
                break;
            case 10:
                emoji = R.drawable.emoji_10;
                break;
        }
        return emoji;
    }

    /**
     * Caches a row's child views so that getView does not search the layout again when a row is
     * reused.
     */
    static class ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public TextView messageView;
        public ImageView messageImageView;
        public boolean isLeft = true;
    }

}
