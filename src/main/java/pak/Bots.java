/*
 * Defines an enemy sprite that chases or shoots at Gamecanvas.hero and draws itself as a coloured
 * stick figure. botsLogic caches the bot's position in xh and yh, places four probe sprites around
 * it and costs the hero one life for each call in which they overlap. It then acts by tip: 1
 * chases, 2 fires a travelling line shot, and 3 chases only within 100 pixels and otherwise falls.
 * Move checks a probe against the DopFon background before stepping, and advances the arm and leg
 * offsets that Botsline draws from the position cached by botsLogic.
 */
package pak;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//bots
public class Bots extends Sprite {

    int xh;
    int yh;
    int px;
    int py;
    /**
     * Leg end x offsets: nl sweeps from 1 to 9 and back while nr mirrors it, so nl + nr always
     * stays 10.
     */
    int nr = 9;
    int nl = 1;
    /**
     * Arm end y offsets used by Botsline; Move swings pr between 6 and 12 and shifts pr2 by the
     * same step, while fireb overwrites both to raise one arm.
     */
    int pr = 10;
    int pr2 = 10;
    boolean lr;
    boolean levruk;
    boolean ataka;
    boolean leftright;
    boolean life;
    boolean right;
    boolean left;
    boolean down;
    boolean up;
    /**
     * End points of the shot segment that fireb sets up and moves.
     */
    int xx, yy, xx1, yy1;
    int tip;
    /**
     * Remaining shot range: it starts at 200 and drops by 2 per call, giving 100 steps of 4
     * pixels, or 400 pixels in all.
     */
    int pdal;
    int tt;
    Image iimgn, iimgv, imglr;
    /**
     * Thin probe sprites kept just outside the bot, so a hit means the next step in that direction
     * is blocked.
     */
    Sprite imgn, imgv, imgl, imgr;
    int r, gr, b, speed;

    /**
     * lef backs both the left and the right probe.
     */
    Bots(Image image, Image imgnn,
            Image imgvv, Image lef, int ttip, int rr, int gg, int bb, int speedd) {
        super(image);
        tip = ttip;
        iimgn = imgnn;
        iimgv = imgvv;
        imglr = lef;
        imgn = new Sprite(iimgn);
        imgv = new Sprite(iimgv);
        imgl = new Sprite(imglr);
        imgr = new Sprite(imglr);
        r = rr;
        gr = gg;
        b = bb;
        speed = speedd;
    }

    void Botsline(Graphics g) {
        g.setColor(r, gr, b);
        g.drawRoundRect(xh + 3, yh + 1, 4, 4, 360, 360);
        g.drawLine(xx, yy, xx1, yy1);
        g.drawLine(xh + 5, yh + 7, xh + 1, yh + pr2);//ruki
        g.drawLine(xh + 5, yh + 7, xh + 9, yh + pr);//ruki
        g.drawLine(xh + 5, yh + 5, xh + 5, yh + 13);//torso
        g.drawLine(xh + 5, yh + 13, xh + nl, yh + 17);//nogi
        g.drawLine(xh + 5, yh + 13, xh + nr, yh + 17);//nogi
    }

    void botsLogic(DopFon fon) {
        xh = this.getX();
        yh = this.getY();
        // Below, above, left of and right of the bot's frame.
        imgn.setPosition(getX() + 1, getY() + getHeight() + 1);
        imgv.setPosition(getX() + 1, getY() - 2);//rysk k golove spera
        imgl.setPosition(getX() - 2, getY() + 2);
        imgr.setPosition(getX() + getWidth() + 2, getY() + 2);

        px = Gamecanvas.hero.getX();
        py = Gamecanvas.hero.getY();

        if (collidesWith(Gamecanvas.hero, false)) {
            Gamecanvas.hero.life--;
        }
        switch (tip) {
            case 1:
                run(fon);
                break;
            case 2:
                fireb();
                break;
            case 3:
                // A square window 200 pixels wide around the bot, bounds exclusive.
                if (py > getY() - 100 && py < getY() + 100 && px > getX() - 100 && px < getX() + 100) {
                    run(fon);
                } else {
                    Move(1, fon);
                }
                break;
        }
    }

    /**
     * The x checks are exclusive, so at most one horizontal step is taken. With the hero up and to
     * the right, the bot steps right and then up.
     */
    void run(DopFon fon) {
        if (getY() < py) {
            Move(1, fon);
        }
        if (getX() < px) {
            Move(4, fon);
        }

        if (getX() > px) {
            Move(3, fon);
        }
        if (getY() > py) {
            Move(2, fon);
        }
    }

    /**
     * n selects the direction: 1 down, 2 up, 3 left, 4 right.
     */
    void Move(int n, DopFon fon) {
        switch (n) {
            case 1://dawn

                // When ground is below, down is set and the bot stays put; otherwise it drops 1
                // pixel.
                if (stolk(imgn, fon)) {
                    down = true;
                } else {
                    move(0, 1);
                    up = false;
                    down = false;
                }

                // The arms swing only while falling. With pr starting at 10, it counts down to 6
                // and then up to 12.
                if (!down) {
                    if (pr == 6) {
                        levruk = true;
                    }
                    if (pr == 12) {
                        levruk = false;
                    }
                    if (levruk) {
                        pr += 1;
                        pr2 += 1;
                    } else {
                        pr -= 1;
                        pr2 -= 1;
                    }
                }
                break;
            case 2://up
                // When a ceiling is hit, the bot is pushed back down 1 pixel.
                if (stolk(imgv, fon)) {
                    up = true;
                    move(0, 1);
                } else {
                    move(0, -1);
                    up = false;
                }

                if (!down) {
                    if (pr == 6) {
                        levruk = true;
                    }
                    if (pr == 12) {
                        levruk = false;
                    }
                    if (levruk) {
                        pr += 1;
                        pr2 += 1;
                    } else {
                        pr -= 1;
                        pr2 -= 1;
                    }
                }
                break;
            case 3://left
                if (stolk(imgl, fon)) {
                    left = true;
                    right = false;
                    // A blocked chaser of tip 1 rises 2 pixels, which lets it climb walls.
                    if (tip == 1) {
                        move(0, -2);
                    }
                } else {
                    move(-speed, 0);
                    left = false;
                }

                // The legs step only while standing on ground.
                if (down) {
                    if (nl == 1) {
                        lr = true;
                    }
                    if (nl == 9) {
                        lr = false;
                    }
                    if (lr) {
                        nl += 1;
                        nr -= 1;
                    } else {
                        nl -= 1;
                        nr += 1;
                    }
                }
                break;

            case 4://right
                if (stolk(imgr, fon)) {
                    left = false;
                    right = true;
                    if (tip == 1) {
                        move(0, -2);
                    }
                } else {
                    move(speed, 0);
                    right = false;
                }

                if (down) {
                    if (nl == 1) {
                        lr = true;
                    }
                    if (nl == 9) {
                        lr = false;
                    }
                    if (lr) {
                        nl += 1;
                        nr -= 1;
                    } else {
                        nl -= 1;
                        nr += 1;
                    }
                }
                break;
        }
    }

    boolean stolk(Sprite sp, DopFon fon) {
        // pixelLevel is false, so only bounding areas are compared.
        if (sp.collidesWith(fon, false)) {
            return true;
        }
        return false;
    }

    void fireb() {
        // Launches only when no shot is in flight and the hero is within 300 pixels; a hero at
        // exactly getX() matches neither side.
        if (px > getX() - 300 && px < getX() && !ataka) {
            pr2 = 7;
            pr = 10;
            leftright = true;
            xx = xh + 5;//strelba
            yy = yh + 7;
            xx1 = xh + 1;
            yy1 = yh + 7;
            pdal = 200;
            ataka = true;
        }

        // This cannot also fire in the same call, because the left launch has already set ataka.
        if (px > getX() && px < getX() + 300 && !ataka) {
            pr = 7;
            pr2 = 10;
            leftright = false;
            xx = xh + 5;//strelba
            yy = yh + 7;
            xx1 = xh + 9;
            yy1 = yh + 7;
            pdal = 200;
            ataka = true;
        }

        // The hit test uses only the leading point xx1,yy1, strictly inside the hero's box; a hit
        // ends the shot.
        if (ataka && pdal > 0) {
            pdal -= 2;
            if (leftright) {
                xx -= 4;
                xx1 -= 4;
            } else {
                xx += 4;
                xx1 += 4;
            }
            if (xx1 > px && xx1 < px + Gamecanvas.hero.getWidth()
                    && yy1 > py && yy1 < py + Gamecanvas.hero.getHeight()) {
                Gamecanvas.hero.life--;
                ataka = false;
            }
        } else {
            // Once the range runs out, the next call may launch again.
            ataka = false;
        }
    }
}
