/*
 * Gives callers the Android input and graphics objects of a game.
 */
package com.galvira.myframework;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidInput;

public interface Game {

    AndroidInput getInput();

    AndroidGraphics getGraphics();
}
