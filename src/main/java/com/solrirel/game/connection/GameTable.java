/*
 * Runs one card table: players join into numbered chairs, their per-user states move between
 * joined, ready, playing and offline, and commands and game messages from users are routed to the
 * UserGroup dispatcher by chair. Each player is tracked twice, in SparseArrays keyed by user id
 * and in arrays indexed by chair, and join and leave update both views together. init must be
 * called first because it sizes the chair arrays and stores the dispatcher and the
 * GameMessageListener used for all outgoing traffic. A round starts when every chair is ready and
 * the dispatcher reports support, and stop() returns everyone to the joined state and removes
 * offline players.
 */
package com.solrirel.game.connection;

import android.util.Log;
import android.util.SparseArray;

import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.SeatInfo;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.debug.DebugLog;
import com.shared.app.res.Global;

import java.util.ArrayList;
import java.util.List;

public class GameTable implements RoomManager {
    private UserGroup dispatcher;
    private boolean started;
    private SparseArray<UserInfo> usersById = new SparseArray<>();
    /**
     * Holds the same ReservedMsg objects as seatStates, so a state change made through either view
     * is seen by the other, and that same object is what gets broadcast.
     */
    private SparseArray<ReservedMsg> statesById = new SparseArray<>();
    private SparseArray<SeatInfo> infosById = new SparseArray<>();
    /**
     * Set only by init; every chair array has this length and every chair loop runs up to it.
     */
    private int maxPlayers;
    private GameMessageListener callback;
    private UserInfo[] seats;
    private ReservedMsg[] seatStates;
    private SeatInfo[] seatInfos;

    @Override
    public int join(int id, JoinGameRequest request, byte[] icon) {
        // Result codes are 3 for a request version other than 1, 2 for a full table or an unusable
        // chair, and 1 for success; every rejection returns before any state is touched.
        if (request.version != 1) {
            return 3;
        }

        // table is full
        if (usersById.size() >= maxPlayers) {
            return 2;
        }

        // A seatIndex of -1 asks for the first free chair; with 3 chairs and chair 0 taken it
        // picks chair 1, and if none is free it stays -1 so the check below returns 2.
        int chairid = request.seatIndex;
        if (chairid == -1) {
            for (byte i = 0; i < maxPlayers; ++i) {
                if (seats[i] == null) {
                    chairid = i;
                    break;
                }
            }
        }

        // Catches explicit chair requests that are out of range or already occupied.
        if (chairid < 0 || chairid >= maxPlayers || seats[chairid] != null) {
            return 2;
        }

        if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " join, chairid : " + chairid);

        UserInfo info = new UserInfo();
        info.nickname = request.name;
        info.account = request.playerId;
        info.userId = id;
        info.chairId = chairid;
        info.coins = request.score;
        info.level = request.level;
        info.gender = request.isMale;
        info.isBot = request.isBot;

        // A null icon is replaced by Global.DEFAULT_AVATAR, so every seated user carries an icon.
        if (icon != null) {
            info.icon = icon;
        } else {
            info.icon = Global.DEFAULT_AVATAR;
        }

        seats[chairid] = info;
        usersById.put(id, info);

        // state 1: joined, 2: ready, 3: playing, 4: offline
        ReservedMsg state = new ReservedMsg();
        // New players always start in state 1 and must send the ready command before a round can
        // begin.
        state.state = 1;
        state.userId = id;
        statesById.put(id, state);
        seatStates[chairid] = state;

        // The chair's score record starts with totalScore and coins both equal to request.score
        // and roundScore at 0; getScore reads it back by chair.
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.totalScore = request.score;
        seatInfo.roundScore = 0;
        seatInfo.userId = id;
        seatInfo.coins = request.score;

        infosById.put(id, seatInfo);
        seatInfos[chairid] = seatInfo;

        return 1;
    }

    @Override
    public void leave(int id) {
        UserInfo info = usersById.get(id);
        if (info == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " leave, but not at table.");
            return;
        }

        if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " leave.");

        // The dispatcher is told only while a round is running, and before the chair is emptied,
        // so chair lookups made during that call still find the user.
        if (started) {
            dispatcher.onAction(info.chairId, 1);
        }

        usersById.remove(id);
        seats[info.chairId] = null;

        infosById.remove(id);

        statesById.remove(id);
        seatStates[info.chairId] = null;
    }

    @Override
    public boolean isSeated(int id) {
        // True for states 1, 2 and 3; false for offline users and for ids not at the table.
        return statesById.get(id) == null ? false : statesById.get(id).state == 1
                || statesById.get(id).state == 2 || statesById.get(id).state == 3;
    }

    @Override
    public boolean isOffline(int id) {
        return statesById.get(id) == null ? false : statesById.get(id).state == 4;
    }

    @Override
    public boolean isReconnecting(int id) {
        // True only for state 3, which both start() and onReconnect set.
        return statesById.get(id) == null ? false : statesById.get(id).state == 3;
    }

    @Override
    public List<UserInfo> getUsers() {
        List<UserInfo> users = new ArrayList<UserInfo>();
        // Walks chairs in order, so the list is sorted by chair index and skips empty chairs.
        for (int i = 0; i < maxPlayers; ++i) {
            if (seats[i] == null) {
                continue;
            }

            users.add(seats[i]);
        }
        return users;
    }

    @Override
    public SeatInfo getScore(int chairId) {
        // Takes a chair index, not a user id.
        return seatInfos[chairId];
    }

    @Override
    public UserInfo getUser(int id) {
        return usersById.get(id);
    }

    @Override
    public UserInfo getSeatUser(int chairid) {
        return seats[chairid];
    }

    @Override
    public void init(int maxUsers, GameMessageListener callback, UserGroup dispatcher) {
        this.maxPlayers = maxUsers;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.seats = new UserInfo[this.maxPlayers];
        this.seatStates = new ReservedMsg[this.maxPlayers];
        this.seatInfos = new SeatInfo[this.maxPlayers];
        for (int i = 0; i < this.maxPlayers; ++i) {
            this.seats[i] = null;
            this.seatStates[i] = null;
            this.seatInfos[i] = null;
        }
    }

    @Override
    public void release() {
        // Only forwards to the dispatcher; the table's own maps and arrays are left as they are.
        dispatcher.release();
    }

    @Override
    public void onOffline(int id) {
        if (statesById.get(id) == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " offline, but not at table.");
            return;
        }

        ReservedMsg state = statesById.get(id);
        // The user keeps the chair while offline; stop() later removes users still in state 4.
        state.state = 4;

        callback.broadcastNotice(state);
    }

    @Override
    public void onReconnect(int id) {
        if (statesById.get(id) == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " reconnect, but not at table.");
            return;
        }

        ReservedMsg state = statesById.get(id);
        // Sets state 3 whether or not a round is running.
        state.state = 3;

        callback.broadcastNotice(state);
    }

    @Override
    public void onGameMessage(int id, GameMessage msg) {
        // Codes 307 and 308 are handled before the seat lookup, so they work even for ids that are
        // not at the table; 307 gets a direct reply built by TileFactory.createMessage(13, 1312).
        if (msg.code == 307) {
            GameMessage result = TileFactory.createMessage(13, 1312);
            callback.sendToUser(id, result);
            return;
        }

        if ((msg.code == 308)) {
            return;
        }

        UserInfo user = usersById.get(id);
        if (user == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " game message, but not at table.");
            return;
        }
        // The dispatcher addresses players by chair index, not user id.
        dispatcher.onRequest(user.chairId, msg);
    }

    @Override
    public void onCommand(int id, GameMessage msg) {
        // 201 starts the ready flow, 202 passes msg.seatInfo.userId to dispatcher.setPresetCard,
        // and all other codes are ignored.
        switch (msg.code) {
            case 201:
                onReady(id);
                break;
            case 202:
                dispatcher.setPresetCard(msg.seatInfo.userId);
                break;
            default:
                break;
        }
    }

    @Override
    public void send(int chairid, GameMessage msg) {
        // Every outgoing message is stamped with type 13; a chair of -1 broadcasts to every user
        // at the table.
        msg.type = 13;
        if (chairid != -1) {
            UserInfo user = seats[chairid];
            callback.sendToUser(user.userId, msg);
        } else {
            for (int i = 0; i < usersById.size(); ++i) {
                UserInfo user = usersById.valueAt(i);
                callback.sendToUser(user.userId, msg);
            }
        }
    }

    /**
     * Returns false if a round is already running; otherwise it moves every occupied chair to
     * state 3 and broadcasts each change before dispatcher.startGame().
     */
    public boolean start() {
        boolean result = false;
        if (started == false) {
            started = true;

            for (int i = 0; i < maxPlayers; ++i) {
                if (seatStates[i] == null) {
                    continue;
                }

                seatStates[i].state = 3;
                callback.broadcastNotice(seatStates[i]);
            }

            dispatcher.startGame();
            result = true;
        }
        return result;
    }

    @Override
    public boolean stop() {
        boolean result = false;
        if (started == true) {
            started = false;

            // started is cleared before the loop, so the leave() calls below do not report an
            // action to the dispatcher.
            dispatcher.reset();

            for (int i = 0; i < maxPlayers; ++i) {
                if (seatStates[i] == null) {
                    continue;
                }

                ReservedMsg state = seatStates[i];

                // Offline users are removed and reported through onUserLeft; everyone else drops
                // back to state 1 and must send ready again.
                if (state.state == 4) {
                    leave(state.userId);
                    callback.onUserLeft(state.userId);
                } else {
                    state.state = 1;
                    callback.broadcastNotice(state);
                }
            }

            result = true;
        }

        return result;
    }

    /**
     * True only when no round is running and every chair from 0 to maxPlayers-1 is occupied and in
     * state 2; with 3 chairs and only two ready users it is false.
     */
    private boolean allReady() {
        boolean result = false;
        if (started == false) {
            result = true;
            for (int i = 0; i < maxPlayers; ++i) {
                if (seatStates[i] == null || seatStates[i].state != 2) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    private void onReady(int id) {
        if (DebugLog.enabled) Log.d("JuneGame", "Table. " + id + " is ready.");
 
        ReservedMsg state = statesById.get(id);
        if (state == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "Table. User " + id + " ready, but not at table.");
            return;
        }
        state.state = 2;
        callback.broadcastNotice(state);

        // A start also needs dispatcher.isSupported(); otherwise ready players wait until a later
        // ready command checks again.
        if (allReady() && dispatcher.isSupported()) {
            start();
        }
    }
}
