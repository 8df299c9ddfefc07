/*
 * Gives each GameCallback event an empty body, so a listener can extend this class and override
 * only the events it needs while ignoring the rest.
 */
package com.solrirel.game.doudizhu.client;

/**
 * Holds no state. A subclass that overrides nothing receives every event and drops it.
 */
public class EmptyPlayerListener implements GameCallback {

  @Override
  public void onUserReady(int userId) {}

  @Override
  public void onDeal(boolean redeal) {}

  @Override
  public void onScoreUpdate(boolean spring, long hostScore,
      long player1Score, long player2Score) {}
  
  @Override
  public void onCardsPlayed(int chairId, byte[] cards, boolean roundFinished) {}

  @Override
  public void onLandScoreChoice(int chairId, LandScoreChoice choice) {}

  @Override
  public void onGameEndExit() {}

  @Override
  public void onPass(int seat) {}

  @Override
  public void onBiddingStart() {}

  @Override
  public void onLandlordChosen(int landlord, byte[] kitty) {}

  @Override
  public void onCardsShown(int[] seats, int multiple) {}

  @Override
  public void onSeatChanged(Seat seat) {}

  @Override
  public void onSeatRemoved(Seat seat) {}

  @Override
  public void onChat(int seat, String text, int type) {}

}
