/*
 * Marks the file-access subsystem, which declares no methods of its own.
 */
package com.solrirel.game.uiframework;

public interface FileIO {
}
