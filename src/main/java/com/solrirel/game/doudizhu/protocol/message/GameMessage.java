package com.solrirel.game.doudizhu.protocol.message;

/**
 * One frame of the game protocol: type is the kind (1 join/leave, 2 table command, 3 game action, 11 room result, 12 notice, 13 game event) and code the command; the payload for that code is the one field set.
 */
public final class GameMessage extends com.a.a.a.d {

    public int type = 0;

    public int code = 0;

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
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, type);
        output.a(2, code);
        if (joinGame != null) {
            output.a(3, joinGame);
        }
        if (joinSeat != null) {
            output.a(4, joinSeat);
        }
        if (chat != null) {
            output.a(5, chat);
        }
        if (userList != null) {
            output.a(6, userList);
        }
        if (roomStatus != null) {
            output.a(7, roomStatus);
        }
        if (reserved != null) {
            output.a(8, reserved);
        }
        if (seatInfo != null) {
            output.a(9, seatInfo);
        }
        if (deal != null) {
            output.a(10, deal);
        }
        if (bidTurn != null) {
            output.a(11, bidTurn);
        }
        if (landScore != null) {
            output.a(12, landScore);
        }
        if (landScoreReq != null) {
            output.a(13, landScoreReq);
        }
        if (landScoreFinished != null) {
            output.a(14, landScoreFinished);
        }
        if (outCard != null) {
            output.a(15, outCard);
        }
        if (outCardReq != null) {
            output.a(16, outCardReq);
        }
        if (passCard != null) {
            output.a(17, passCard);
        }
        if (lastCards != null) {
            output.a(18, lastCards);
        }
        if (gameEnd != null) {
            output.a(19, gameEnd);
        }
        if (gameEndExit != null) {
            output.a(20, gameEndExit);
        }
        if (notify != null) {
            output.a(21, notify);
        }
        if (dealRequest != null) {
            output.a(22, dealRequest);
        }
        if (chatData != null) {
            output.a(23, chatData);
        }
    }

    private int memoizedSize = -1;

    @java.lang.Override
    public int a() {
        if (memoizedSize < 0) {
            b();
        }
        return memoizedSize;
    }

    @java.lang.Override
    public int b() {
        int computedSize = 0;
        computedSize += com.a.a.a.b.b(1, type);
        computedSize += com.a.a.a.b.b(2, code);
        if (joinGame != null) {
            computedSize += com.a.a.a.b.b(3, joinGame);
        }
        if (joinSeat != null) {
            computedSize += com.a.a.a.b.b(4, joinSeat);
        }
        if (chat != null) {
            computedSize += com.a.a.a.b.b(5, chat);
        }
        if (userList != null) {
            computedSize += com.a.a.a.b.b(6, userList);
        }
        if (roomStatus != null) {
            computedSize += com.a.a.a.b.b(7, roomStatus);
        }
        if (reserved != null) {
            computedSize += com.a.a.a.b.b(8, reserved);
        }
        if (seatInfo != null) {
            computedSize += com.a.a.a.b.b(9, seatInfo);
        }
        if (deal != null) {
            computedSize += com.a.a.a.b.b(10, deal);
        }
        if (bidTurn != null) {
            computedSize += com.a.a.a.b.b(11, bidTurn);
        }
        if (landScore != null) {
            computedSize += com.a.a.a.b.b(12, landScore);
        }
        if (landScoreReq != null) {
            computedSize += com.a.a.a.b.b(13, landScoreReq);
        }
        if (landScoreFinished != null) {
            computedSize += com.a.a.a.b.b(14, landScoreFinished);
        }
        if (outCard != null) {
            computedSize += com.a.a.a.b.b(15, outCard);
        }
        if (outCardReq != null) {
            computedSize += com.a.a.a.b.b(16, outCardReq);
        }
        if (passCard != null) {
            computedSize += com.a.a.a.b.b(17, passCard);
        }
        if (lastCards != null) {
            computedSize += com.a.a.a.b.b(18, lastCards);
        }
        if (gameEnd != null) {
            computedSize += com.a.a.a.b.b(19, gameEnd);
        }
        if (gameEndExit != null) {
            computedSize += com.a.a.a.b.b(20, gameEndExit);
        }
        if (notify != null) {
            computedSize += com.a.a.a.b.b(21, notify);
        }
        if (dealRequest != null) {
            computedSize += com.a.a.a.b.b(22, dealRequest);
        }
        if (chatData != null) {
            computedSize += com.a.a.a.b.b(23, chatData);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public GameMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.a.a.a.f.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    type = input.c();
                    break;
                }
                case 16: {
                    code = input.c();
                    break;
                }
                case 26: {
                    joinGame = new JoinGameRequest();
                    input.a(joinGame);
                    break;
                }
                case 34: {
                    joinSeat = new JoinSeatRequest();
                    input.a(joinSeat);
                    break;
                }
                case 42: {
                    chat = new ChatMessage();
                    input.a(chat);
                    break;
                }
                case 50: {
                    userList = new UserListMessage();
                    input.a(userList);
                    break;
                }
                case 58: {
                    roomStatus = new RoomStatusMessage();
                    input.a(roomStatus);
                    break;
                }
                case 66: {
                    reserved = new ReservedMsg();
                    input.a(reserved);
                    break;
                }
                case 74: {
                    seatInfo = new SeatInfo();
                    input.a(seatInfo);
                    break;
                }
                case 82: {
                    deal = new DealMessage();
                    input.a(deal);
                    break;
                }
                case 90: {
                    bidTurn = new BidTurnMessage();
                    input.a(bidTurn);
                    break;
                }
                case 98: {
                    landScore = new LandScoreMessage();
                    input.a(landScore);
                    break;
                }
                case 106: {
                    landScoreReq = new LandScoreData();
                    input.a(landScoreReq);
                    break;
                }
                case 114: {
                    landScoreFinished = new LandScoreFinishedMessage();
                    input.a(landScoreFinished);
                    break;
                }
                case 122: {
                    outCard = new OutCardMessage();
                    input.a(outCard);
                    break;
                }
                case 130: {
                    outCardReq = new OutCardData();
                    input.a(outCardReq);
                    break;
                }
                case 138: {
                    passCard = new PassCardMessage();
                    input.a(passCard);
                    break;
                }
                case 146: {
                    lastCards = new LastCardsMessage();
                    input.a(lastCards);
                    break;
                }
                case 154: {
                    gameEnd = new GameEndMessage();
                    input.a(gameEnd);
                    break;
                }
                case 162: {
                    gameEndExit = new GameEndExitMessage();
                    input.a(gameEndExit);
                    break;
                }
                case 170: {
                    notify = new NotifyMessage();
                    input.a(notify);
                    break;
                }
                case 178: {
                    dealRequest = new DealRequestData();
                    input.a(dealRequest);
                    break;
                }
                case 186: {
                    chatData = new ChatData();
                    input.a(chatData);
                    break;
                }
            }
        }
    }
}
