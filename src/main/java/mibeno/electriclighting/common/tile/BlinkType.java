/*
 * Blink speeds a lamp cycles through; NONE means no blinking.
 */
package mibeno.electriclighting.common.tile;

enum BlinkType {
    NONE,
    SLOW,
    MEDIUM,
    FAST
}
