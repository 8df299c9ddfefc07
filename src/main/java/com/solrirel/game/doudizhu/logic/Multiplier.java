/*
 * takeNewFactor consumes the factor; getMultiplier can be read any number of times.
 */
package com.solrirel.game.doudizhu.logic;

/**
 * The running multiplier, and a factor applied since the last read, reported once.
 */
public interface Multiplier {

    int getMultiplier();

    int takeNewFactor();
}
