/*
 * Plays the game's MIDlet under MicroEmulator's headless host and checks menus, saving, movement,
 * shooting, bots, doors and maps. One emulator start supplies the host MIDlet for the splash test.
 * Every other case builds its own Midlet, and hold stops that canvas's thread and timer. The test
 * then sets the canvas's boolean key fields and advances time only through frames, so results do
 * not depend on wall-clock timing. Gamecanvas.hero and Time.second are statics shared by every
 * canvas built here, so each case reads them only after its own setup.
 */
package pak;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Each job of the game, played on the MIDlet as MicroEmulator starts it
public class GameTest {

    /**
     * Aliases for Controllable's codes, so Present.keyPressed gets the same values a phone's
     * joystick would send.
     */
    static final int FIRE = Controllable.JOY_PRESS, UP = Controllable.JOY_UP, DOWN = Controllable.JOY_DOWN;
    static Midlet host;

    @BeforeClass
    public static void startHost() {
        // The null check makes a repeat run of the class in the same JVM reuse the running
        // emulator instead of starting a second one.
        if (host == null) {
            // With the system class loader, pak.Midlet inside the emulator is the same class the
            // test loaded; otherwise the cast below would throw ClassCastException.
            Headless.main(new String[] {"--usesystemclassloader", "pak.Midlet"});
            host = (Midlet) MIDletBridge.getCurrentMIDlet();
        }
    }

    // stops the game's thread and timer, so that the test steps its frames
    static Gamecanvas hold(Midlet m) throws InterruptedException {
        Gamecanvas g = m.gameCanvas;
        g.stop();
        g.tim.cancel();
        // Gives a frame already under way time to end before the test starts changing state.
        Thread.sleep(60);
        return g;
    }

    // a new game from the menu, switched to a level as a door does
    static Gamecanvas game(int level, int hard) throws InterruptedException {
        Midlet m = new Midlet();
        m.startGame(false, hard);
        Gamecanvas g = hold(m);
        // The level must be set before createLevel, which builds the map for whatever g.level
        // holds.
        g.level = level;
        g.createLevel();
        return g;
    }

    // what the game's thread does each frame, with the clock ticking every 33 frames
    static void frames(Gamecanvas g, int n) {
        for (int i = 1; i <= n; i++) {
            g.updateGame();
            g.draw();
            // Calls below 33 frames never tick the clock, which is why the timer case writes
            // Time.second directly.
            if (i % 33 == 0) g.time.run();
        }
    }

    // puts the hero at x, y with the camera on it, as walking there would
    static void put(Gamecanvas g, int x, int y) {
        Gamecanvas.hero.setPosition(x, y);
        // Keeps the hero drawn 80 pixels from the left edge; for x = 495 the offset is -415.
        g.x = 80 - x;
    }

    // faces right, holds 5 for n frames and lets it go
    static void shootRight(Gamecanvas g, int n) {
        g.right = true;
        frames(g, 1);
        g.right = false;
        g.fire = true;
        frames(g, n);
        g.fire = false;
    }

    /**
     * True if any nonzero map cell lies under the box, with cells taken as 20 pixels and cells off
     * the grid counted as empty. For x = 50, w = 10 the columns run from 50/20 = 2 to 59/20 = 2,
     * so only one column is checked.
     */
    static boolean solid(DopFon fon, int x, int y, int w, int h) {
        for (int c = x / 20; c <= (x + w - 1) / 20; c++)
            for (int r = y / 20; r <= (y + h - 1) / 20; r++)
                if (c >= 0 && r >= 0 && c < fon.getColumns() && r < fon.getRows() && fon.getCell(c, r) != 0) return true;
        return false;
    }

    @Test
    public void splashAnimatesAndFireOpensTheMenuAndTheAbout() throws Exception {
        Present p = host.present;
        // The splash must be the screen the emulator shows at start.
        assertSame(p, Display.getDisplay(host).getCurrent());
        int painted = p.frame;
        Thread.sleep(300);
        assertTrue("splash repaints", p.frame > painted);
        p.keyPressed(FIRE);
        assertTrue(p.menu);
        // Three DOWN presses must leave the cursor at 2, so it stops there and does not wrap.
        p.keyPressed(DOWN); p.keyPressed(DOWN); p.keyPressed(DOWN);
        assertEquals(2, p.menuu);
        p.keyPressed(UP);
        assertEquals(1, p.menuu);
        p.keyPressed(DOWN);
        p.keyPressed(FIRE);
        assertTrue("about", p.menu3 && !p.menu);
        p.keyPressed(FIRE);
        assertTrue("back to the menu", p.menu && !p.menu3);
    }

    @Test
    public void newGameStartsLevelOneWithTheChosenDifficulty() throws Exception {
        // Hard 2 takes the default choice on the difficulty menu, and hard 1 needs one DOWN first.
        for (int hard = 2; hard >= 1; hard--) {
            Midlet m = new Midlet();
            m.present.keyPressed(FIRE);
            m.present.keyPressed(FIRE);
            assertTrue(m.present.menu2);
            if (hard == 1) m.present.keyPressed(DOWN);
            m.present.keyPressed(FIRE);
            Gamecanvas g = hold(m);
            assertEquals(1, g.level);
            assertEquals(hard, g.hardcor);
            assertEquals(hard, Gamecanvas.hero.life);
            // The timer is only set when the level is built, so the level is built before
            // Time.second is read.
            g.createLevel();
            assertEquals(hard == 1 ? 25 : 30, Time.second);
        }
    }

    @Test
    public void continueStartsLevelOneHardcoreUntilSaveAndExitStoresAnother() throws Exception {
        Midlet first = new Midlet();
        // The host MIDlet already stored a record, so later Midlets do not count as a first start.
        assertFalse("the host wrote the first record", first.firstStart);
        // Continue with nothing saved yet must give level 1 on difficulty 1.
        first.startGame(true, 0);
        Gamecanvas g = hold(first);
        assertEquals(1, g.level);
        assertEquals(1, g.hardcor);

        Midlet player = new Midlet();
        player.startGame(false, 2);
        g = hold(player);
        g.level = 4;
        // The left soft key, handled by keys, stores level 4 and difficulty 2, and the next
        // continue must load both.
        g.leftsoft = true;
        g.keys();

        Midlet again = new Midlet();
        again.startGame(true, 0);
        g = hold(again);
        assertEquals(4, g.level);
        assertEquals(2, g.hardcor);
    }

    @Test
    public void rightSoftRestartsTheLevel() throws Exception {
        Gamecanvas g = game(1, 1);
        g.right = true;
        frames(g, 40);
        g.right = false;
        g.rightsoft = true;
        frames(g, 1);
        assertFalse(g.rightsoft);
        // A restart must put the hero back at the level's start x of 50 and clear the key flag.
        assertEquals(50, Gamecanvas.hero.getX());
    }

    @Test
    public void walkingSpeedsUpUnderTheCameraAndStopsAtAWall() throws Exception {
        Gamecanvas g = game(1, 1);
        g.right = true;
        frames(g, 10);
        assertEquals(1, g.speedx);
        frames(g, 200);
        assertEquals(3, g.speedx);
        assertTrue("camera follows", g.x < 0);
        // Placed just short of the wall, the hero must stop at 1950 and drop back to speed 1.
        put(g, 1920, 201);
        frames(g, 30);
        assertEquals("wall under the door", 1950, Gamecanvas.hero.getX());
        assertEquals(1, g.speedx);
    }

    @Test
    public void flyingLastsWhileTheMeterDoesAndRefillsOnTheGround() throws Exception {
        Gamecanvas g = game(1, 1);
        frames(g, 5);
        g.up = true;
        frames(g, 10);
        // Each frame of UP costs one unit of the meter and lifts the hero one pixel: 10 frames
        // take it from 100 to 90.
        assertEquals(181, Gamecanvas.hero.getY());
        assertEquals(90, g.fly);
        // 95 more frames would take it to -5, so the meter is checked to stop at 0.
        frames(g, 95);
        assertEquals(0, g.fly);
        int top = Gamecanvas.hero.getY();
        frames(g, 5);
        assertTrue("falls when empty", Gamecanvas.hero.getY() > top);
        g.up = false;
        frames(g, 300);
        assertEquals(100, g.fly);

        g = game(5, 1);
        frames(g, 20);
        g.up = true;
        frames(g, 10);
        // On level 5, UP must leave the hero on its floor.
        assertEquals("no flight on level 5", 61, Gamecanvas.hero.getY());
    }

    @Test
    public void aChargedShotKillsTheBotItHits() throws Exception {
        Gamecanvas g = game(6, 1);
        put(g, 495, 941);
        // Holding fire for 125 frames charges the shot, and 120 more frames let it travel to bot
        // 12.
        shootRight(g, 125);
        frames(g, 120);
        assertFalse(g.bot[12].life);
        assertEquals(1, Gamecanvas.hero.kill);
    }

    @Test
    public void turboRunsAtFourWhileTheBlueMeterLasts() throws Exception {
        Gamecanvas g = game(9, 1);
        g.key7 = true;
        g.right = true;
        frames(g, 2);
        assertTrue(g.bturbo);
        assertEquals(4, g.speedx);
        frames(g, 100);
        // 100 frames must empty the turbo meter and bring the speed back to the normal top speed
        // of 3.
        assertEquals(0, g.turbo);
        assertEquals(3, g.speedx);

        g = game(1, 1);
        g.key9 = true;
        frames(g, 1);
        assertFalse("no turbo on level 1", g.bturbo);
    }

    @Test
    public void theHeroRidesItsOwnShot() throws Exception {
        Gamecanvas g = game(7, 1);
        frames(g, 20);
        shootRight(g, 60);
        frames(g, 1);
        g.up = g.right = true;
        frames(g, 6);
        g.up = g.right = false;
        int x = Gamecanvas.hero.getX(), y = Gamecanvas.hero.getY();
        frames(g, 20);
        assertTrue(Gamecanvas.hero.nadoske);
        // Riding the shot carries the hero 20 pixels in 20 frames at a fixed height.
        assertEquals(x + 20, Gamecanvas.hero.getX());
        assertEquals(y, Gamecanvas.hero.getY());
    }

    @Test
    public void eachDoorLeadsOnAndLevelSixsWantsSixteenKills() throws Exception {
        Gamecanvas g = game(1, 1);
        // Eight doors take the game from level 1 to 9; each test puts the hero on the door and
        // runs one frame.
        for (int level = 1; level <= 8; level++) {
            Gamecanvas.hero.setPosition(g.dver.getX(), g.dver.getY());
            if (level == 6) {
                // With fewer than 16 kills the level 6 door must hold the hero back for a frame,
                // and 16 kills open it.
                frames(g, 1);
                assertEquals(6, g.level);
                Gamecanvas.hero.kill = 16;
            }
            frames(g, 1);
            assertEquals(level + 1, g.level);
        }
        // Level 9's door is the last one, and stepping 2 pixels left onto it must start the
        // ending.
        Gamecanvas.hero.move(-2, 0);
        frames(g, 1);
        assertTrue("ending", g.ending);
    }

    @Test
    public void timersFallsAndLostLivesRestartTheLevel() throws Exception {
        // Pairs of level and the start x a restart must return to.
        int[][] starts = {{1, 50}, {3, 50}, {7, 50}, {8, 223}};
        for (int[] s : starts) {
            Gamecanvas g = game(s[0], 1);
            frames(g, 30);
            // A negative time forces the timeout at once, without waiting 33 frames per tick.
            Time.second = -1;
            frames(g, 1);
            assertEquals(s[1], Gamecanvas.hero.getX());
            assertTrue(Time.second > 0);
        }
        Gamecanvas g = game(7, 2);
        Gamecanvas.hero.setPosition(340, 200); // over the first pit
        int i = 0;
        while (Gamecanvas.hero.getX() != 50 && i++ < 400) frames(g, 1);
        assertTrue("fell through the pit", i < 400);

        g = game(2, 2);
        // Losing the last life must restart the level with the lives set back to the difficulty,
        // here 2.
        Gamecanvas.hero.life = 0;
        frames(g, 1);
        assertEquals(2, Gamecanvas.hero.life);
        assertEquals(50, Gamecanvas.hero.getX());
    }

    @Test
    public void shootersFireWithin300PixelsAndAHitCostsALife() throws Exception {
        Gamecanvas g = game(2, 2);
        for (int i = 6; i < g.bot.length; i++) assertFalse("level 2 places six bots", g.bot[i].life);
        // 710 - 400 = 310 pixels, just outside the 300-pixel range.
        Gamecanvas.hero.setPosition(710, 81); // past 300 px of the shooter at 400, 81
        frames(g, 30);
        assertFalse(g.bot[0].ataka);
        assertEquals(2, Gamecanvas.hero.life);
        // 100 pixels away, a shot must land within 30 frames.
        Gamecanvas.hero.setPosition(500, 81);
        frames(g, 30);
        assertEquals(1, Gamecanvas.hero.life);
    }

    @Test
    public void theChaserClimbsAndRunsAfterTheHeroAndTouchingCostsALife() throws Exception {
        Gamecanvas g = game(4, 1);
        frames(g, 15);
        assertTrue("climbs the wall", g.bot[0].getY() < 40);
        int i = 0;
        while (Gamecanvas.hero.life > 0 && g.bot[0].getX() > 40 && i++ < 200) frames(g, 1);
        assertTrue("caught the standing hero", i < 200 && g.bot[0].getX() > 60);
    }

    @Test
    public void guardsChaseWithin100PixelsAndElseFall() throws Exception {
        Gamecanvas g = game(9, 1);
        Bots guard = g.bot[0]; // on its floor at 427, 781
        // Lifted 30 pixels, the guard must fall back to 780 within 40 frames.
        guard.setPosition(427, 750);
        frames(g, 40);
        assertEquals("falls back to its floor", 780, guard.getY());
        // 53 pixels from the guard, inside its 100-pixel range; holding UP keeps the hero off the
        // floor.
        Gamecanvas.hero.setPosition(480, 781);
        g.up = true; // hovering beside it
        frames(g, 20);
        assertTrue("chases", guard.getX() > 427);
    }

    @Test
    public void theLastDoorShowsTheEnding() throws Exception {
        Gamecanvas g = game(9, 1);
        g.left = true;
        frames(g, 3);
        assertTrue(g.ending);
        g.left = false;
        int door = g.doorY;
        frames(g, 50);
        // The door drops one pixel per frame: 50 frames move it 50 pixels.
        assertEquals("the door falls in hardcore", door + 50, g.doorY);
    }

    @Test
    public void mapsKeepHeroDoorAndBotsOutOfWallsAndOnFloors() throws Exception {
        Gamecanvas g = game(1, 1);
        for (int level = 1; level <= 9; level++) {
            g.level = level;
            g.createLevel();
            Hero h = Gamecanvas.hero;
            String at = "level " + level;
            // The hero's box is taken as 10 by 18 and must touch no wall, with a solid cell within
            // 20 pixels below.
            assertFalse(at + " hero", solid(g.fon, h.getX(), h.getY(), 10, 18));
            assertTrue(at + " hero floor", solid(g.fon, h.getX(), h.getY() + 18, 10, 20));
            int dx = g.dver.getX(), dy = g.dver.getY();
            assertFalse(at + " door", solid(g.fon, dx, dy, 10, 19));
            // The door's box is 10 by 19 with a solid cell within 3 pixels under it.
            assertTrue(at + " door floor", solid(g.fon, dx, dy + 19, 10, 3));
            for (int i = 0; i < g.bot.length; i++) {
                Bots b = g.bot[i];
                if (!b.life || b.getX() == 0 && b.getY() == 0) continue; // not placed on this level
                assertFalse(at + " bot " + i, solid(g.fon, b.getX(), b.getY(), 10, 19));
                // Bots of tip 2 are exempt from the floor check, and all other placed bots need a
                // floor under them.
                if (b.tip != 2) assertTrue(at + " bot floor " + i, solid(g.fon, b.getX(), b.getY() + 19, 10, 20));
            }
        }
    }
}
