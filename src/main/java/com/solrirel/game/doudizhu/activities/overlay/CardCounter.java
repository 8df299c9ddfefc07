/*
 * Counts how many cards of each rank have not been seen, and draws the tally while the controller
 * reports an active note card. Each draw refills the fifteen slots to a full deck, one per joker
 * and four per other rank. During the START_PLAYING phase it then subtracts every card in the
 * player's own hand and the played cards held in the card algorithm's arrays. init must supply the
 * controller before draw is called.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.uiframework.Graphics;

import java.util.List;

public class CardCounter {
    private GameController gameState;
    /**
     * The slot order matches removeCard: index 0 and 1 hold the jokers, 2 holds rank 2, 3 holds
     * the ace, and 4 to 14 hold K down to 3.
     */
    private byte[] remainingCounts = new byte[] {
            1, 1, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4
    };

    public CardCounter() {

    }

    public void init(GameController state) {
        this.gameState = state;
    }

    public void draw(Graphics canvas) {
        if (gameState.getNoteCardView().hasNoteCard) {
            // The counts are rebuilt from scratch on every draw; without this refill, each frame's
            // subtractions would pile up on the last frame's.
            for (int i = 0; i < remainingCounts.length; ++i) {
                if (0 == i || 1 == i) {
                    remainingCounts[i] = 1;
                } else {
                    remainingCounts[i] = 4;
                }
            }

            // Outside this phase the full-deck counts are drawn unchanged.
            if (gameState.getRoundState().getPhase() == GameSnapshot.GamePhase.START_PLAYING) {
                List<Card> cardList = this.gameState.getTable().getPlayerHand().cardList;
                for (int i = 0; i < cardList.size(); ++i) {
                    removeCard(cardList.get(i).face);
                }

                byte[][] playedCards = gameState.getCardAlgorithm().getPlayerCards();
                for (int i = 0; i < playedCards.length; ++i) {
                    for (int j = 0; j < playedCards[i].length; ++j) {
                        // A zero byte ends a row, so no entry after the first zero is read, and a
                        // row that starts with zero contributes nothing.
                        if (playedCards[i][j] == 0x0) {
                            break;
                        }
                        // CardRules.getFace turns the stored byte into the same rank numbering
                        // that hand cards carry in face.
                        removeCard(CardRules.getFace(playedCards[i][j]));
                    }
                }
            }

            AssetLoader.drawCardCounts(canvas, remainingCounts);
        }
    }

    // Slots run from the two jokers (15, 14) over 2 and A down to 3
    private void removeCard(int rank) {
        // Example: rank 13 (K) decrements slot 4. A rank outside 1 to 15 matches no branch and
        // changes nothing.
        if (rank == 15) {
            remainingCounts[0]--;
        } else if (rank == 14) {
            remainingCounts[1]--;
        } else if (rank == 2) {
            remainingCounts[2]--;
        } else if (rank == 1) {
            remainingCounts[3]--;
        } else if (rank == 13) {
            remainingCounts[4]--;
        } else if (rank == 12) {
            remainingCounts[5]--;
        } else if (rank == 11) {
            remainingCounts[6]--;
        } else if (rank == 10) {
            remainingCounts[7]--;
        } else if (rank == 9) {
            remainingCounts[8]--;
        } else if (rank == 8) {
            remainingCounts[9]--;
        } else if (rank == 7) {
            remainingCounts[10]--;
        } else if (rank == 6) {
            remainingCounts[11]--;
        } else if (rank == 5) {
            remainingCounts[12]--;
        } else if (rank == 4) {
            remainingCounts[13]--;
        } else if (rank == 3) {
            remainingCounts[14]--;
        }
    }
}
