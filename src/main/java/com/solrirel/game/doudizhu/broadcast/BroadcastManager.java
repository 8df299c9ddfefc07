/*
 * Keeps the local player's profile, the known peers and the rooms other devices host, and
 * exchanges them with those devices as protobuf messages. Raw bytes arrive in onMessage and are
 * parsed into a Messages.Game. Its version field picks one of four handlers, which run on the main
 * thread, drop this device's own echoes and repeated ids, update playerMap or serverMap, and call
 * the UI callback. Outgoing data goes through a BroadcastSender that repeats each message a few
 * times. init must run before getInstance returns anything, setUiCallback before startMultiGame,
 * and startMultiGame before any call that uses the self player or the sender.
 */
package com.solrirel.game.doudizhu.broadcast;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.util.IpAddressProvider;
import com.solrirel.game.wifi.peer.MessageChannel;
import com.solrirel.game.wifi.peer.WifiPeerMonitor;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessageSender;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.protocol.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BroadcastManager implements MessageChannel.MessageChannelListener, BroadcastManagerApi {
    /**
     * Null until init and again after release, so getInstance can return null.
     */
    private static BroadcastManager instance;
    private Context context;
    private Handler handler;
    private WifiPeerMonitor network;
    private BroadcastSender sender;
    private SharedPreferences preferences;
    private Room.PlayerInfo selfPlayer;
    /**
     * One counter per message kind. Each gives the outgoing ids for this device's messages and
     * remembers the last id seen from each peer, which isDuplicate uses to drop repeats.
     */
    private SequenceCounter playerCounter = new SequenceCounter();
    private SequenceCounter simplePlayerCounter = new SequenceCounter();
    private SequenceCounter imageCounter = new SequenceCounter();
    private SequenceCounter actionCounter = new SequenceCounter();
    /**
     * The last message built for each kind, kept so sendAllInfo can resend it to a newcomer
     * without rebuilding it.
     */
    private Messages.Seat simplePlayerMessage;
    private Messages.Payload imageMessage;
    private Messages.Hand roomMessage;
    /**
     * Hosts whose latest room message had wild set, keyed by host id.
     */
    private HashMap<String, Messages.Hand> serverMap = new HashMap<String, Messages.Hand>();
    /**
     * Every known player, including the self player, keyed by id; the self entry's id is the local
     * IP.
     */
    private HashMap<String, Room.PlayerInfo> playerMap = new HashMap<String, Room.PlayerInfo>();
    /**
     * Chat history for the popup, holding both received and sent messages; cleared when
     * multiplayer starts.
     */
    private ArrayList<MessagePopup.ChatMessage> actionList = new ArrayList<>();
    private Room room;
    private Random random = new Random();
    private UiCallback uiCallback;
    private ExitListener exitListener;
    /**
     * Null outside multiplayer, and the handlers call the UI only while it is set. MULTI_GAME also
     * routes chat to onRoomInfo, and GAME shows arrival and leave toasts.
     */
    private ConnectionState connectionState;
    private RoomStateListener roomStateListener = new RoomStateListener();
    private ActionHandler actionHandler = new ActionHandler();

    private BroadcastManager(Context context) {
        this.context = context;
        network = new WifiPeerMonitor();
        preferences = this.context.getSharedPreferences("game", Context.MODE_PRIVATE);
        // All received messages are posted here, so the handlers run one at a time on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static void init(Context context) {
        instance = new BroadcastManager(context);
    }

    public static void release() {
        instance = null;
    }

    public static BroadcastManagerApi getInstance() {
        return instance;
    }

    @Override
    public void setExitListener(ExitListener listener) {
        exitListener = listener;
    }

    @Override
    public void setUiCallback(UiCallback callback) {
        uiCallback = callback;
    }

    @Override
    public RoomMemberListener getRoomStateListener() {
        return roomStateListener;
    }

    @Override
    public MessageSender getActionHandler() {
        return actionHandler;
    }

    /**
     * Starts hosting with the self player as the first member and broadcasts the room at once
     * under a new room id.
     */
    @Override
    public void createRoom(String address, int port) {
        room = new Room();
        room.started = false;
        room.players = new ArrayList<Room.PlayerInfo>();
        room.players.add(selfPlayer);
        room.address = address;
        room.port = port;
        sendRoomInfo();
    }

    /**
     * The null check keeps a second close from broadcasting again; the final message is built from
     * a null room.
     */
    @Override
    public void closeRoom() {
        if (room != null) {
            room = null;
            sendRoomInfo();
        }
    }

    /**
     * Gives the UI a room message with wild false and no players, the same flag a host-left
     * message carries, so the UI can drop the entry.
     */
    @Override
    public synchronized void removeServer(String serverId) {
        serverMap.remove(serverId);
        if (connectionState != null) {
            Messages.Hand server = new Messages.Hand();
            server.wild = false;
            uiCallback.onServerUpdated(serverId, server, null);
        }
    }

    @Override
    public Room.PlayerInfo getSelfPlayer() {
        return selfPlayer;
    }

    @Override
    public Room.PlayerInfo getPlayer(String playerId) {
        return playerMap.get(playerId);
    }

    /**
     * The sender must exist before createSelfPlayer, which broadcasts the join right away.
     */
    @Override
    public void startMultiGame() {
        connectionState = ConnectionState.MULTI_GAME;

        network.start(context, this);

        sender = new BroadcastSender(network);

        actionList.clear();
        room = null;

        createSelfPlayer();
    }

    /**
     * isSelfId compares incoming ids against this local IP to ignore this device's own broadcasts.
     * An image message is sent only when a custom photo was found.
     */
    private void createSelfPlayer() {
        selfPlayer = new Room.PlayerInfo();
        selfPlayer.online = true;
        IpAddressProvider wifiInfoProvider = new IpAddressProvider();
        selfPlayer.id = wifiInfoProvider.getLocalIp(context);
        selfPlayer.male = false;
        loadPlayerName();
        loadPlayerImage();
        playerMap.put(selfPlayer.id, selfPlayer);
        sendPlayerInfo(true);
        if (!selfPlayer.defaultAvatar) {
            sendImageInfo();
        }
        uiCallback.onPlayerUpdated(selfPlayer);
    }

    /**
     * An empty or unset name falls back to the device model.
     */
    private void loadPlayerName() {
        String name = preferences.getString("player_name", "");
        if (TextUtils.isEmpty(name)) {
            name = Build.MODEL;
        }
        selfPlayer.nickname = name;
    }

    private void loadPlayerImage() {
        Bitmap image = UserImageManager.getUserPhoto(context);
        if (image != null) {
            selfPlayer.defaultAvatar = false;
            selfPlayer.avatar = image;
        } else {
            selfPlayer.defaultAvatar = true;
            selfPlayer.avatar = UserImageManager.getUserIcon(context);
        }
    }

    /**
     * sendPlayerInfo sends the offline seat once right away, and cancel then drops its queued
     * repeats, so peers get a single leave message. The counters forget received ids, but their
     * outgoing values carry on.
     */
    @Override
    public synchronized void stopMultiGame() {
        selfPlayer.avatar = null;
        selfPlayer.online = false;
        sendPlayerInfo(false);
        connectionState = null;
        sender.cancel();
        playerCounter.clear();
        simplePlayerCounter.clear();
        imageCounter.clear();
        actionCounter.clear();
        serverMap.clear();
        playerMap.clear();
        network.stop();
    }

    @Override
    public void enterPersonInfo() {
        connectionState = ConnectionState.PERSON_INFO;
    }

    /**
     * Returns the state to MULTI_GAME. The name is rebroadcast only when it differs. The image is
     * reloaded and sent only when the player_image_changed preference is set, and that flag is
     * cleared first so the change is handled once.
     */
    @Override
    public void refreshPlayerName() {
        connectionState = ConnectionState.MULTI_GAME;
        boolean refresh = false;
        // With the device model fallback of loadPlayerName, so an unset name stays unchanged.
        String newName = UserPrefs.getPlayerName(context);
        if (!newName.equals(selfPlayer.nickname)) {
            selfPlayer.nickname = newName;
            sendPlayerInfo(false);
            refresh = true;
        }
        if (preferences.getBoolean("player_image_changed", false)) {
            preferences.edit().putBoolean("player_image_changed", false).commit();
            loadPlayerImage();
            sendImageInfo();
            refresh = true;
        }
        if (refresh) {
            uiCallback.onPlayerUpdated(selfPlayer);
        }
    }

    @Override
    public void enterGame() {
        connectionState = ConnectionState.GAME;
    }

    @Override
    public void enterMultiGame() {
        connectionState = ConnectionState.MULTI_GAME;
    }

    private boolean isSelfId(String playerId) {
        return playerId.equals(selfPlayer.id);
    }

    /**
     * Types 1 to 4 match the message versions: seat, payload, room and chat. An unknown type
     * counts as a duplicate. Example: if a peer sends two seat messages in a row with index 7, the
     * second returns true and is dropped.
     */
    private boolean isDuplicate(int counterType, String playerId, int messageId) {
        boolean duplicate = true;
        switch (counterType) {
            case 1:
                duplicate = simplePlayerCounter.recordIfChanged(playerId, messageId);
                break;
            case 2:
                duplicate = imageCounter.recordIfChanged(playerId, messageId);
                break;
            case 3:
                duplicate = playerCounter.recordIfChanged(playerId, messageId);
                break;
            case 4:
                duplicate = actionCounter.recordIfChanged(playerId, messageId);
                break;
        }
        return duplicate;
    }

    /**
     * The join id falls in 10001 to 21999, above anything increment can give, so receivers treat
     * it as a new arrival. The random part makes two joins from one device unlikely to carry the
     * same id, which recordIfChanged would drop as a repeat.
     */
    private synchronized void sendPlayerInfo(boolean firstTime) {

        simplePlayerCounter.increment();

        simplePlayerMessage = PlayerMapper.toSeatInfo(selfPlayer);

        if (!firstTime) {
            simplePlayerMessage.index = simplePlayerCounter.current();
        } else {
            // an id above 10000 tells the other players that this one has just joined
            simplePlayerMessage.index = 10001 + random.nextInt(10000) + random.nextInt(1000);
        }
        sender.sendSeat(simplePlayerMessage);
    }


    /**
     * The kind field carries the image id that peers check for repeats.
     */
    private void sendImageInfo() {
        imageCounter.increment();
        imageMessage = PlayerMapper.toRoomPlayer(context, selfPlayer);
        imageMessage.kind = imageCounter.current();
        sender.sendPayload(imageMessage);
    }

    /**
     * The count field carries the room id; each change gets a new id so peers accept it.
     */
    private void sendRoomInfo() {

        playerCounter.increment();
        roomMessage = PlayerMapper.toGameInfo(selfPlayer, room);
        roomMessage.count = playerCounter.current();
        sender.sendHand(roomMessage);
    }

    /**
     * Answers a newcomer with everything this device has: its seat, plus the payload for a custom
     * photo, and the room if it is hosting. Resetting index to the plain counter value keeps the
     * join marker from going out again. On the seat-only path, the Seat object is the one already
     * given to the sender. While its burst runs, sendSeat ignores it, and the remaining repeats
     * carry the new index.
     */
    private void sendAllInfo() {
        simplePlayerMessage.index = simplePlayerCounter.current();
        if (!selfPlayer.defaultAvatar) {
            sender.sendSeatAndPayload(simplePlayerMessage, imageMessage);
        } else {
            sender.sendSeat(simplePlayerMessage);
        }

        if (room != null) {
            sender.sendHand(roomMessage);
        }
    }

    /**
     * Chat from an unknown sender registers that sender first, so the avatar lookup below finds an
     * entry. The history is filled in every state, but onRoomInfo is called only in MULTI_GAME.
     */
    private synchronized void handleActionMessage(Messages.Notice message) {
        String playerId = message.tile.name;
        if (!isSelfId(playerId) && !isDuplicate(4, playerId, message.code)) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "BroadManager: " + playerId + " Talk!");
            }

            if (!playerMap.containsKey(playerId)) {
                addPlayerBroadcast(PlayerMapper.fromPlayerInfo(context, message.tile));
            }

            if (connectionState == ConnectionState.MULTI_GAME) {
                uiCallback.onRoomInfo(message);
            }

            MessagePopup.ChatMessage action = new MessagePopup.ChatMessage();
            action.sent = false;
            action.image = playerMap.get(playerId).avatar;
            action.body = message.text;
            action.type = message.extra;
            action.name = message.tile.suit;
            actionList.add(action);
        }
    }

    /**
     * A seat with ready false means the peer left. Otherwise the peer is added or refreshed, and
     * an unknown peer or an index above 10000 counts as a join.
     */
    private synchronized void handleSimplePlayerMessage(Messages.Seat message) {
        String playerId = message.tile.name;
        if (DebugLog.enabled) {
            Log.d("JuneGame", "BroadManager: receive" + playerId + " Simple_Player, messageId:" + message.index);
        }
        if (!isSelfId(playerId) && !isDuplicate(1, playerId, message.index)) {
            Room.PlayerInfo player = PlayerMapper.fromSeatInfo(context, message);
            if (!message.ready) {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "BroadManager: " + playerId + " playe is left!");
                }
                playerMap.remove(playerId);
                if (connectionState == ConnectionState.GAME) {
                    Toast.makeText(context, message.tile.suit + "离开游戏大厅", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "BroadManager: " + playerId + " player is updated!");
                }
                // Example: a rejoining peer sends index 15321. It passes isDuplicate because it
                // differs from that peer's last index, and it is above 10000, so this device
                // answers even though the peer is already in playerMap.
                if (!playerMap.containsKey(playerId) || message.index > 10000) {
                    if (DebugLog.enabled) {
                        Log.d("JuneGame", "BroadManager: it's a new user, send player & server update");
                    }
                    if (selfPlayer != null && selfPlayer.online) {
                        sendAllInfo();
                    }
                    if (connectionState == ConnectionState.GAME) {
                        Toast.makeText(context, message.tile.suit + "进入游戏大厅", Toast.LENGTH_SHORT).show();
                    }
                }

                // A known entry is updated in place so other references to it stay current. Its
                // avatar, not the one from the seat message, is copied onto the object passed to
                // the UI.
                Room.PlayerInfo known = playerMap.get(playerId);
                if (known == null) {
                    playerMap.put(playerId, player);
                } else {
                    known.online = player.online;
                    known.male = player.male;
                    known.nickname = player.nickname;
                    player.defaultAvatar = known.defaultAvatar;
                    player.avatar = known.avatar;
                }
            }
            if (connectionState != null) {
                uiCallback.onPlayerUpdated(player);
            }
        }
    }

    /**
     * An image from an unknown peer registers that peer, which also notifies the UI; a known peer
     * is updated in place.
     */
    private synchronized void handleImageMessage(Messages.Payload message) {
        String playerId = message.tile.name;
        if (!isSelfId(playerId) && !isDuplicate(2, playerId, message.kind)) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "BroadManager: " + playerId + " iamge is updated!");
            }
            Room.PlayerInfo known = playerMap.get(playerId);
            if (known == null) {
                addPlayerBroadcast(PlayerMapper.fromRoomPlayer(context, message));
            } else {
                PlayerMapper.updateFromRoomPlayer(context, known, message);

                if (connectionState != null) {
                    uiCallback.onPlayerUpdated(known);
                }
            }
        }
    }

    /**
     * wild false means the host closed or left, so the host is removed; otherwise the message
     * replaces the stored one. Room members not yet known are registered, except the two fixed ids
     * that isSpecialPlayer skips.
     */
    private synchronized void handleServerMessage(Messages.Hand message) {
        String hostId = message.head.name;
        //去掉自己
        if (!isSelfId(hostId) && !isDuplicate(3, hostId, message.count)) {
            if (!message.wild) {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "BroadManager: " + hostId + " server is left!");
                }
                serverMap.remove(hostId);
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "BroadManager: " + hostId + " server is updated!");
                }
                serverMap.put(hostId, message);
            }

            for (Messages.Tile player : message.tiles) {
                if (!isSpecialPlayer(player) && !playerMap.containsKey(player.name)) {
                    addPlayerBroadcast(PlayerMapper.fromPlayerInfo(context, player));
                }
            }

            if (connectionState != null) {
                uiCallback.onServerUpdated(hostId, message, PlayerMapper.fromPlayerInfos(context, playerMap, message.tiles));
            }
        }
    }

    /**
     * While online, each new peer makes this device resend its own info, so the newcomer gets it
     * without asking.
     */
    private void addPlayerBroadcast(Room.PlayerInfo player) {
        if (DebugLog.enabled) {
            Log.d("JuneGame", "BroadManager: Add new player:" + player.id);
        }
        playerMap.put(player.id, player);

        if (selfPlayer != null && selfPlayer.online) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "BroadManager: Server need send player & server");
            }
            sendAllInfo();
        }
        if (connectionState != null) {
            uiCallback.onPlayerUpdated(player);
        }
    }

    private boolean isSpecialPlayer(Messages.Tile player) {
        return player.name.equals("player_id_android1")
                || player.name.equals("plyaer_id_android2");
    }

    /**
     * Parsing runs on the calling thread. Unparsable bytes are logged and dropped, and an unknown
     * version is ignored. The version also decides which field of the Game message holds the data.
     */
    @Override
    public void onMessage(byte[] message) {
        final Messages.Game gameMessage = new Messages.Game();
        try {
            MessageNano.mergeFrom(gameMessage, message);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return;
        }

        if (gameMessage.version == 4) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleActionMessage(gameMessage.notice);
                }
            });
        } else if (gameMessage.version == 1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleSimplePlayerMessage(gameMessage.seat);
                }
            });
        } else if (gameMessage.version == 3) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleServerMessage(gameMessage.hand);
                }
            });
        } else if (gameMessage.version == 2) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleImageMessage(gameMessage.payload);
                }
            });
        }
    }

    /**
     * Only notifies the exit listener; no state is cleared here.
     */
    @Override
    public void onNetworkError() {
        if (exitListener != null) {
            exitListener.onExit();
        }
    }

    /**
     * PERSON_INFO still delivers UI updates but shows no chat and no toasts.
     */
    private static enum ConnectionState {
        MULTI_GAME, PERSON_INFO, GAME
    }

    /**
     * Mirrors the hosted room's membership and rebroadcasts the room after every change; each call
     * does nothing when no room is hosted. The id player_id_host stands for this device.
     */
    private class RoomStateListener implements RoomMemberListener {

        @Override
        public void onMemberJoined(String memberId, String nickname, boolean male) {
            if (room != null) {
                if (memberId.equals("player_id_host")) {
                    room.players.add(selfPlayer);
                } else {
                    // An unknown member gets a placeholder whose default icon depends on the male
                    // flag; it joins the room but is not added to playerMap.
                    Room.PlayerInfo player = playerMap.get(memberId);
                    if (player == null) {
                        player = new Room.PlayerInfo();
                        player.online = true;
                        player.id = memberId;
                        player.nickname = nickname;
                        player.defaultAvatar = true;
                        player.male = male;
                        player.avatar = male ? UserImageManager.getAndroidIcon(context) : UserImageManager.getUserIcon(context);
                    }
                    room.players.add(player);
                }
                sendRoomInfo();
            }
        }

        @Override
        public void onMemberLeft(String memberId) {
            if (room != null) {
                if (!memberId.equals("player_id_host")) {
                    for (Room.PlayerInfo player : room.players) {
                        if (player.id.equals(memberId)) {
                            // The break matters, because going on with the for-each loop after
                            // removing from its list can throw ConcurrentModificationException.
                            room.players.remove(player);
                            break;
                        }
                    }
                } else {
                    room.players.remove(selfPlayer);
                }
                sendRoomInfo();
            }
        }

        @Override
        public void onReadyChanged(boolean ready) {
            if (room != null) {
                room.started = ready;
                sendRoomInfo();
            }
        }
    }

    /**
     * Shows the message locally at once in MULTI_GAME, broadcasts it under a new id, and adds it
     * to the history marked as sent.
     */
    private class ActionHandler implements MessageSender {

        @Override
        public void sendMessage(String text, int animationId) {
            actionCounter.increment();
            Messages.Notice action = new Messages.Notice();
            action.extra = -1;
            action.tile = PlayerMapper.toPlayerInfo(selfPlayer);
            action.code = actionCounter.current();
            if (text != null) {
                action.text = text;
            }
            action.extra = animationId;
            if (connectionState == ConnectionState.MULTI_GAME) {
                uiCallback.onRoomInfo(action);
            }

            sender.sendNotice(action);

            MessagePopup.ChatMessage localAction = new MessagePopup.ChatMessage();
            localAction.sent = true;
            localAction.image = selfPlayer.avatar;
            localAction.body = text;
            localAction.type = animationId;
            localAction.name = selfPlayer.nickname;
            actionList.add(localAction);
        }

        /**
         * Returns the live list, so callers see later additions.
         */
        @Override
        public List<MessagePopup.ChatMessage> getMessages() {
            return actionList;
        }
    }

}
