/*
 * Connects the Wi-Fi multiplayer screens to the broadcast manager and turns network events into
 * error dialogs. A ScreenListener registered with GameHost records the current screen in `screen`
 * and calls the manager as the user moves between the choose-game, multi-game, person-info and
 * gaming screens. The three listeners handed out by the getters receive seat changes,
 * room-creation results and server events; most post their work to `handler`. Failures that arrive
 * while the screen manager is busy or the gaming screen is not shown are kept in flags and
 * reported when the gaming screen is next entered from the multi-game screen. `attach` must run
 * before any screen transition, because the listeners use `broadcastManager` without a null check.
 */
package com.solrirel.game.doudizhu.broadcast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.client.ClientListener;
import com.solrirel.game.doudizhu.client.EmptyPlayerListener;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.GameCallback.Seat;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.activities.CardLayoutHelper;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenAdapter;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.game.StartActivity;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.panel.ResultDialogController;
import com.solrirel.game.doudizhu.activities.view.BitmapUtils;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;

import java.util.HashMap;

public class MultiGameLogic implements BroadcastManagerApi.ExitListener {

    /**
     * Last screen recorded by ScreenListener; it changes only on the transitions that listener
     * handles. It decides whether an error can be shown now or must wait.
     */
    private ScreenType screen;

    private Context context;
    /**
     * Set by onExit while another screen is shown, and cleared when the user returns from person
     * info to the multi-game screen, where the error is then shown.
     */
    private boolean hasNetworkError;
    private com.solrirel.game.doudizhu.logic.GameController session;
    private GameController gameState = GameController.getInstance();
    private GameHost screenManager = GameHost.getInstance();

    /**
     * Holds each seat's name and avatar and the round results, and is asked first when the server
     * connection drops.
     */
    private ResultDialogController seatView = new ResultDialogController();

    /**
     * Created in the constructor, so it is bound to the constructing thread's looper; every posted
     * runnable runs there, one after another.
     */
    private Handler handler;
    private BroadcastManagerApi broadcastManager;

    /**
     * Set only when room creation succeeds and cleared by attach and onTick, so every use is
     * null-checked.
     */
    private RoomMemberListener roomCallback;

    private PlayerListener playerListener = new PlayerListener();
    private CreateGameListener createGameListener = new CreateGameListener();
    private ServerListener serverListener = new ServerListener();

    /**
     * Deferred failures: this flag, serverFailed and pendingMessage are consumed in onStateEnter
     * when the gaming screen is entered from the multi-game screen.
     */
    private boolean createGameFailed;
    /**
     * Recorded by onConnecting so that a join refused with code 3 or 4 can remove that server from
     * the manager.
     */
    private String hostAddress;

    private boolean serverFailed;
    private ChatMessage pendingMessage;
    /**
     * Makes onConnectionLost ignore exactly one drop that follows a refused join.
     */
    private boolean joinRefused;

    public MultiGameLogic(Context context, com.solrirel.game.doudizhu.logic.GameController state){

        this.context = context;
        this.session = state;

        handler = new Handler();

        // The avatar lookups in PlayerListener rely on UserImageManager being initialised here.
        UserImageManager.init(context);

        screenManager.addListener(new ScreenListener());
    }

    /**
     * Replaces the manager, forgets any room listener from an earlier room and registers this
     * object for exit notices.
     */
    public void attach(BroadcastManagerApi manager){

        broadcastManager = manager;
        roomCallback = null;

        broadcastManager.setExitListener(this);
    }

    public RoomListener getCreateGameListener(){

        return createGameListener;
    }

    public ClientListener getServerListener(){

        return serverListener;
    }

    /**
     * Only codes 2, 3 and 4 show a message; any other code does nothing. Codes 3 and 4 also drop
     * the server at hostAddress, if one was recorded, while code 2 keeps it.
     */
    private void handleJoinError(ChatMessage msg){

        if (msg.result == 4){
            postError(R.string.message_box_join_game_error_network);
            if (hostAddress != null){
                broadcastManager.removeServer(hostAddress);
            }
        }
        else if (msg.result == 3){

            postError(R.string.message_box_join_game_error_version);
            if (hostAddress != null){
                broadcastManager.removeServer(hostAddress);
            }
        }
        else if (msg.result == 2){
            postError(R.string.message_box_join_game_error_too_many_user);
        }
    }

    public GameCallback getPlayerListener(){

        return playerListener;
    }

    /**
     * The manager reports an exit. On the multi-game screen the error shows at once; on any other
     * screen it waits in hasNetworkError.
     */
    @Override
    public void onExit(){

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (screen == ScreenType.WIFI_MULTI_GAME){
                    showErrorAndReset(R.string.message_box_network_error);
                }
                else{
                    hasNetworkError = true;
                }
            }
        });
    }

    /**
     * Runs at once, unlike postError. It clears the card layout and goes back to the Wi-Fi
     * multi-game screen with backToWifiMulti instead of leaveGameScreen.
     */
    private void showErrorAndReset(int errorCode){

        CardLayoutHelper.reset();
        gameState.playClick();
        screenManager.backToWifiMulti();

        showErrorDialog((StartActivity) GameHintManager.getInstance().getActivity(),
                errorCode);
    }

    /**
     * Posts the work, so it may be called from any thread; it leaves the game screen before
     * showing the dialog.
     */
    private void postError(final int errorCode){

        handler.post(new Runnable() {
            @Override
            public void run() {

                gameState.playClick();
                screenManager.leaveGameScreen();

                showErrorDialog((StartActivity) GameHintManager.getInstance().getActivity(),
                        errorCode);
            }
        });
    }

    /**
     * errorCode is a string resource id. The activity comes from casting GameHintManager's current
     * activity to StartActivity.
     */
    private void showErrorDialog(StartActivity activity, int errorCode){

        final Dialog dialog = new FullScreenDialog(activity,
                R.style.ThemeDialogCustom, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_box_show_error);

        TextView t = (TextView)dialog.findViewById(R.id.dialog_error_text);
        t.setText(errorCode);

        View btn = dialog.findViewById(R.id.btn_know);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button sound plays only when the user acknowledges the message.
                gameState.playButton();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private class ScreenListener extends ScreenAdapter{

        @Override
        public void onStateEnter(ScreenType newScreen, ScreenType leftScreen){

            // Each branch matches one ordered pair of screens and updates `screen`; any other
            // transition leaves it unchanged.
            if (leftScreen == ScreenType.CHOOSE_GAME && newScreen == ScreenType.WIFI_MULTI_GAME){

                screen = ScreenType.WIFI_MULTI_GAME;

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Enter MultiGameScreen");
                }

                broadcastManager.startMultiGame();
            }
            else if (newScreen == ScreenType.PERSON_INFO && leftScreen == ScreenType.WIFI_MULTI_GAME){

                screen = ScreenType.PERSON_INFO;

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Enter Person info screen");
                }

                broadcastManager.enterPersonInfo();
            }
            else if(leftScreen == ScreenType.WIFI_MULTI_GAME && newScreen == ScreenType.CHOOSE_GAME){

                screen = ScreenType.CHOOSE_GAME;

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Exit MultiGameScreen");
                }

                broadcastManager.stopMultiGame();
            }
            else if (newScreen == ScreenType.WIFI_MULTI_GAME && leftScreen == ScreenType.PERSON_INFO){

                screen = ScreenType.WIFI_MULTI_GAME;

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Exit Person info screen to MultiGameScreen");
                }

                if (hasNetworkError){
                    // Cleared once shown, so later returns from person info do not show it again.
                    hasNetworkError = false;
                    showErrorAndReset(R.string.message_box_network_error);
                }
                else{

                    broadcastManager.refreshPlayerName();
                }
            }
            else if (newScreen == ScreenType.GAMING && leftScreen == ScreenType.WIFI_MULTI_GAME){

                screen = ScreenType.GAMING;

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Enter Gaming screen.");
                }

                // Only one deferred failure is handled per entry, in this order: create failure,
                // then refused join, then lost server. Any other flag stays set for a later entry.
                if (createGameFailed){

                    createGameFailed = false;
                    postError(R.string.message_box_create_game_error);
                }
                else if (pendingMessage != null){

                    handleJoinError(pendingMessage);
                    pendingMessage = null;
                }
                else if (serverFailed){
                    serverFailed = false;
                    postError(R.string.message_box_server_error_network);
                }
                else{

                    // The gaming screen is entered normally only when nothing is pending, and the
                    // results shown by the previous game are cleared first.
                    seatView.resetResults();

                    broadcastManager.enterGame();
                }
            }
            else if (newScreen == ScreenType.WIFI_MULTI_GAME && leftScreen == ScreenType.GAMING){

                if (DebugLog.enabled){
                    Log.d("CardTable", "MultiGameLogic: Exit Gaming screen to Multigame screen.");
                }

                screen = ScreenType.WIFI_MULTI_GAME;

                broadcastManager.enterMultiGame();
            }
        }
    }

    private class PlayerListener extends EmptyPlayerListener {

        private HashMap<Seat, String> playerNames = new HashMap<Seat, String>();

        @Override
        public void onSeatChanged(Seat position) {

            // Stays null for a seat other than HOST, PLAYER1 or PLAYER2.
            PlayerInfo player = null;
            CardStacks stacks = session.getTable();

            if (position == Seat.HOST) {
                PlayerInfo host = stacks.getPlayerHand();
                // host
                Bitmap bitmap;
                // The saved image file is tried only when the manager has a self player;
                // otherwise, or if loading returns null, the default single-player drawable is
                // used.
                if (broadcastManager.getSelfPlayer() != null) {
                    bitmap = BitmapUtils
                            .loadBitmap(context, "player_image_file");
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.choose_game_single_player);
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.choose_game_single_player);
                }
                // The avatar passed to seatView is the rounded copy, and the source bitmap is
                // recycled right after.
                Bitmap newBitmap = BitmapUtils.roundCorners(bitmap, context
                        .getResources().getInteger(R.integer.round_rect_radius),
                        context
                                .getResources().getInteger(R.integer.stroke_width));
                if (bitmap != null) {
                    bitmap.recycle();
                }

                // Seats map to player ids, not display names, so onSeatRemoved can report who
                // left.
                playerNames.put(Seat.HOST, host.playerId);

                seatView.setPlayerInfo(position, host.playerName, newBitmap);
            }
            else {

                if (position == Seat.PLAYER1) {
                    player = stacks.getPlayer1();
                }
                else if (position == Seat.PLAYER2) {
                    player = stacks.getPlayer2();
                }

                // An avatar the room already knows for this id wins; otherwise bots get the
                // Android icon and people get the generic user icon.
                Room.PlayerInfo info = broadcastManager.getPlayer(player.playerId);
                if (info != null) {
                    player.avatar = info.avatar;
                }
                else{

                    player.avatar = (player.isBot) ? UserImageManager
                            .getAndroidIcon(context)
                            : UserImageManager.getUserIcon(context);
                }

                playerNames.put(position, player.playerId);

                seatView.setPlayerInfo(position, player.playerName, player.avatar);
                // Only PLAYER1 and PLAYER2 are reported as joining the room; the host seat is not.
                if (roomCallback != null){

                    roomCallback.onMemberJoined(player.playerId, player.playerName, player.isBot);
                }
            }
        }

        @Override
        public void onSeatRemoved(Seat position) {

            seatView.onUserLeave();
            if (roomCallback != null){

                // May be null if the seat was removed without having been filled through
                // onSeatChanged.
                String nick = playerNames.get(position);

                // A seat other than these three gets no leave callback, but its name entry is
                // still removed below.
                if (position == Seat.HOST) {
                    roomCallback.onMemberLeft(nick);
                }
                else if (position == Seat.PLAYER1) {
                    roomCallback.onMemberLeft(nick);
                }
                else if (position == Seat.PLAYER2) {
                    roomCallback.onMemberLeft(nick);
                }
            }

            playerNames.remove(position);
        }

        @Override
        public void onScoreUpdate(boolean isDouble, long hostScore,
                                  long player1Score, long player2Score) {

            // The three scores are passed in host, player1, player2 order.
            seatView.addRoundResult(hostScore, player1Score, player2Score);
            if (roomCallback != null){
                // The ready flag is false after a score update and at the game end's exit, and
                // true only on a deal.
                roomCallback.onReadyChanged(false);
            }
        }

        @Override
        public void onGameEndExit() {

            seatView.requestExit();
            if (roomCallback != null){
                roomCallback.onReadyChanged(false);
            }
        }

        @Override
        public void onDeal(boolean redeal) {

            if (roomCallback != null){
                roomCallback.onReadyChanged(true);
            }
        }
    }

    private class CreateGameListener implements RoomListener {

        @Override
        public void onResult(final boolean success, final String address, final int port) {

            handler.post(new Runnable() {

                @Override
                public void run() {

                    if (success) {

                        broadcastManager.createRoom(address, port);
                        // Taken after createRoom, so the room's listener exists before seat events
                        // are forwarded to it.
                        roomCallback = broadcastManager.getRoomStateListener();
                    }
                    else {

                        // A failure during a screen change, or while the user is off the
                        // multi-game screen, is kept and shown when the gaming screen is entered.
                        if (screenManager.isBusy() || screen != ScreenType.WIFI_MULTI_GAME){

                            createGameFailed = true;
                        }
                        else{

                            postError(R.string.message_box_create_game_error);
                        }
                    }
                }
            });
        }

        @Override
        public void onTick() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    roomCallback = null;
                    broadcastManager.closeRoom();
                }
            });
        }

    }

    private class ServerListener implements ClientListener {

        @Override
        public void onJoinResult(final ChatMessage msg) {

            // Code 1 is the only result that is not treated as a failure, and it needs no action
            // here.
            if (msg.result != 1) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The server drops the connection of a join it refuses (any code but 4,
                        // a failed connection); that drop, posted next, is no lost server.
                        joinRefused = msg.result != 4;
                        // The failure is shown at once only while the gaming screen is current and
                        // the screen manager is idle; otherwise it waits in pendingMessage.
                        if (screenManager.isBusy() || (screen != ScreenType.GAMING)){

                            pendingMessage = msg;
                        }
                        else{

                            handleJoinError(msg);
                        }
                    }
                });
            }
        }

        @Override
        public void onConnecting(String ip) {

            // Not posted to the handler, so hostAddress is written on the caller's thread.
            hostAddress = ip;
        }

        @Override
        public void onConnectionLost() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Skips the drop that follows a refused join, whose error is already reported,
                    // and clears the flag so the next drop is handled.
                    if (joinRefused){
                        joinRefused = false;
                        return;
                    }
                    if (screenManager.isBusy() || (screen != ScreenType.GAMING)){

                        serverFailed = true;
                    }
                    else{

                        // seatView gets the first chance to deal with the drop; the error dialog
                        // appears only when it returns false.
                        if (!seatView.onServerDisconnected()){
                            postError(R.string.message_box_server_error_network);
                        }
                    }
                }
            });
        }
    }
}
