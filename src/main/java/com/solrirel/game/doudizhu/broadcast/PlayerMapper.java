/*
 * Static conversions between the room's Room.PlayerInfo records and the protocol's Tile, Seat,
 * Payload and Hand messages. Outgoing methods copy only the id, nickname and male flag. Incoming
 * methods rebuild records and choose a default icon from the male flag, or decode a transmitted
 * photo for Payload.
 */
package com.solrirel.game.doudizhu.broadcast;

import android.content.Context;

import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.protocol.Messages.Hand;
import com.solrirel.game.doudizhu.protocol.Messages.Payload;
import com.solrirel.game.doudizhu.protocol.Messages.Tile;
import com.solrirel.game.doudizhu.protocol.Messages.Seat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Converts between Room.PlayerInfo and the room protocol types. Tile carries the id in name, the
 * nickname in suit and the male flag in joker.
 */
public class PlayerMapper {


    public static Tile toPlayerInfo(Room.PlayerInfo info) {
        Tile ret = new Tile();
        ret.name = info.id;
        ret.suit = info.nickname;
        ret.joker = info.male;

        return ret;
    }

    public static Seat toSeatInfo(Room.PlayerInfo info) {

        Seat ret = new Seat();

        // Seat's ready field carries the online flag, and fromSeatInfo reads it back into online.
        ret.ready = info.online;
        ret.tile = toPlayerInfo(info);
        return ret;
    }


    public static Payload toRoomPlayer(Context context, Room.PlayerInfo src) {

        Payload ret = new Payload();
        ret.tile = toPlayerInfo(src);
        // The icon comes from UserImageManager using only the context; src's own avatar is never
        // read.
        ret.data = UserImageManager.compressIcon(context);
        return ret;
    }


    public static Room.PlayerInfo fromSeatInfo(Context context, Seat src) {

        Room.PlayerInfo ret = new Room.PlayerInfo();

        ret.online = src.ready;
        ret.id = src.tile.name;
        ret.nickname = src.tile.suit;
        ret.defaultAvatar = true;
        ret.male = src.tile.joker;
        // The male flag also picks the default icon: true gives the Android icon, false the
        // generic user icon.
        ret.avatar = ret.male ? UserImageManager.getAndroidIcon(context)
                : UserImageManager.getUserIcon(context);

        return ret;
    }


    public static Room.PlayerInfo fromPlayerInfo(Context context, Tile src) {

        Room.PlayerInfo ret = new Room.PlayerInfo();

        // Tile has no online state, so the player is taken to be online.
        ret.online = true;
        ret.id = src.name;
        ret.nickname = src.suit;
        ret.defaultAvatar = true;
        ret.male = src.joker;
        ret.avatar = ret.male ? UserImageManager.getAndroidIcon(context)
                : UserImageManager.getUserIcon(context);

        return ret;
    }


    public static Room.PlayerInfo fromRoomPlayer(Context context, Payload src) {

        Room.PlayerInfo ret = new Room.PlayerInfo();

        ret.online = true;
        ret.id = src.tile.name;
        ret.nickname = src.tile.suit;
        // A Payload carries a real photo, so the record is marked as having no default avatar and
        // male is false whatever the sender had.
        ret.defaultAvatar = false;
        ret.male = false;
        ret.avatar = UserImageManager.decodeUserPhoto(context, src.data);

        return ret;
    }


    /**
     * Only the avatar fields change; dest keeps its id, nickname and online state.
     */
    public static void updateFromRoomPlayer(Context context, Room.PlayerInfo dest, Payload src) {

        dest.defaultAvatar = false;
        dest.avatar = UserImageManager.decodeUserPhoto(context, src.data);
    }


    public static Hand toGameInfo(Room.PlayerInfo info, Room room) {

        Hand ret = new Hand();

        ret.head = toPlayerInfo(info);

        // wild tells the receiver whether the room fields follow. With a null room, label, rank,
        // bomb and tiles are left at their defaults.
        if (room == null) {

            ret.wild = false;
        }
        else {

            ret.wild = true;
            ret.label = room.address;
            ret.rank = room.port;
            ret.bomb = room.started;
            ret.tiles = toPlayerInfos(room.players);
        }

        return ret;
    }


    public static Tile[] toPlayerInfos(ArrayList<Room.PlayerInfo> players) {
        Tile[] ret = new Tile[players.size()];
        for (int i = 0; i < players.size(); i++) {
            ret[i] = toPlayerInfo(players.get(i));
        }
        return ret;
    }


    public static Room.PlayerInfo[] fromPlayerInfos(Context context, HashMap<String, Room.PlayerInfo> cached, Tile[] players) {

        // Returns null rather than an empty array, so callers must check for it.
        if (players == null || players.length == 0) {
            return null;
        }

        Room.PlayerInfo[] ret = new Room.PlayerInfo[players.length];

        for (int i = 0; i < players.length; i++) {

            Tile src = players[i];
            // The cache is keyed by player id, and cached records keep their decoded photos. For
            // example, with tiles [a, b] and only a cached, ret[0] is the cached object and ret[1]
            // is a new online record with a default icon.
            Room.PlayerInfo dest = cached.get(src.name);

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
