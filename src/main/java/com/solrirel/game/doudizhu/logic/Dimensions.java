package com.solrirel.game.doudizhu.logic;

/**
 * A read-only width and height pair; implementers own the size.
 */
public interface Dimensions {

    int getWidth();

    int getHeight();
}
