/*
 * The size buckets DisplayInfo picks from, ordered from largest to smallest.
 */
package com.solrirel.game.uiframework;

public enum ScreenSize {
	SIZE19201080, SIZE1280720, SIZE800480, SIZE480320, SIZE320240
}
