/*
 * Connects one card-game player to a server table. Outgoing actions are posted to a HandlerThread
 * that owns the GameConnection. Incoming connection callbacks are put into a MessageQueue under
 * small integer codes, and server opcodes 1301 to 1310 are remapped to codes 100 to 109.
 * EventDispatcher takes them out, updates the shared TableManager first and then notifies the
 * listeners. Call one start overload before any send method, because start creates the worker
 * handler. close posts the shutdown to the worker and closes the queue.
 */
package com.solrirel.game.doudizhu.client;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.BidTurnMessage;
import com.solrirel.game.doudizhu.protocol.message.ChatData;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.DealMessage;
import com.solrirel.game.doudizhu.protocol.message.DealRequestData;
import com.solrirel.game.doudizhu.protocol.message.GameEndExitMessage;
import com.solrirel.game.doudizhu.protocol.message.GameEndMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.doudizhu.protocol.message.LandScoreData;
import com.solrirel.game.doudizhu.protocol.message.LandScoreFinishedMessage;
import com.solrirel.game.doudizhu.protocol.message.LandScoreMessage;
import com.solrirel.game.doudizhu.protocol.message.LastCardsMessage;
import com.solrirel.game.doudizhu.protocol.message.NotifyMessage;
import com.solrirel.game.doudizhu.protocol.message.OutCardData;
import com.solrirel.game.doudizhu.protocol.message.OutCardMessage;
import com.solrirel.game.doudizhu.protocol.message.PassCardMessage;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.SeatInfo;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.GameConnection.GameConnectionListener;
import com.solrirel.game.net.client.MessageQueue;
import com.solrirel.game.net.client.MessageQueue.MessageSink;
import com.solrirel.game.doudizhu.client.GameCallback.LandScoreChoice;
import com.solrirel.game.doudizhu.client.GameCallback.Seat;

import java.util.ArrayList;

/**
 * Client side of a game table: sends the player's actions over the connection
 * on a worker thread and delivers queued server events to the listeners.
 */
public class PlayerClient {
  
  /**
   * Stays 0 until a join result with result == 1 arrives. onUserInfo compares against it to
   * recognise this client's own user.
   */
  public int userId;
  private GameConnection client;

  /**
   * Seat of the latest card play in the current deal. A deal resets it to -1, meaning no play yet.
   * Passes leave it unchanged.
   */
  private int lastOutChairId;

  /**
   * Null until start runs. send posts here, so sending before start has no handler to use.
   */
  private Handler handler;
  /**
   * Buffers connection events until MessageQueue hands them to its sink. The sink is the
   * dispatcher, set in start.
   */
  private MessageQueue eventQueue = new MessageQueue();
  private EventDispatcher dispatcher = new EventDispatcher();
  
  /**
   * The table model that every handler updates before notifying listeners. The constructor also
   * registers it for preference changes.
   */
  public TableManager gameState = new TableManager();
  private SharedPreferences prefs;

  /**
   * Receives table events, such as seats, dealing, bidding and plays. gameListeners receive
   * connection-level events.
   */
  private ArrayList<GameCallback> playerListeners = new ArrayList<GameCallback>();
  private ArrayList<ClientListener> gameListeners = new ArrayList<ClientListener>();

  private GameConnectionListener callback = new ClientCallbackAdapter();
  
  /**
   * A Java thread can be started only once, so only one start call can succeed per PlayerClient.
   */
  private HandlerThread workerThread = new HandlerThread("PlayerClient");
  
  /**
   * Lets close skip posting when start never ran and the handler is still null.
   */
  private boolean started = false;
  
  /**
   * Wires the adapter into the connection and gameState into the preferences. Nothing connects
   * until start runs.
   */
  public PlayerClient(GameConnection client, SharedPreferences prefs) {
    this.client = client;
    this.client.setListener(callback);
    this.prefs = prefs;
    this.prefs.registerOnSharedPreferenceChangeListener(gameState);
  }

  public void addPlayerListener(GameCallback listener) {
    playerListeners.add(listener);
  }

  public void addGameListener(ClientListener listener) {
    gameListeners.add(listener);
  }

  public void removePlayerListener(GameCallback listener) {
    playerListeners.remove(listener);
  }

  public void removeGameListener(ClientListener listener) {
    gameListeners.remove(listener);
  }

  public void start(final ConnectRequest request, final JoinGameRequest joinRequest) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient: start " + DebugLog.getThreadInfo());
    }
    started = true;
    
    // The sink is set before the thread starts, so the queue has a receiver before the connection
    // can produce any callback.
    eventQueue.setSink(dispatcher);
    
    workerThread.start();
    
    // The handler runs posted tasks in order on the worker looper, so open and join always come
    // before any later send.
    handler = new Handler(workerThread.getLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        client.open();
        // Connecting listeners are told only for remote connections; a local request skips them.
        if (!request.isLocal) {
          for (ClientListener g : gameListeners) {
            g.onConnecting(request.address);
          }
        }
        client.joinWithGroup(request, joinRequest);
      }
    });
  }
  
  /**
   * Same sequence as the other start, but it joins a specific seat instead of a group.
   */
  public void start(final ConnectRequest request, final JoinSeatRequest joinRequest) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient: start " + DebugLog.getThreadInfo());
    }
    started = true;
    
    eventQueue.setSink(dispatcher);
    
    workerThread.start();
    
    handler = new Handler(workerThread.getLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        client.open();
        if (!request.isLocal) {
          for (ClientListener g : gameListeners) {
            g.onConnecting(request.address);
          }
        }
        client.joinWithSeat(request, joinRequest);
      }
    });
  }

  // Closes the connection and stops the worker thread.
  public void close() {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient: Close. " + DebugLog.getThreadInfo());
    }

    // The shutdown task queues behind any sends already posted, so those run before client.close.
    // The worker field is cleared only after quit, on the worker itself.
    if (started) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          client.close();
          if (DebugLog.enabled) {
            Log.d("CardGame", "PlayerClient: GameClient closed, thread quit." + DebugLog.getThreadInfo());
          }
          workerThread.quit();
          workerThread = null;
        }
      });
      // The queue is closed at once on the calling thread, without waiting for the posted shutdown
      // task.
      eventQueue.close();
    }
  }

  /**
   * Returns whatever MessageQueue.flush reports.
   */
  public boolean flushEvents() {
    return eventQueue.flush();
  }

  // Sends the message on the worker thread.
  private void send(final GameMessage m) {
    // Asynchronous: the message object is kept until the worker runs this task.
    handler.post(new Runnable() {
      @Override
      public void run() {
        client.send(m);
      }
    });
  }
  
  /**
   * Only enqueues, without touching table state. Codes: 1 join result, 3 connection lost with null
   * data, 4 server notice, 5 user info, 6 user removed with its id boxed as an Integer.
   */
  private class ClientCallbackAdapter implements GameConnectionListener {
    
    @Override
    public void onJoinResult(ChatMessage m) {
      eventQueue.enqueue(1, m);
    }

    @Override
    public void onConnectionLost() {
      eventQueue.enqueue(3, null);
    }

    @Override
    public void onServerNotice(ReservedMsg rm) {
      eventQueue.enqueue(4, rm);
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
      eventQueue.enqueue(5, userInfo);
    }

    @Override
    public void onError(int userId) {
      eventQueue.enqueue(6, Integer.valueOf(userId));
    }

    @Override
    public void onMessage(GameMessage m) {
      // The queue codes are not in opcode order. For example, 1306 (land score) becomes 104 and
      // 1309 (bid turn) becomes 101. Opcodes outside 1301 to 1310 are dropped.
      switch (m.code) {
      case 1301:
        eventQueue.enqueue(100, m.deal);
        break;
      case 1302:
        eventQueue.enqueue(102, m.gameEnd);
        break;
      case 1303:
        eventQueue.enqueue(103, m.gameEndExit);
        break;
      case 1304:
        eventQueue.enqueue(106, m.outCard);
        break;
      case 1305:
        eventQueue.enqueue(107, m.passCard);
        break;
      case 1306:
        eventQueue.enqueue(104, m.landScore);
        break;
      case 1307:
        eventQueue.enqueue(108, m.lastCards);
        break;
      case 1308:
        eventQueue.enqueue(105, m.landScoreFinished);
        break;
      case 1309:
        eventQueue.enqueue(101, m.bidTurn);
        break;
      case 1310:
        eventQueue.enqueue(109, m.notify);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Casts data by code, so every enqueue code must be paired with the payload type cast here, or
   * delivery throws a ClassCastException.
   */
  private class EventDispatcher implements MessageSink {

    @Override
    public void deliver(int code, Object data) {
      switch (code) {
      case 1: {
        ChatMessage chat = (ChatMessage) data;
        // userId is set before listeners see this message. Until a type 1 result arrives it keeps
        // its default of 0, and onUserInfo compares against it.
        if (chat.result == 1) {
          userId = chat.userId;
        }
        for (ClientListener g : gameListeners) {
          g.onJoinResult(chat);
        }
        break;
      }
      case 3:
        for (ClientListener g : gameListeners) {
          g.onConnectionLost();
        }
        break;
      case 4:
        // Codes 4 to 6 go to this inner class's helpers. Codes 100 and above go to the outer
        // handle methods.
        onServerNotice((ReservedMsg) data);
        break;
      case 5:
        onUserInfo((UserInfo) data);
        break;
      case 6:
        onUserRemoved(((Integer) data).intValue());
        break;
      case 100:
        handleGameStart((DealMessage) data);
        break;
      case 101:
        handleStartLandScore((BidTurnMessage) data);
        break;
      case 102:
        handleGameEnd((GameEndMessage) data);
        break;
      case 103:
        handleGameEndExit((GameEndExitMessage) data);
        break;
      case 104:
        handleLandScore((LandScoreMessage) data);
        break;
      case 105:
        handleLandScoreFinished((LandScoreFinishedMessage) data);
        break;
      case 106:
        handleOutCard((OutCardMessage) data);
        break;
      case 107:
        handlePassCard((PassCardMessage) data);
        break;
      case 108:
        handleLastCards((LastCardsMessage) data);
        break;
      case 109:
        handleNotify((NotifyMessage) data);
        break;
      default:
        break;
      }
    }
    
    private void onServerNotice(ReservedMsg rm) {
      // State 2: the user became ready.
      if (rm.state == 2) {
        if (DebugLog.enabled) 
          Log.d("CardGame", "PlayerClient: user status changed:" + rm.userId + " become ready.");

        // The table marks the seat ready before listeners hear of it, so they can read the new
        // state.
        gameState.setSeatReady(rm.userId);

        for (GameCallback g : playerListeners) {
          g.onUserReady(rm.userId);
        }
      }
    }

    /**
     * Example: with userId 7, a UserInfo with userId 7 and chairId 2 updates the host seat and
     * sends a 202 message whose seatInfo.userId is 2. Any other user is given a seat by the table.
     */
    private void onUserInfo(UserInfo ui) {
      if (DebugLog.enabled) 
        Log.d("CardGame", "PlayerClient: user:" + ui.userId + " added.");
      Seat seat;
      // A UserInfo whose userId equals this client's userId is its own user, so it takes the host
      // seat instead of being assigned one.
      if (userId == ui.userId) {
        gameState.updateHostSeat(ui);
        seat = Seat.HOST;
      } else {
        seat = gameState.assignSeat(ui);
      }
      
      if (userId == ui.userId) {
        // Only this client's own user triggers the 202 message. Note that the chairId is carried
        // in the seatInfo userId field.
        GameMessage m = TileFactory.createMessage(2, 202);
        m.seatInfo = new SeatInfo();
        m.seatInfo.userId = ui.chairId;
        send(m);
      }
      
      for (GameCallback g : playerListeners) {
        g.onSeatChanged(seat);
      }
    }

    private void onUserRemoved(int removedUserId) {
      if (DebugLog.enabled) 
        Log.d("CardGame", "PlayerClient: user:" + removedUserId + " removed.");
      // Listeners get whatever Seat the table reports for the removed user.
      Seat seat = gameState.removeSeat(removedUserId);
      
      for (GameCallback g : playerListeners) {
        g.onSeatRemoved(seat);
      }
    }
  }

  private void handleGameStart(DealMessage m) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. GameStart.");
    }
    gameState.dealCards(m);
    // Resetting to -1 keeps the first play of a new deal from being reported as finishing a round.
    lastOutChairId = -1;
    for (GameCallback g : playerListeners) {
      // mode == 1 is passed as the redeal flag.
      g.onDeal(m.mode == 1);
    }
  }

  private void handleGameEnd(GameEndMessage m) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. GameEnd.");
    }
    // The round state is applied first, so the scoreChange values read below are this game's
    // results.
    gameState.applyRoundState(m);
    
    for (GameCallback g : playerListeners) {
      g.onScoreUpdate(m.spring, gameState.hostSeat.scoreChange, gameState.player1Seat.scoreChange, gameState.player2Seat.scoreChange);
    }
  }

  /**
   * Clears only the round state, while an end-exit event resets the whole table through
   * gameState.reset.
   */
  public void reset() {
    gameState.clearRound();
  }

  public void sendDealFinished() {
    // Group 3, opcode 305, with no payload.
    send(TileFactory.createMessage(3, 305));
  }

  private void handleStartLandScore(BidTurnMessage m) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. StartLandScore. chairId:" + m.seat);
    }
    // The table records the bid turn before listeners are told bidding has started.
    gameState.startBidding(m);

    for (GameCallback g : playerListeners) {
      g.onBiddingStart();
    }
  }

  private void handleGameEndExit(GameEndExitMessage m) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. GameEndExit.");
    }
    gameState.reset();
    for (GameCallback g : playerListeners) {
      g.onGameEndExit();
    }
  }

  private void handleLandScore(LandScoreMessage m) {
    if (DebugLog.enabled) 
      Log.d("CardGame", "PlayerClient: User land score, user is :" + m.seat + " res:" + m.isLand + " next is" + m.next);
    // The table turns the raw land-score message into the choice that listeners receive for that
    // seat.
    LandScoreChoice choice = gameState.onLandScore(m);
    for (GameCallback g : playerListeners) {
      g.onLandScoreChoice(m.seat, choice);
    }
  }

  private void handleLandScoreFinished(LandScoreFinishedMessage m) {
    // The table records the landlord before listeners get the landlord seat and kitty cards as
    // received.
    gameState.onLandlordDecided(m);
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. LandScore is finished.");
      Log.d("CardGame", "PlayerClient. =========START OUT CARD===========");
    }
    for (GameCallback g : playerListeners) {
      g.onLandlordChosen(m.landlord, m.kitty);
    }
  }

  private void handleOutCard(OutCardMessage m) {
    if (DebugLog.enabled) 
      Log.d("CardGame", "PlayerClient: User out card, user is :" + m.seat + " next is:" + m.nextSeat);
    
    gameState.onCardsSent(m);

    // True only when an earlier play exists from a different seat. Trace: seat 0 plays (last -1,
    // false), then seat 1 plays (true), then seat 1 plays again (false).
    final boolean endOfRound = lastOutChairId != -1 && lastOutChairId != m.seat;
    lastOutChairId = m.seat;
    for (GameCallback g : playerListeners) {
      g.onCardsPlayed(m.seat, m.cards, endOfRound);
    }
  }

  private void handlePassCard(PassCardMessage m) {
    if (DebugLog.enabled) 
      Log.d("CardGame", "PlayerClient: User pass card, user is :" + m.seat + " next is:" + m.nextSeat);
    
    // A pass updates the table but not lastOutChairId, so the next play is still compared with the
    // last seat that actually played cards.
    gameState.onPass(m);
    
    for (GameCallback g : playerListeners) {
      g.onPass(m.seat);
    }
  }

  private void handleNotify(NotifyMessage m) {
    // Chat notices go straight to listeners, with no table update.
    for (GameCallback g : playerListeners) {
      g.onChat(m.seat, m.text, m.type);
    }
  }

  private void handleLastCards(LastCardsMessage m) {
    // The table records the revealed cards first. Listeners then get only the seat list and the
    // multiple.
    gameState.onCardsRevealed(m);
    // Copies each entry's seat in order; an empty entries array yields an empty int array.
    int[] cards = new int[m.entries.length];
    for (int i = 0;i < m.entries.length;i++) {
      cards[i] = m.entries[i].seat;
    }
    for (GameCallback g : playerListeners) {
      g.onCardsShown(cards, m.multiple);
    }
  }

  public void sendReady() {
    // Group 2, opcode 201, with no payload.
    send(TileFactory.createMessage(2, 201));
  }

  public void sendLandScore(boolean score) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. LandScore:" + score);
    }
    GameMessage m = TileFactory.createMessage(3, 
        303);
    m.landScoreReq = new LandScoreData();
    // true asks to take the landlord role and false declines, as sent in LandScoreData.land.
    m.landScoreReq.land = score;
    send(m);
  }

  public void sendOutCard(byte[] cards) {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient OutCard.");
      CardLog.logCards(userId, cards, cards.length);
    }
    GameMessage m = TileFactory.createMessage(3, 
        301);
    m.outCardReq = new OutCardData();
    // The array is stored by reference and sent later on the worker, so callers should not change
    // it after this call.
    m.outCardReq.cards = cards;
    send(m);
  }

  public void sendPassCard() {
    if (DebugLog.enabled) {
      Log.d("CardGame", "PlayerClient. PassCard.");
    }
    // Group 3, opcode 302, with no payload.
    send(TileFactory.createMessage(3, 
        302));
  }
  
  /**
   * Sends opcode 304 with the given value as the show-cards multiple.
   */
  public void sendShowCard(int multiple) {
    GameMessage m = TileFactory.createMessage(3, 
        304);
    m.dealRequest = new DealRequestData();
    // The multiple travels in the bidBase field of a DealRequestData.
    m.dealRequest.bidBase = multiple;
    send(m);
  }

  public void sendChat(String text, int type) {
    GameMessage m = TileFactory.createMessage(3, 
        306);
    // Group 3, opcode 306, carrying the chat type and text.
    m.chatData = new ChatData();
    m.chatData.type = type;
    m.chatData.text = text;
    send(m);
  }
}
