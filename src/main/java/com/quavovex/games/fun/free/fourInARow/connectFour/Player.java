/*
 * Empty marker type, so human and minimax players fit the same fields.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

public interface Player {

}
