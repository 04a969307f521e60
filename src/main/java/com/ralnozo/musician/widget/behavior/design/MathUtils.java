/*
 * Clamps an int or float into the range low to high; for example, constrain(15, 0, 10) gives 10.
 */
package com.ralnozo.musician.widget.behavior.design;

public class MathUtils {

    public static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    public static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
