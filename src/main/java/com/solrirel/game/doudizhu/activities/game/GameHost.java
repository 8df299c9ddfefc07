/*
 * Runs the main activity's screen flow: start screen, game choice, Wi-Fi and access-point lobbies,
 * personal info and the in-game render view. A single instance is made by create; createRenderView
 * then builds the layout and starts a background InitTask that loads card assets and builds the
 * GameScreen session. Menu screens switch through ScreenTransition, which notifies the registered
 * listeners. The built-in ScreenTransitionHandler records currentType and stops the game when
 * GAMING is left. Game screens opened before init completes are deferred behind a loading dialog,
 * and InitTask's onPostExecute runs them. Public screen methods assert the main thread and ignore
 * requests during an animation.
 */
package com.solrirel.game.doudizhu.activities.game;

import static com.solrirel.game.doudizhu.activities.ThreadUtils.assertMainThread;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.panel.manager.GameManager;
import com.solrirel.game.doudizhu.activities.panel.manager.HostGameManager;
import com.solrirel.game.doudizhu.activities.panel.manager.JoinGameManager;
import com.solrirel.game.doudizhu.activities.panel.manager.LocalGameManager;
import com.solrirel.game.doudizhu.activities.panel.manager.WifiGameManager;
import com.solrirel.game.doudizhu.activities.panel.manager.WifiGameSession;
import com.solrirel.game.doudizhu.activities.game.basicscreens.ApGameScreen;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MultiGameScreen;
import com.solrirel.game.doudizhu.activities.game.basicscreens.ViewRecycler;
import com.solrirel.game.doudizhu.activities.overlay.AssetLoader;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.panel.GameScreen;
import com.solrirel.game.doudizhu.apnet.ApNetworkManager;
import com.solrirel.game.doudizhu.broadcast.BroadcastManager;
import com.solrirel.game.doudizhu.broadcast.BroadcastManagerApi;
import com.solrirel.game.doudizhu.broadcast.MultiGameLogic;
import com.solrirel.game.uiframework.impl.GameFastRenderView;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;

public class GameHost {
    /** Listener for screen changing. */
    public interface ScreenListener {
        void onStateLeaving(ScreenType fromScreen, ScreenType toScreen);
        void onStateLeave(ScreenType fromScreen, ScreenType toScreen);
        void onStateEntering(ScreenType toScreen, ScreenType fromScreen);
        void onStateEnter(ScreenType newScreen, ScreenType leftScreen);
    }

    /** Adapter for screen changing, override interested methods. */
    public static class ScreenAdapter implements ScreenListener {
        public void onStateLeaving(ScreenType fromScreen, ScreenType toScreen) {}
        public void onStateLeave(ScreenType fromScreen, ScreenType toScreen) {}
        public void onStateEntering(ScreenType toScreen, ScreenType fromScreen) {}
        public void onStateEnter(ScreenType newScreen, ScreenType leftScreen) {}
    }

    /**
     * Registered by the constructor as the first listener. It keeps gaming, the render view and
     * currentType in step with finished transitions.
     */
    private class ScreenTransitionHandler extends ScreenAdapter {
        @Override
        public void onStateLeave(final ScreenType fromScreen, final ScreenType toScreen) {
            assertMainThread();
            trackScreen(fromScreen, ScreenEvent.ScreenEvent_Leave);
            // Leaving GAMING pauses the session and stops the render view through hideRenderView,
            // then stops the manager that openScreen started.
            if (fromScreen == ScreenType.GAMING) {
                gaming = false;
                hideRenderView();
                currentScreen.stop();
            }
        }

        @Override
        public void onStateEnter(final ScreenType newScreen, final ScreenType leftScreen) {
            assertMainThread();
            // currentType changes only here, so it reflects the last completed transition rather
            // than one still animating.
            currentType = newScreen;
            // Dismissing fires the OnDismissListener set in showLoadingDialog, which nulls the
            // dialog field.
            if (newScreen == ScreenType.GAMING && dialog != null) {
                dialog.dismiss();
            }
            trackScreen(newScreen, ScreenEvent.ScreenEvent_Enter);
        }
    }

    public enum ScreenType {
        /** Start screen, first screen when the app starts. */
        START,
        /** Menu screen where you choose what kind of game to start. */
        CHOOSE_GAME,
        WIFI_MULTI_GAME,
        AP_MULTI_GAME,
        /** User personal info screen.*/
        PERSON_INFO,
        /** During the game. */
        GAMING,
    }

    public enum ScreenEvent {
        ScreenEvent_Unknown,
        /** Enter a screen event. */
        ScreenEvent_Enter,
        /** Leave a screen event. */
        ScreenEvent_Leave
    }

    public interface Callback {
        public void call();
    }

    /**
     * A null or unlisted value gives "UNKNOWN".
     */
    public String screenName(ScreenType s) {
        return s == ScreenType.START ? "START"
                : s == ScreenType.CHOOSE_GAME ? "CHOOSE_GAME"
                : s == ScreenType.WIFI_MULTI_GAME ? "WIFI_MULTI_GAME"
                : s == ScreenType.AP_MULTI_GAME ? "AP_MULTI_GAME"
                : s == ScreenType.PERSON_INFO ? "PERSON_INFO"
                : s == ScreenType.GAMING ? "GAMING"
                : "UNKNOWN";
    }

    /**
     * Enter begins and Leave ends a timed analytics event named after the screen, so each screen's
     * visit time is measured. ScreenEvent_Unknown records nothing.
     */
    public void trackScreen(ScreenType screenType, ScreenEvent event) {
        String screenName = screenName(screenType);
        if (event == ScreenEvent.ScreenEvent_Enter) {
            UMGameAgent.onEventBegin(context, "ScreenEvent", screenName);
        } else if (event == ScreenEvent.ScreenEvent_Leave) {
            UMGameAgent.onEventEnd(context, "ScreenEvent", screenName);
        }
    }

    /**
     * create replaces any earlier instance. getInstance returns null before create and after
     * destroy.
     */
    private static GameHost instance;

    /**
     * Create instance in main thread.
     * @param context Game context.
     */
    public static void create(Context context) {
        instance = new GameHost(context);
    }

    public static void destroy() {
        instance = null;
    }

    public static GameHost getInstance() {
        assertMainThread();
        return instance;
    }

    /**
     * Game main screen, contains start screen, choose game screen, etc.
     */
    private FrameLayout rootLayout;
    /** Start screen, the default screen when the game is started. */
    private View startView;
    /** Choose game screen where you can choose what kind of game you play. */
    private View chooseGameView;
    /** Multi mode game screen. */
    private View wifiMultiView;

    /** Person information screen. */
    View personInfoView;

    /** Current screen type, updated after any transition change is done. */
    private ScreenType currentType = ScreenType.START;

    /**
     * The animation overlay used to animate all screen element changing.
     */
    private ScreenTransition screenTransition;

    /**
     * The four game managers below, like this one, are created on first use and reused on each
     * later opening.
     */
    private JoinGameManager apJoinScreen;

    public ApNetworkManager apGame;

    private StartActivity activity;

    private View apGameView;

    private GameFastRenderView renderView;
    /**
     * Screen type the game screen was opened from.
     */
    private ScreenType gameOpenedFrom;
    /**
     * Assigned by InitTask on its background thread. It stays null until assets load, and
     * onPostExecute tests it to decide whether init succeeded.
     */
    private GameScreen session;
    /** Screen the last transition started from. */
    private ScreenType previousType;
    private ArrayList<ScreenListener> listeners = new ArrayList<ScreenListener>();
    /**
     * True from startGameFlow until GAMING is left; resume, pause, handleBack and the show methods
     * branch on it.
     */
    private boolean gaming;
    private Context context;
    private Dialog dialog;

    private LocalGameManager createRoomScreen;
    private WifiGameManager wifiHostScreen;
    private WifiGameSession wifiJoinScreen;
    private HostGameManager apHostScreen;

    /** Current showing screen. */
    private GameManager currentScreen;

    /**
     * Whether resources are initialized before start a new game. If resources are not initialized,
     * the initialization task will be triggered, after the task is done, we will show the new screen.
     * If resources are initialized, no need to do it.
     */
    private boolean initDone;
    /**
     * A deferred screen opening. When several openings arrive before init, only the last one is
     * kept.
     */
    private Runnable pendingAction;
    private ArrayList<Callback> pendingCallbacks = new ArrayList<Callback>();
    /**
     * Fetched in initManagers, so GameController.create must run before createRenderView or
     * back-button sounds will have no instance.
     */
    private GameController sounds;
    /**
     * The logic-package controller, shared by every game manager and by the multiplayer and
     * access-point helpers.
     */
    private com.solrirel.game.doudizhu.logic.GameController gameLogic;
    private MultiGameLogic multiSession;
    private InitTask initTask;

    /**
     * The InitTask is made once here. An AsyncTask can be executed only once, so createRenderView
     * can start it only once per GameHost.
     */
    private GameHost(Context context) {
        this.context = context;
        initTask = new InitTask();
        addListener(new ScreenTransitionHandler());
    }

    public void addListener(ScreenListener listener) {
        assertMainThread();
        listeners.add(listener);
    }

    /**
     * The render view restarts only while a game is showing. Access-point scanning resumes only if
     * showApMulti has created apGame.
     */
    public void resume() {
        if (gaming) {
            showRenderView();
        }
        if (apGame != null) {
            apGame.resumeScan();
        }
    }

    public void pause() {
        if (gaming) {
            hideRenderView();
        }
        if (apGame != null) {
            apGame.pauseScan();
        }
    }

    public void cancelInit() {
        initTask.cancel();
    }

    /**
     * All listeners are removed, including ScreenTransitionHandler, so later transitions update
     * nothing here. The background's drawable callback is cleared first because CardAssets keeps
     * that drawable in a static field and reuses it for later layouts. startView and
     * chooseGameView exist after createRenderView; the other three exist only if their screens
     * were opened. Errors while recycling are ignored.
     */
    public void clearScreens() {
        listeners.clear();
        rootLayout.getBackground().setCallback(null);
        rootLayout.setBackgroundDrawable(null);
        try {
            ViewRecycler.recycleViews((ViewGroup) startView);
            ViewRecycler.recycleViews((ViewGroup) chooseGameView);
            if(wifiMultiView != null) {
                ViewRecycler.recycleViews((ViewGroup) wifiMultiView);
            }
            if(apGameView != null) {
                ViewRecycler.recycleViews((ViewGroup) apGameView);
            }
            if(personInfoView != null) {
                ViewRecycler.recycleViews((ViewGroup) personInfoView);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Set with busy in showScreenNow.
     */
    private long busySince;

    private boolean busy;

    /**
     * True while a screen transition animates, or during the busy window after a game screen is
     * opened.
     */
    public boolean isBusy() {
        return isTimedBusy() || screenTransition.isAnimating();
    }

    /**
     * Example: if busy is set at t=0 ms, a check at 900 ms returns true. A check at 1001 ms clears
     * the flag and returns false, even if enterGameScreen was never called.
     */
    private boolean isTimedBusy() {
        // Busy state expires one second after it was set.
        if (busy && System.currentTimeMillis() - busySince > 1000) {
            busy = false;
        }
        return busy;
    }

    /**
     * Handle back button. Returns true if the event is handled.
     * @return True if the event is handled.
     */
    public boolean handleBack() {
        if (screenTransition.isAnimating()) {
            // If the animation is running, consume the back event.
            return true;
        }
        if (gaming) {
            return session.onBackPressed();
        }
        if (pendingCallbacks.size() > 0) {
            for (Callback callback : pendingCallbacks) {
                callback.call();
            }
            return true;
        }
        if (currentType == ScreenType.CHOOSE_GAME) {
            // showChooseGame swaps chooseGameView out for startView, so back on CHOOSE_GAME
            // returns to START.
            sounds.playClick();
            showChooseGame();
            return true;
        }
        if(currentType == ScreenType.WIFI_MULTI_GAME) {
            sounds.playClick();
            backToWifiMulti();
            return true;
        }
        if(currentType == ScreenType.AP_MULTI_GAME) {
            sounds.playClick();
            backToApMulti();
            return true;
        }
        if (currentType == ScreenType.PERSON_INFO) {
            sounds.playClick();
            // previousType holds WIFI_MULTI_GAME only when the info screen was opened with
            // showPersonInfoFromWifi. Any other value returns to the access-point screen.
            if(previousType==ScreenType.WIFI_MULTI_GAME) {
                backToWifiFromInfo();
            } else {
                backToApFromInfo();
            }
            return true;
        }
        return false;
    }

    public GameScreen getSession() {
        return session;
    }

    public StartActivity getActivity() {
        return activity;
    }

    /** Ends the game: the activity is finished on the main thread. Any thread may call this. */
    public void quit() {
        // runOnUiThread runs the action at once on the main thread and posts it from any other
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * Must be called with the activity before any screen method, because they all use activity,
     * rootLayout and the views found here. initManagers runs before the task starts because
     * InitTask builds GameScreen with gameLogic. The background drawable is loaded once into
     * CardAssets and reused by later activity instances.
     */
    GameFastRenderView createRenderView(StartActivity startActivity, Bitmap screenshot) {
        activity = startActivity;
        FrameLayout hostView = (FrameLayout) View.inflate(activity, R.layout.game_host_view, null);
        activity.setContentView(hostView);
        rootLayout = (FrameLayout) activity.findViewById(R.id.game_main);
        renderView = (GameFastRenderView) hostView.findViewById(R.id.game_render_view);
        renderView.attach(startActivity, screenshot);
        startView = activity.findViewById(R.id.start_screen);
        chooseGameView = activity.findViewById(R.id.choose_game_screen);
        if(CardAssets.backgroundDrawable != null) {
            rootLayout.setBackgroundDrawable(CardAssets.backgroundDrawable);
        } else {
            CardAssets.backgroundDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.background);
            rootLayout.setBackgroundDrawable(CardAssets.backgroundDrawable);
        }
        initManagers();
        initDone = false;
        // doInBackground ignores its parameters; the three nulls only fill the varargs array.
        initTask.execute(new Void[]{null,null,null});
        return renderView;
    }

    private void initManagers() {
        screenTransition = new ScreenTransition(activity.getApplicationContext());
        sounds = GameController.getInstance();
        gameLogic = new com.solrirel.game.doudizhu.logic.GameController(activity);
    }

    /**
     * Requires session, which InitTask creates, so it is reached only through showScreenNow after
     * init has succeeded.
     */
    private void startGameFlow() {
        session.onEnter();
        gaming = true;
        showRenderView();
    }

    private void showRenderView() {
        // The session is resumed and the logic marked before the render view starts drawing.
        session.resume();
        gameLogic.markPendingResume();
        renderView.setVisibility(View.VISIBLE);
        renderView.start();
    }

    private void hideRenderView() {
        session.pause();
        // When the activity is finishing, the session is disposed as well as paused, since it will
        // not be resumed.
        if (activity.isFinishing()) {
            session.dispose();
        }
        renderView.stop();
        renderView.setVisibility(View.GONE);
    }

    /**
     * Clears the busy window early. The transition runs on rootLayout with the menu screen the
     * game was opened from.
     */
    public void enterGameScreen() {
        busy = false;
        assertMainThread();
        screenTransition.startExitTransition(rootLayout, gameOpenedFrom, listeners);
    }

    /**
     * Ignored unless a game is showing. When the transition finishes, the listeners receive the
     * GAMING leave, which hides the render view and stops the manager.
     */
    public void leaveGameScreen() {
        assertMainThread();
        if (gaming) {
            screenTransition.startEnterTransition(rootLayout, gameOpenedFrom, listeners);
        }
    }

    /**
     * Moves from CHOOSE_GAME to START, sliding right.
     */
    public void showChooseGame() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.CHOOSE_GAME;
            screenTransition.startSwapTransition(chooseGameView, startView,
                    ScreenType.CHOOSE_GAME, ScreenType.START, ScreenTransition.TransitionDirection.ANIM_OUT_RIGHT, listeners);
        }
    }

    /**
     * Moves from START to CHOOSE_GAME, sliding left.
     */
    public void showStart() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.START;
            screenTransition.startSwapTransition(startView, chooseGameView,
                    ScreenType.START, ScreenType.CHOOSE_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_LEFT, listeners);
        }
    }

    /**
     * The view, BroadcastManager and multiSession are created on the first call and reused. This
     * must run before showWifiHostGame or showWifiJoinGame, which use multiSession.
     */
    public void showWifiMulti() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            if(wifiMultiView == null) {
                BroadcastManager.init(activity.getApplicationContext());
                wifiMultiView = View.inflate(activity,R.layout.multi_game_screen,null);
                rootLayout.addView(wifiMultiView);
            }

            // The UI callback, session attachment and talk handler are reapplied on every call,
            // not only when the view is first created.
            BroadcastManager.getInstance().setUiCallback((BroadcastManagerApi.UiCallback) wifiMultiView);
            if(multiSession == null) {
                multiSession=new MultiGameLogic(activity.getApplicationContext(), gameLogic);
            }
            multiSession.attach(BroadcastManager.getInstance());
            ((MultiGameScreen) wifiMultiView).setSendTalkMessage(BroadcastManager.getInstance().getActionHandler());

            previousType = ScreenType.CHOOSE_GAME;
            screenTransition.startSwapTransition(chooseGameView, wifiMultiView,
                    ScreenType.CHOOSE_GAME, ScreenType.WIFI_MULTI_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_LEFT, listeners);
        }
    }

    public void showApMulti() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            // The view is inflated once and stays in rootLayout. Later calls only run the
            // transition again.
            if(apGameView == null) {
                apGameView = View.inflate(activity,R.layout.ap_game_screen,null);
                rootLayout.addView(apGameView);
            }

            // apGame is created once here, and showApHostGame and showApJoinGame depend on it.
            if(apGame ==null) {
                apGame = new ApNetworkManager(activity, gameLogic);
                apGame.setGameScreen((ApGameScreen) apGameView);
            }

            previousType = ScreenType.CHOOSE_GAME;
            screenTransition.startSwapTransition(chooseGameView, apGameView,
                    ScreenType.CHOOSE_GAME, ScreenType.AP_MULTI_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_LEFT, listeners);
        }
    }

    public void backToWifiMulti() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.WIFI_MULTI_GAME;
            screenTransition.startSwapTransition(wifiMultiView, chooseGameView,
                    ScreenType.WIFI_MULTI_GAME, ScreenType.CHOOSE_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_RIGHT, listeners);
        }
    }

    public void backToApMulti() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.AP_MULTI_GAME;
            screenTransition.startSwapTransition(apGameView, chooseGameView,
                    ScreenType.AP_MULTI_GAME, ScreenType.CHOOSE_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_RIGHT, listeners);
        }
    }

    /**
     * The info view is shared with showPersonInfoFromAp. previousType records which lobby to
     * return to in handleBack.
     */
    public void showPersonInfoFromWifi() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            if(personInfoView == null) {
                personInfoView = View.inflate(activity,R.layout.person_info_screen,null);
                rootLayout.addView(personInfoView);
            }

            previousType = ScreenType.WIFI_MULTI_GAME;
            screenTransition.startSwapTransition(wifiMultiView, personInfoView,
                    ScreenType.WIFI_MULTI_GAME, ScreenType.PERSON_INFO, ScreenTransition.TransitionDirection.ANIM_OUT_LEFT, listeners);
        }
    }

    public void showPersonInfoFromAp() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            if(personInfoView == null) {
                personInfoView = View.inflate(activity,R.layout.person_info_screen,null);
                rootLayout.addView(personInfoView);
            }

            previousType = ScreenType.AP_MULTI_GAME;
            screenTransition.startSwapTransition(apGameView, personInfoView,
                    ScreenType.AP_MULTI_GAME, ScreenType.PERSON_INFO, ScreenTransition.TransitionDirection.ANIM_OUT_LEFT, listeners);
        }
    }

    public void backToWifiFromInfo() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.PERSON_INFO;
            screenTransition.startSwapTransition(personInfoView, wifiMultiView,
                    ScreenType.PERSON_INFO, ScreenType.WIFI_MULTI_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_RIGHT, listeners);
        }
    }

    public void backToApFromInfo() {
        assertMainThread();
        if (!screenTransition.isAnimating()) {
            previousType = ScreenType.PERSON_INFO;
            screenTransition.startSwapTransition(personInfoView, apGameView,
                    ScreenType.PERSON_INFO, ScreenType.AP_MULTI_GAME, ScreenTransition.TransitionDirection.ANIM_OUT_RIGHT, listeners);
        }
    }

    /**
     * Ignored during a game or an animation. CHOOSE_GAME is passed as the origin, so leaving the
     * game returns to the choose-game screen.
     */
    public void showCreateRoom() {
        assertMainThread();
        if (gaming || screenTransition.isAnimating()) {
            return;
        }

        if(createRoomScreen==null) {
            createRoomScreen=new LocalGameManager(activity.getApplicationContext(), gameLogic);
        }

        openScreen(createRoomScreen, ScreenType.CHOOSE_GAME);
    }

    /**
     * Any earlier dialog is dismissed and replaced. Because dismissal nulls the field, a non-null
     * dialog means the loading box is still showing. onPostExecute relies on that before running
     * pendingAction, and entering GAMING dismisses it.
     */
    private void showLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog=new FullScreenDialog(context,R.style.ThemeDialogCustom_Dark, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                GameHost.this.dialog = null;
            }
        });
        dialog.setContentView(R.layout.message_box_loading_game);
        dialog.show();
    }

    public void showWifiHostGame() {
        assertMainThread();
        if (gaming || screenTransition.isAnimating()) {
            return;
        }
        if(wifiHostScreen==null) {
            wifiHostScreen=new WifiGameManager(activity.getApplicationContext(), gameLogic);
        }
        // Listeners are rebound from multiSession on every opening. multiSession must already
        // exist, so this needs showWifiMulti first.
        wifiHostScreen.setListeners(multiSession.getCreateGameListener(),multiSession.getPlayerListener());
        openScreen(wifiHostScreen,ScreenType.WIFI_MULTI_GAME);
    }

    public void showWifiJoinGame(ConnectRequest request) {
        assertMainThread();
        if (gaming || screenTransition.isAnimating()) {
            return;
        }
        if(wifiJoinScreen==null) {
            wifiJoinScreen=new WifiGameSession(activity.getApplicationContext(), gameLogic);
        }
        // The connect request and listeners are replaced on each opening, so the reused manager
        // always joins the latest request.
        wifiJoinScreen.setConnectionListener(request);
        wifiJoinScreen.bindGameState(multiSession.getPlayerListener(),multiSession.getServerListener());
        openScreen(wifiJoinScreen,ScreenType.WIFI_MULTI_GAME);
    }

    public void showApHostGame() {
        assertMainThread();
        if (gaming || screenTransition.isAnimating()) {
            return;
        }

        if(apHostScreen==null) {
            // Built with the apGame created in showApMulti, so that screen must have been shown
            // first.
            apHostScreen=new HostGameManager(context, gameLogic, apGame);
        }

        openScreen(apHostScreen,ScreenType.AP_MULTI_GAME);
    }

    public void showApJoinGame(ConnectRequest request) {
        assertMainThread();
        if (gaming || screenTransition.isAnimating()) {
            return;
        }
        if(apJoinScreen==null) {
            apJoinScreen=new JoinGameManager(activity.getApplicationContext(), gameLogic);
        }
        apJoinScreen.setClientInfo(request);
        apJoinScreen.setListeners(apGame.getWifiListener(), apGame.getPlayerListener());
        openScreen(apJoinScreen,ScreenType.AP_MULTI_GAME);
    }

    /**
     * gameOpenedFrom is set before the init check so that a deferred opening still returns to the
     * right screen. previousType is set only on the immediate path.
     */
    private void openScreen(final GameManager screen, ScreenType screenType) {
        gameOpenedFrom = screenType;
        if (!initDone) {
            pendingAction = new Runnable() {
                @Override
                public void run() {
                    showScreenNow(screen);
                }
            };
            showLoadingDialog();
            // Wait for initialization done and then for show next screen.
            return;
        }
        // Clearing pendingAction keeps an older deferred opening from running later.
        previousType = screenType;
        pendingAction = null;
        showScreenNow(screen);
    }

    /**
     * Starts the busy window and its timestamp, adds the card background, then starts the manager
     * before the session and render view begin.
     */
    private void showScreenNow(final GameManager screen) {
        busy = true;
        busySince = System.currentTimeMillis();
        CardAssets.addBackground();
        currentScreen = screen;
        currentScreen.start();
        startGameFlow();
    }

    /**
     * Loads card assets, runs AssetLoader and builds the GameScreen on a background thread, then
     * enables screen openings on the main thread. The exited flag, set by cancel, makes it stop
     * quietly instead of failing.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        private long threadId;
        private boolean exited = false;

        @Override
        protected Void doInBackground(Void... params) {
            // Kept only for the log line in cancel.
            threadId = Thread.currentThread().getId();
            if (DebugLog.enabled) {
                Log.d("JuneGame", "Do Init task - start, + " + Thread.currentThread().getId());
            }
            try {
                boolean assetsReady = CardAssets.init(activity.getApplicationContext());
                // Cancellation is checked only after CardAssets.init returns, so a cancelled task
                // still finishes that load.
                if(exited){
                    if (DebugLog.enabled) {
                        Log.d("JuneGame", "Do Init task - assets init failed, but screen is exited, + "
                                + Thread.currentThread().getId());
                    }
                    return null;
                }
                // Returning here skips AssetLoader and GameScreen creation. onPostExecute then
                // leaves initDone false and the deferred screen unopened.
                if (!assetsReady) {
                    return null;
                }
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "Do Init task - finish assets init, + " + Thread.currentThread().getId());
                }
                AssetLoader.load(activity.getApplicationContext());
                session = new GameScreen(activity, activity, gameLogic);
            } catch (Throwable t) {
                if (!exited) {
                    Log.v("JuneGame", "InitAscyTask exception."+ t.toString() + "," + Thread.currentThread().getId());
                    // Outside a cancel, any failure is rethrown wrapped, so it surfaces instead of
                    // leaving the app waiting on the loading dialog.
                    throw new RuntimeException(t);
                }
                Log.v("JuneGame", "Screen is exited, InitAscyTask exception."+ t.toString());
            }
            if (DebugLog.enabled) {
                Log.d("JuneGame", "Do Init task - end, + " + Thread.currentThread().getId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Nothing happens if the task was cancelled or no session was built. initDone then
            // stays false, so later openScreen calls keep deferring.
            if (exited || session == null) {
                return;
            }
            initDone = true;
            // The deferred opening runs only if its loading dialog is still showing. If the dialog
            // was dismissed, pendingAction stays set until the next openScreen clears or replaces
            // it.
            if (dialog != null && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }

        /**
         * Only sets the flag; it does not interrupt the background thread. The flag is read after
         * asset loading, in the exception handler and in onPostExecute.
         */
        public void cancel() {
            exited = true;
            if (DebugLog.enabled) {
                Log.d("JuneGame", "Do Init task - set exit + " + threadId);
            }
        }
    }
}
