/*
 * Turns key press and release events into boolean flags that a game loop can poll instead of
 * handling events itself. The constructor sets up a full-screen canvas and caches its size and
 * drawing surface for subclasses. Joystick directions and the numeric keys 2, 4, 6, 8 and 5 drive
 * the same flags.
 */
package pak;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Класс скринов с поддержкой нажатии виртуальной клавиатуры
 */
public class AbstractScreen extends GameCanvas implements Runnable {

    /**
     * Each flag is true from a key's press until its release; keyPressed sets it and keyReleased
     * clears it.
     */
    boolean left;
    boolean right;
    boolean up;
    boolean down;
    boolean leftsoft;
    boolean rightsoft;
    boolean fire;
    boolean key7, key9;
    protected Graphics g;
    int screenWidth;
    int screenHeight;

    public AbstractScreen() {
        // Passing false keeps key events flowing to keyPressed and keyReleased, which this class
        // relies on.
        super(false);
        super.setFullScreenMode(true);
        // Width and height are read after switching to full-screen mode.
        screenWidth = getWidth();
        screenHeight = getHeight();
        // GameCanvas graphics draw into an off-screen buffer that shows only after flushGraphics.
        g = getGraphics();
    }

    /**
     * Переопределен для захвата нажатий клавиш.
     *
     * @param keyCode
     */
    protected void keyPressed(int keyCode) {
        // Paired cases share one flag, so pressing joystick up or key 2 both set up.
        switch (keyCode) {
            case Controllable.JOY_DOWN:
            case Controllable.NUM_KEY_8:
                down = true;
                break;
            case Controllable.NUM_KEY_2:
            case Controllable.JOY_UP:
                up = true;
                break;

            case Controllable.JOY_LEFT:
            case Controllable.NUM_KEY_4:
                left = true;
                break;

            case Controllable.JOY_RIGHT:
            case Controllable.NUM_KEY_6:
                right = true;
                break;

            case Controllable.JOY_PRESS:
            case Controllable.NUM_KEY_5:
                fire = true;
                break;

            case Controllable.NUM_KEY_7:
                key7 = true;
                break;

            case Controllable.NUM_KEY_9:
                key9 = true;
                break;
            case Controllable.LEFT_SOFT:
                leftsoft = true;
                break;

            case Controllable.RIGHT_SOFT:
                rightsoft = true;
                break;

            default:
                break;
        }
    }

    /**
     * Переопределен для захвата входа клавиш.
     *
     * @param keyCode
     */
    protected void keyReleased(int keyCode) {
        // Only the soft keys have no case here, so leftsoft and rightsoft are not cleared by this
        // method.
        switch (keyCode) {
            case Controllable.JOY_DOWN:
            case Controllable.NUM_KEY_8:
                down = false;
                break;
            case Controllable.NUM_KEY_2:
            case Controllable.JOY_UP:
                up = false;
                break;

            case Controllable.JOY_LEFT:
            case Controllable.NUM_KEY_4:
                left = false;
                break;

            case Controllable.JOY_RIGHT:
            case Controllable.NUM_KEY_6:
                right = false;
                break;

            case Controllable.JOY_PRESS:
            case Controllable.NUM_KEY_5:
                fire = false;
                break;

            case Controllable.NUM_KEY_7:
                key7 = false;
                break;

            case Controllable.NUM_KEY_9:
                key9 = false;
                break;

            default:
                break;
        }
    }

    /**
     * The empty body satisfies Runnable; subclasses can override it with a game loop.
     */
    public void run() {
    }
}
