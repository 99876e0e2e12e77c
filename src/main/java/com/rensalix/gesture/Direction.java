/*
 * The four directions, declared in the order up, down, left, right, which their ordinals follow.
 */
package com.rensalix.gesture;

public enum Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
