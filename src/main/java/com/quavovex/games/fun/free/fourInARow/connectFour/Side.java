/*
 * Piece and player markers; MinimaxPlayer treats PLAYER1 and PLAYER2 as each other's opponent.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

public enum Side {
    PLAYER1,
    PLAYER2,
    WINPLAYER
}
