package pak;

import javax.microedition.lcdui.Canvas;

/**
 * This class is to hide the fact that in different mobiles there are different
 * constants for similar keys Key codes are not 0-9 on all mobiles.
 */
public interface Controllable {
    // define a key pressed

    public static final int KEY_NULL = -999;

    // map the joystick mobile keycodes

    public static final int JOY_UP = -1;
    public static final int JOY_DOWN = -2;
    public static final int JOY_LEFT = -3;
    public static final int JOY_RIGHT = -4;
    public static final int JOY_PRESS = -5;

    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;

    // map the numeric keys from the various mobiles
    public static final int NUM_KEY_1 = Canvas.KEY_NUM1;
    public static final int NUM_KEY_2 = Canvas.KEY_NUM2;
    public static final int NUM_KEY_3 = Canvas.KEY_NUM3;
    public static final int NUM_KEY_4 = Canvas.KEY_NUM4;
    public static final int NUM_KEY_5 = Canvas.KEY_NUM5;
    public static final int NUM_KEY_6 = Canvas.KEY_NUM6;
    public static final int NUM_KEY_7 = Canvas.KEY_NUM7;
    public static final int NUM_KEY_8 = Canvas.KEY_NUM8;
    public static final int NUM_KEY_9 = Canvas.KEY_NUM9;

    public static final int NUM_KEY_STAR = Canvas.KEY_STAR;

    public static final int NUM_KEY_0 = Canvas.KEY_NUM0;

    public static final int NUM_KEY_SHARP = Canvas.KEY_POUND;
}
