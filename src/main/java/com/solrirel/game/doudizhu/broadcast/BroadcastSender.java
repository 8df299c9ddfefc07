/*
 * Broadcasts four message kinds over a MessageChannel. Each send wraps the message in a
 * Messages.Game whose version names the kind (1 seat, 2 payload, 3 room, 4 chat), sends it at
 * once, and schedules repeats as Handler messages that handleMessage routes back to the matching
 * step. Repeats run on the looper of the thread that built the sender, with random gaps. A new
 * call for a kind replaces that kind's pending repeats.
 */
package com.solrirel.game.doudizhu.broadcast;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.wifi.peer.MessageChannel;
import com.solrirel.game.doudizhu.protocol.Messages;

import java.util.Random;

public class BroadcastSender extends Handler {

    private static final int TYPE_SEND_SEAT = 1;
    private static final int TYPE_SEND_HAND = 2;
    private static final int TYPE_SEND_PAYLOAD = 3;
    private static final int TYPE_SEND_NOTICE = 4;
    private static final int TYPE_SEND_SEAT_PAYLOAD = 5;
    private MessageChannel channel;
    private Random random = new Random();
    /**
     * The step methods read these fields, so every repeat sends whatever object is stored now.
     * seat is shared by the seat and seat-and-payload bursts, and payload by the payload and
     * seat-and-payload ones.
     */
    private Messages.Seat seat;
    private Messages.Hand hand;
    private Messages.Payload payload;
    private Messages.Notice notice;
    /**
     * Number of sends done in the current burst of each kind.
     */
    private int seatCount;
    private int handCount;
    private int payloadCount;
    /**
     * True while a burst is still scheduled, so a repeated call with the same object is ignored
     * instead of restarting the burst.
     */
    private boolean seatSending;
    private boolean handSending;
    private boolean payloadSending;

    public BroadcastSender(MessageChannel channel) {
        this.channel = channel;
    }

    /**
     * Drops every scheduled repeat and detaches the channel.
     */
    public void cancel() {
        channel = null;
        removeMessages(TYPE_SEND_SEAT);
        removeMessages(TYPE_SEND_HAND);
        removeMessages(TYPE_SEND_SEAT_PAYLOAD);
        removeMessages(TYPE_SEND_PAYLOAD);
        removeMessages(TYPE_SEND_NOTICE);
    }

    /**
     * The same object still in its burst is ignored; anything else restarts the burst at count
     * zero.
     */
    public void sendSeat(Messages.Seat seat) {
        if (seatSending && this.seat == seat) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "BroadcastMessageSender: inSendSimplePlayer is true, send Simple player message cancelled.");
            }
            return;
        }
        removeMessages(TYPE_SEND_SEAT);
        this.seat = seat;
        seatCount = 0;
        seatSending = true;
        sendSeatRepeat();
    }

    public void sendSeatAndPayload(Messages.Seat playerInfo, Messages.Payload imageInfo) {
        if (payloadSending && seat == playerInfo && payload == imageInfo) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "BroadcastMessageSender: inSendPlayer is true, send Simple player message cancelled.");
            }
            return;
        }
        removeMessages(TYPE_SEND_SEAT_PAYLOAD);
        this.seat = playerInfo;
        this.payload = imageInfo;
        payloadCount = 0;
        payloadSending = true;
        sendSeatPayloadStep();
    }

    /**
     * Reads seat.ready, so a seat must have been sent first. Nothing goes out unless the stored
     * seat is ready, and one repeat follows after 2 to 6 s.
     */
    public void sendPayload(Messages.Payload info) {
        removeMessages(TYPE_SEND_PAYLOAD);
        this.payload = info;
        if (seat.ready) {
            sendPayloadStep();
            sendEmptyMessageDelayed(TYPE_SEND_PAYLOAD, randomDelay(2000 * 2));
        }
    }

    public void sendHand(Messages.Hand msg) {
        if (handSending && msg == hand) {
            return;
        } else {
            removeMessages(TYPE_SEND_HAND);
            this.hand = msg;
            handCount = 0;
            handSending = true;
            sendHandStep();
        }
    }

    /**
     * Notices are never skipped as repeats. Each call sends at once and replaces the pending
     * repeat, so a quick second message cancels the first one's repeat.
     */
    public void sendNotice(Messages.Notice action) {
        removeMessages(TYPE_SEND_NOTICE);
        this.notice = action;
        sendNoticeStep();
        sendEmptyMessageDelayed(TYPE_SEND_NOTICE, randomDelay(1000 * 2));
    }

    // alternates between the seat and the payload message, five sends in all
    private void sendSeatPayloadStep() {
        payloadCount++;
        Messages.Game gameInfo = new Messages.Game();
        // Odd counts send the seat and even counts the payload, so counts 1, 3 and 5 give three
        // seat sends and counts 2 and 4 give two payload sends. A seat that is not ready ends the
        // burst after the current send.
        if (payloadCount % 2 == 0) {
            gameInfo.version = 2;
            gameInfo.payload = payload;
            if (DebugLog.enabled) {
                Log.d("JuneGame", "Broadcast message: send Player playerImage message,count is:" + payloadCount);
            }
        } else {
            gameInfo.version = 1;
            gameInfo.seat = seat;
            if (DebugLog.enabled) {
                Log.d("JuneGame", "Broadcast message: send Player simplePlayer message,count is:" + payloadCount);
            }
        }
        channel.send(MessageNano.toByteArray(gameInfo));
        if (payloadCount >= 5) {
            payloadSending = false;
        } else {
            if (seat.ready) {
                sendEmptyMessageDelayed(TYPE_SEND_SEAT_PAYLOAD, randomDelay(1000 * 2));
            } else {
                payloadSending = false;
            }
        }
    }

    private void sendSeatRepeat() {
        seatCount++;
        Messages.Game gameInfo = new Messages.Game();
        gameInfo.version = 1;
        gameInfo.seat = seat;
        if (DebugLog.enabled) {
            Log.d("JuneGame", "Broadcast message: send Simple Player message, count:" + seatCount);
        }
        channel.send(MessageNano.toByteArray(gameInfo));
        // Three sends in all, 1 to 3 s apart; a seat with ready false is sent only once.
        if (seatCount >= 3) {
            seatSending = false;
        } else {
            if (seat.ready) {
                sendEmptyMessageDelayed(TYPE_SEND_SEAT, randomDelay(1000 * 2));
            } else {
                seatSending = false;
            }
        }
    }

    private void sendPayloadStep() {
        Messages.Game gameInfo = new Messages.Game();
        gameInfo.version = 2;
        gameInfo.payload = payload;
        if (DebugLog.enabled) {
            Log.d("JuneGame", "Broadcast message: send Player_Image message");
        }
        channel.send(MessageNano.toByteArray(gameInfo));
    }

    private void sendNoticeStep() {
        Messages.Game gameInfo = new Messages.Game();
        gameInfo.version = 4;
        gameInfo.notice = notice;
        if (DebugLog.enabled) {
        }
        channel.send(MessageNano.toByteArray(gameInfo));
    }

    private void sendHandStep() {
        handCount++;
        Messages.Game gameInfo = new Messages.Game();
        gameInfo.version = 3;
        gameInfo.hand = hand;
        if (DebugLog.enabled) {
        }
        channel.send(MessageNano.toByteArray(gameInfo));
        // Room messages always get three sends, with no early stop like the one for seats.
        if (handCount < 3) {
            sendEmptyMessageDelayed(TYPE_SEND_HAND, randomDelay(1000 * 2));
        } else {
            handSending = false;
        }
    }

    // spreads the delay between half and one and a half times the given value
    private long randomDelay(long delay) {
        // Example: randomDelay(2000) gives 1000 up to just under 3000 ms, since nextFloat stays
        // below 1.
        double random = 0.5 + this.random.nextFloat();
        return (long) (random * delay);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TYPE_SEND_SEAT_PAYLOAD:
                sendSeatPayloadStep();
                break;
            case TYPE_SEND_HAND:
                sendHandStep();
                break;
            case TYPE_SEND_PAYLOAD:
                sendPayloadStep();
                break;
            case TYPE_SEND_NOTICE:
                sendNoticeStep();
                break;
            case TYPE_SEND_SEAT:
                sendSeatRepeat();
                break;
            default:
                break;
        }
    }

}
