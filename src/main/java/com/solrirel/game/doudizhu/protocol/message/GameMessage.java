/*
 * Wraps every game frame as two ints, type and code, followed by whichever payload messages are
 * set in fields 3 to 23. writeTo walks the payload fields in field-number order and emits each
 * non-null one, computeSerializedSize counts exactly the same set, and readFrom fills the matching
 * field from each tag. Adding a payload therefore means touching all three methods plus the field
 * list, with the same field number in each. Nothing here enforces one payload per frame; that is
 * left to the code that builds and reads messages.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * One frame of the game protocol: type is the kind (1 join/leave, 2 table command, 3 game action, 11 room result, 12 notice, 13 game event) and code the command; the payload for that code is the one field set.
 */
public final class GameMessage extends MessageNano {

    /**
     * Always written, so a frame with type 0 and code 0 still costs four bytes before any payload.
     */
    public int type = 0;

    public int code = 0;

    /**
     * Payload fields stay null unless set or parsed, so a reader must null-check the one that
     * matches code before using it.
     */
    public JoinGameRequest joinGame = null;

    public JoinSeatRequest joinSeat = null;

    public ChatMessage chat = null;

    public UserListMessage userList = null;

    public RoomStatusMessage roomStatus = null;

    public ReservedMsg reserved = null;

    public SeatInfo seatInfo = null;

    public DealMessage deal = null;

    public BidTurnMessage bidTurn = null;

    public LandScoreMessage landScore = null;

    /**
     * Holds a LandScoreData on field 13, while landScore above holds a LandScoreMessage on field
     * 12; the two are separate fields with different types.
     */
    public LandScoreData landScoreReq = null;

    public LandScoreFinishedMessage landScoreFinished = null;

    public OutCardMessage outCard = null;

    public OutCardData outCardReq = null;

    public PassCardMessage passCard = null;

    public LastCardsMessage lastCards = null;

    public GameEndMessage gameEnd = null;

    public GameEndExitMessage gameEndExit = null;

    public NotifyMessage notify = null;

    public DealRequestData dealRequest = null;

    public ChatData chatData = null;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // type and code always go first, so they come before any payload in the bytes, though
        // readFrom itself does not depend on that order.
        output.writeInt32(1, type);
        output.writeInt32(2, code);
        if (joinGame != null) {
            output.writeMessage(3, joinGame);
        }
        if (joinSeat != null) {
            output.writeMessage(4, joinSeat);
        }
        if (chat != null) {
            output.writeMessage(5, chat);
        }
        if (userList != null) {
            output.writeMessage(6, userList);
        }
        if (roomStatus != null) {
            output.writeMessage(7, roomStatus);
        }
        if (reserved != null) {
            output.writeMessage(8, reserved);
        }
        if (seatInfo != null) {
            output.writeMessage(9, seatInfo);
        }
        // Payloads are written in ascending field number, but readFrom accepts them in any order.
        if (deal != null) {
            output.writeMessage(10, deal);
        }
        if (bidTurn != null) {
            output.writeMessage(11, bidTurn);
        }
        if (landScore != null) {
            output.writeMessage(12, landScore);
        }
        if (landScoreReq != null) {
            output.writeMessage(13, landScoreReq);
        }
        if (landScoreFinished != null) {
            output.writeMessage(14, landScoreFinished);
        }
        if (outCard != null) {
            output.writeMessage(15, outCard);
        }
        // From field 16 on, the tag no longer fits in one byte: (16 << 3) | 2 is 130, which
        // encodes as the two varint bytes 0x82 0x01.
        if (outCardReq != null) {
            output.writeMessage(16, outCardReq);
        }
        if (passCard != null) {
            output.writeMessage(17, passCard);
        }
        if (lastCards != null) {
            output.writeMessage(18, lastCards);
        }
        if (gameEnd != null) {
            output.writeMessage(19, gameEnd);
        }
        if (gameEndExit != null) {
            output.writeMessage(20, gameEndExit);
        }
        if (notify != null) {
            output.writeMessage(21, notify);
        }
        if (dealRequest != null) {
            output.writeMessage(22, dealRequest);
        }
        if (chatData != null) {
            output.writeMessage(23, chatData);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // Must stay in step with writeTo. The library sizes the output buffer and the nested
        // length prefix from this total, and a mismatch makes writing fail.
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, code);
        if (joinGame != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size, so a 30-byte joinGame adds 1 + 1 + 30 = 32 bytes.
            computedSize += CodedOutputByteBufferNano.computeMessageSize(3, joinGame);
        }
        if (joinSeat != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(4, joinSeat);
        }
        if (chat != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(5, chat);
        }
        if (userList != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(6, userList);
        }
        if (roomStatus != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(7, roomStatus);
        }
        if (reserved != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(8, reserved);
        }
        if (seatInfo != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(9, seatInfo);
        }
        if (deal != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(10, deal);
        }
        if (bidTurn != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(11, bidTurn);
        }
        if (landScore != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(12, landScore);
        }
        if (landScoreReq != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(13, landScoreReq);
        }
        if (landScoreFinished != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(14, landScoreFinished);
        }
        if (outCard != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(15, outCard);
        }
        // From field 16 upward each payload's tag costs two bytes, so moving a payload to a higher
        // field number makes every frame that carries it one byte longer.
        if (outCardReq != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(16, outCardReq);
        }
        if (passCard != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(17, passCard);
        }
        if (lastCards != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(18, lastCards);
        }
        if (gameEnd != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(19, gameEnd);
        }
        if (gameEndExit != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(20, gameEndExit);
        }
        if (notify != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(21, notify);
        }
        if (dealRequest != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(22, dealRequest);
        }
        if (chatData != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(23, chatData);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * Fills this instance in place, so parsing into a reused GameMessage leaves payloads from an
     * earlier frame set unless they are cleared first.
     */
    public GameMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Every payload tag is the field number times 8 plus wire type 2: 26 is field 3, and
            // 186 is field 23 (23 * 8 + 2).
            final int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 when the input is exhausted, which ends the frame.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped, and parseUnknownField returns false only on an
                    // end-group tag, which also stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Reading overwrites, so if type appears twice the later value wins.
                    type = input.readInt32();
                    break;
                }
                case 16: {
                    code = input.readInt32();
                    break;
                }
                case 26: {
                    // Each payload tag replaces its field with a fresh instance and fills it
                    // through readMessage, which reads the length prefix and limits the nested
                    // parse to that many bytes. An earlier payload in the same field is dropped,
                    // not merged.
                    joinGame = new JoinGameRequest();
                    input.readMessage(joinGame);
                    break;
                }
                case 34: {
                    joinSeat = new JoinSeatRequest();
                    input.readMessage(joinSeat);
                    break;
                }
                case 42: {
                    chat = new ChatMessage();
                    input.readMessage(chat);
                    break;
                }
                case 50: {
                    userList = new UserListMessage();
                    input.readMessage(userList);
                    break;
                }
                case 58: {
                    roomStatus = new RoomStatusMessage();
                    input.readMessage(roomStatus);
                    break;
                }
                case 66: {
                    reserved = new ReservedMsg();
                    input.readMessage(reserved);
                    break;
                }
                case 74: {
                    seatInfo = new SeatInfo();
                    input.readMessage(seatInfo);
                    break;
                }
                case 82: {
                    deal = new DealMessage();
                    input.readMessage(deal);
                    break;
                }
                case 90: {
                    bidTurn = new BidTurnMessage();
                    input.readMessage(bidTurn);
                    break;
                }
                case 98: {
                    landScore = new LandScoreMessage();
                    input.readMessage(landScore);
                    break;
                }
                case 106: {
                    landScoreReq = new LandScoreData();
                    input.readMessage(landScoreReq);
                    break;
                }
                case 114: {
                    landScoreFinished = new LandScoreFinishedMessage();
                    input.readMessage(landScoreFinished);
                    break;
                }
                case 122: {
                    outCard = new OutCardMessage();
                    input.readMessage(outCard);
                    break;
                }
                case 130: {
                    // Tag 130 reaches this case as the decoded int, not the raw two bytes, because
                    // readTag decodes the varint.
                    outCardReq = new OutCardData();
                    input.readMessage(outCardReq);
                    break;
                }
                case 138: {
                    passCard = new PassCardMessage();
                    input.readMessage(passCard);
                    break;
                }
                case 146: {
                    lastCards = new LastCardsMessage();
                    input.readMessage(lastCards);
                    break;
                }
                case 154: {
                    gameEnd = new GameEndMessage();
                    input.readMessage(gameEnd);
                    break;
                }
                case 162: {
                    gameEndExit = new GameEndExitMessage();
                    input.readMessage(gameEndExit);
                    break;
                }
                case 170: {
                    notify = new NotifyMessage();
                    input.readMessage(notify);
                    break;
                }
                case 178: {
                    dealRequest = new DealRequestData();
                    input.readMessage(dealRequest);
                    break;
                }
                case 186: {
                    // This is the last payload field; a new field 24 would take tag 194 (24 * 8 +
                    // 2) here, with matching entries in writeTo and computeSerializedSize.
                    chatData = new ChatData();
                    input.readMessage(chatData);
                    break;
                }
            }
        }
    }
}
