package com.solrirel.game.doudizhu.broadcast;

import android.content.Context;

import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.protocol.room.Hand;
import com.solrirel.game.doudizhu.protocol.room.Payload;
import com.solrirel.game.doudizhu.protocol.room.PlayerInfo;
import com.solrirel.game.doudizhu.protocol.room.SeatInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Converts between Room.Player and the room protocol types. PlayerInfo carries the id in name, the
 * nickname in suit and the male flag in joker.
 */
public class PlayerMapper {


    public static PlayerInfo toPlayerInfo(Room.Player info) {
        PlayerInfo ret = new PlayerInfo();
        ret.name = info.id;
        ret.suit = info.nickname;
        ret.joker = info.male;

        return ret;
    }

    public static SeatInfo toSeatInfo(Room.Player info) {

        SeatInfo ret = new SeatInfo();

        ret.ready = info.online;
        ret.tile = toPlayerInfo(info);
        return ret;
    }


    public static Payload toRoomPlayer(Context context, Room.Player src) {

        Payload ret = new Payload();
        ret.tile = toPlayerInfo(src);
        // The icon comes from compressIcon(context), not from src, so the payload always carries
        // the local user's picture.
        ret.data = UserImageManager.compressIcon(context);
        return ret;
    }


    public static Room.Player fromSeatInfo(Context context, SeatInfo src) {

        Room.Player ret = new Room.Player();

        ret.online = src.ready;
        ret.id = src.tile.name;
        ret.nickname = src.tile.suit;
        ret.defaultAvatar = true;
        ret.male = src.tile.joker;
        // The avatar is chosen by the male flag: the Android icon when it is set, otherwise the
        // user icon.
        ret.avatar = ret.male ? UserImageManager.getAndroidIcon(context)
                : UserImageManager.getUserIcon(context);

        return ret;
    }


    public static Room.Player fromPlayerInfo(Context context, PlayerInfo src) {

        Room.Player ret = new Room.Player();

        // PlayerInfo has no online state, so the player is taken to be online.
        ret.online = true;
        ret.id = src.name;
        ret.nickname = src.suit;
        ret.defaultAvatar = true;
        ret.male = src.joker;
        ret.avatar = ret.male ? UserImageManager.getAndroidIcon(context)
                : UserImageManager.getUserIcon(context);

        return ret;
    }


    public static Room.Player fromRoomPlayer(Context context, Payload src) {

        Room.Player ret = new Room.Player();

        ret.online = true;
        ret.id = src.tile.name;
        ret.nickname = src.tile.suit;
        ret.defaultAvatar = false;
        // Payload has no gender, so male is always false and the avatar is decoded from data.
        ret.male = false;
        ret.avatar = UserImageManager.decodeUserPhoto(context, src.data);

        return ret;
    }


    /**
     * Only the avatar fields change. Id, nickname and online keep their values.
     */
    public static void updateFromRoomPlayer(Context context, Room.Player dest, Payload src) {

        dest.defaultAvatar = false;
        dest.avatar = UserImageManager.decodeUserPhoto(context, src.data);
    }


    public static Hand toGameInfo(Room.Player info, Room room) {

        Hand ret = new Hand();

        ret.head = toPlayerInfo(info);

        // wild marks whether the room fields were filled. With no room, label, rank, bomb and
        // tiles keep their defaults.
        if (room == null) {

            ret.wild = false;
        }
        else {

            ret.wild = true;
            ret.label = room.name;
            ret.rank = room.seats;
            ret.bomb = room.started;
            ret.tiles = toPlayerInfos(room.players);
        }

        return ret;
    }


    public static PlayerInfo[] toPlayerInfos(ArrayList<Room.Player> players) {
        PlayerInfo[] ret = new PlayerInfo[players.size()];
        for (int i = 0; i < players.size(); i++) {
            ret[i] = toPlayerInfo(players.get(i));
        }
        return ret;
    }


    public static Room.Player[] fromPlayerInfos(Context context, HashMap<String, Room.Player> cached, PlayerInfo[] players) {

        // Null or empty input returns null, not an empty array.
        if (players == null || players.length == 0) {
            return null;
        }

        Room.Player[] ret = new Room.Player[players.length];

        for (int i = 0; i < players.length; i++) {

            PlayerInfo src = players[i];
            // The lookup is by name, which holds the player id. Cached players are reused as they
            // are, and new ones are not added to the cache.
            Room.Player dest = cached.get(src.name);

            if (dest != null) {
                ret[i] = dest;
            }
            else {
                ret[i] = fromPlayerInfo(context, src);
            }
        }

        return ret;
    }
}
