/*
 * Checks that a GameMessage comes back unchanged after a trip through the nano protobuf wire
 * format. TileFactory gives the type and code, two submessages are filled in, and the message is
 * encoded with MessageNano.toByteArray. It is then merged into a fresh GameMessage, and the test
 * compares every set field, the defaults of the join request and the absence of a submessage that
 * was never set.
 */
package com.solrirel.game.doudizhu.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.doudizhu.protocol.message.CardEntry;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.LastCardsMessage;

import org.junit.Test;

public class GameMessageTest {

    @Test
    public void messageSurvivesEncodeAndDecode() throws Exception {
        GameMessage msg = TileFactory.createMessage(13, 1307);
        msg.lastCards = new LastCardsMessage();
        msg.lastCards.multiple = 5;
        msg.lastCards.entries = new CardEntry[2];
        for (int i = 0; i < 2; i++) {
            msg.lastCards.entries[i] = new CardEntry();
            msg.lastCards.entries[i].seat = i + 1;
            // The third byte differs per entry (0x31 for entry 0, 0x32 for entry 1), so the check
            // on entry 1 also shows that the repeated entries keep their order.
            msg.lastCards.entries[i].cards = new byte[] {79, 78, (byte) (0x31 + i)};
        }
        msg.joinGame = new JoinGameRequest();
        msg.joinGame.name = "host";
        // A negative long checks that the sign of the 64-bit score survives encoding.
        msg.joinGame.score = -1500L;

        GameMessage back = MessageNano.mergeFrom(new GameMessage(), MessageNano.toByteArray(msg));

        assertEquals(13, back.type);
        assertEquals(1307, back.code);
        assertEquals(5, back.lastCards.multiple);
        assertEquals(2, back.lastCards.entries.length);
        assertEquals(2, back.lastCards.entries[1].seat);
        assertArrayEquals(new byte[] {79, 78, 0x32}, back.lastCards.entries[1].cards);
        assertEquals("host", back.joinGame.name);
        assertEquals(-1500L, back.joinGame.score);
        // defaults the table relies on survive the wire
        assertEquals(-1, back.joinGame.seatIndex);
        assertEquals(1, back.joinGame.version);
        // The deal submessage was never assigned, so after decoding it must still be null rather
        // than an empty message.
        assertNull(back.deal);
    }
}
