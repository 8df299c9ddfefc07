package com.solrirel.game.doudizhu.client;

/**
 * Every GameCallback method is a no-op here, so a listener can extend this class and override only
 * the events it handles.
 */
public class EmptyPlayerListener implements GameCallback {

  @Override
  public void onTurn(int chairId) {}

  @Override
  public void onGameEnd(boolean landlordWon) {}

  @Override
  public void onScoreUpdate(boolean landlordWon, long hostScore,
      long teammate1Score, long teammate2Score) {}
  
  @Override
  public void onCardsPlayed(int chairId, byte[] cards, boolean roundFinished) {}

  @Override
  public void onLandScoreChoice(int chairId, LandScoreChoice choice) {}

  @Override
  public void onRoundStart() {}

  @Override
  public void onTimeout(int chairId) {}

  @Override
  public void onRoundEnd() {}

  @Override
  public void onCardsReceived(int chairId, byte[] cards) {}

  @Override
  public void onDealt(int[] cards, int holeCard) {}

  @Override
  public void onSeatChanged(Seat Seat) {}

  @Override
  public void onSeatRemoved(Seat seat) {}

  @Override
  public void onPlayerJoin(int chairId, String info, int score) {}

}
