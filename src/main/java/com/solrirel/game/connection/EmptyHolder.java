/*
 * Declares an empty public class with no fields or methods.
 */
package com.solrirel.game.connection;

public class EmptyHolder {
}
