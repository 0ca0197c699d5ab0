/*
 * Shows an animated splash screen and the start menus, repainting every 40 ms from its own thread.
 * The splash draws digits, resizing boxes, sweeping lines and the letters of BLACK, which gather
 * in the centre. The FIRE key opens the main menu, which leads to the hardness menu and the about
 * screen. keyPressed switches screens through menu, menu2 and menu3, paint draws whichever is set,
 * and picking a game stops the loop and calls Midlet.startGame.
 */
package pak;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Present extends Canvas implements Runnable
{
	Midlet midlet = null;
	boolean running = true;
	boolean menu; //меню 1го экрана
	boolean menu2; //меню выбора уровня
	boolean menu3; //об игре
        int menuu; //выбор в меню

	int h; // высота дисплея
	int w; // ширина дисплея

	int rx, ry;
	int x, y = 0;
	int c, v;
	int ch = 0;
	int f;
	int frame;
	int stripe = 40; //длина полоски
	int l = 1;

	int q=130,s=180, e,r=1;
	int blink=0;
	/**
	 * Each letter state pl1 to pl5 is 0 while the letter jumps to a random spot every frame, 1
	 * while it walks to its centre slot, and 2 once it is parked there.
	 */
	int pl1,pl2,pl3,pl4,pl5 = 0;
	int lx1,ly1,lx2,ly2,lx3,ly3,lx4,ly4,lx5,ly5 = 0;
	Random rnd = new Random();

	boolean linesRight;
	boolean squareGrows = true;
	boolean boxGrows = true;




	boolean countUp = true;

	boolean stripeGrows = true;

	boolean arcGrows = true;

	public Present(Midlet midlet)
	{
		this.midlet = midlet;

		setFullScreenMode(true);
                w = getWidth();
		h = getHeight();

	    for(int i=0; i<10; i++)
	    f++;

	}

	protected void paint(Graphics g)
	{ //циферки змейки
	  // The splash also runs while menu2 or menu3 is shown, because only menu is tested here; its
	  // animation keeps advancing, and those screens paint over it.
	  if (!menu)
	  {
	    //меняем белый на черный по очереди

	    blink=random(0,10);

		//случайная позиция цифры
	    rx=random(0,w);
	    ry=random(0,h);
		//случайные позиции букв, пока они не пойманы
            if(pl1 == 0) { lx1=random(0,240); ly1=random(0,320);}
            if(pl2 == 0) { lx2=random(0,240); ly2=random(0,320);}
            if(pl3 == 0) { lx3=random(0,240); ly3=random(0,320);}
            if(pl4 == 0) { lx4=random(0,240); ly4=random(0,320);}
            if(pl5 == 0) { lx5=random(0,240); ly5=random(0,320);}

	g.setColor(255, 255, 255);
	g.fillRect(0, 0,  w, h);
        //циферки
	    g.setColor(0,0,0); //цвет текста
	g.drawString(""+f,10,10,0);
	g.drawString(""+f,53,100,0);
	g.drawString(""+f,100,0,0);
	g.drawString(""+f,130,130,0);
	g.drawString(""+f,80,200,0);

	g.drawString(""+ch,73,88,0);
	g.drawString(""+ch,62,10,0);
	g.drawString(""+ch,133,24,0);
	g.drawString(""+ch,99,45,0);
	g.drawString(""+ch,30,155,0);

	g.drawString(""+f,200,300,0);
	g.drawString(""+f,170,200,0);

	g.drawString(""+ch,150,180,0);
	g.drawString(""+ch,88,230,0);
	g.drawString(""+ch,220,100,0);

	g.drawString(""+ch,rx,ry,0);

	    //квадтратиги
        g.fillRect(30, 30, x, y);

        g.fillRect(q, s, e, r);
        //подвижность квадтратигов
        if(boxGrows){ q--; s--; e+=2; r+=2;}else{ q++; s++; e-=2; r-=2;}
        if(q==110) boxGrows = false;
        if(q==130) boxGrows = true;

        // The square starts at size 0, grows to 50, then swings between 50 and 30.
        if(squareGrows){ x++; y++;}else{ x--; y--;}
        if(x==50) squareGrows = false;
        if(x==30) squareGrows = true;

        frame++;


        if(arcGrows){ c++; v++;}else{ c--; v--;}
        if(c==60) arcGrows = false;
        if(c==0) arcGrows = true;


        // The stripe starts at 40, grows to the screen height h, then swings between 0 and h.
        if(stripeGrows){ stripe++;}else{ stripe--;}
        if(stripe==0) stripeGrows = true;
        if(stripe==h) stripeGrows = false;

        // On reaching 10, ch is reset to 0 and the next test sets countUp again at once, so ch
        // counts 1 to 9, wraps to 0 and never counts down.
        if(countUp){ ch++;}else{ ch--;}
        if(ch==10) { countUp = false; ch = 0;}
        if(ch==0) countUp = true;

 if(linesRight){ l++;}else{ l--;}
        if(l==150) linesRight = false;
        if(l==0) linesRight = true;
	    //полоски
	g.drawLine(l+30, 0, l+30, stripe);
	g.drawLine(l+25, 30, l+25, h);
	g.drawLine(40, 0, 40, h);

	g.drawLine(l+65, 0, l+65, 105);
	g.drawLine(l, 0, l, h);
	g.drawLine(l+75, 0, l+75, 158);

	g.drawRoundRect(125, 55, 50, 50, v, c);

    		// random(0, 10) includes 10, so the two lines are black for 6 of the 11 values and
    		// white otherwise.
    		if(blink<=5)
	     	    g.setColor(0,0,0);
	     	else
	     	    g.setColor(255,255,255);
	g.drawLine(0, 80, w, 80);
	g.drawLine(150, 0, 150, h);

	g.setColor(255,0,0);
	// A letter is caught once its random spot falls within 135 to 165 by 65 to 95, around the
	// crossing of the two blinking lines.
	if(pl1==0 && lx1>135 && lx1<165 && ly1>65 && ly1<95){ pl1=1;}
        if(pl2==0 && lx2>135 && lx2<165 && ly2>65 && ly2<95){ pl2=1;}
        if(pl3==0 && lx3>135 && lx3<165 && ly3>65 && ly3<95){ pl3=1;}
        if(pl4==0 && lx4>135 && lx4<165 && ly4>65 && ly4<95){ pl4=1;}
        if(pl5==0 && lx5>135 && lx5<165 && ly5>65 && ly5<95){ pl5=1;}


	// A caught letter steps one pixel per frame on each axis toward its slot on row h/2. The slots
	// are w/2 plus -40, -20, 0, 20 or 40, which spells BLACK.
	if(pl3==1){
	            if(lx3>w/2)lx3--; if(lx3<w/2)lx3++;
	            if(ly3>h/2)ly3--; if(ly3<h/2)ly3++;
	            if(ly3==h/2 && lx3==w/2)pl3=2;
	          }

	if(pl2==1){if(lx2>w/2-20)lx2--; if(lx2<w/2-20)lx2++;
	            if(ly2>h/2)ly2--; if(ly2<h/2)ly2++;
	             if(ly2==h/2 && lx2==w/2-20)pl2=2;}

	if(pl1==1){if(lx1>w/2-40)lx1--; if(lx1<w/2-40)lx1++;
		   if(ly1>h/2)ly1--; if(ly1<h/2)ly1++;
		    if(ly1==h/2 && lx1==w/2-40)pl1=2;}

	if(pl4==1){if(lx4>w/2+20)lx4--; if(lx4<w/2+20)lx4++;
		   if(ly4>h/2)ly4--; if(ly4<h/2)ly4++;
		    if(ly4==h/2 && lx4==w/2+20)pl4=2;}

       	if(pl5==1){if(lx5>w/2+40)lx5--; if(lx5<w/2+40)lx5++;
		   if(ly5>h/2)ly5--; if(ly5<h/2)ly5++;
		    if(ly5==h/2 && lx5==w/2+40)pl5=2;}

	g.drawString("B",lx1,ly1,0);
	g.drawString("L",lx2,ly2,0);
	g.drawString("A",lx3,ly3,0);
	g.drawString("C",lx4,ly4,0);
	g.drawString("K",lx5,ly5,0);

	}

	if(menu){
	g.setColor(255,255,255); //цвет фона
	g.fillRect(0,0, w , h); //сделай фон

	g.setColor(0,0,0);	   //а эта текст показывает

	if(menuu==0){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));}else g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	g.drawString("Новая игра",0,30,0);
	if(menuu==1){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));}else g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	g.drawString("Продолжить",0,60,0);
	if(menuu==2){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));}else g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	g.drawString("Об игре",0,90,0);


              	    	 blink=random(0,10);

    		if(blink<=5)
	     	    g.setColor(0,0,0);
	     	else
	     	    g.setColor(255,255,255);
	g.drawLine(0, 80, w , 80);
	g.drawLine(150, 0, 150, h);

	}

	if(menu2){
	g.setColor(255,255,255); //цвет фона
	g.fillRect(0,0, w , h); //сделай фон

	g.setColor(0,0,0);	   //а эта текст показывает

	g.drawString("Уровень сложности",0,30,0);
	if(menuu==1){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));}else g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	g.drawString("Мне 5 лет",0,60,0);
	if(menuu==2){g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));}else g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	g.drawString("Ай лав хардкор",0,90,0);
	}

	if(menu3){
	g.setColor(255,255,255); //цвет фона
	g.fillRect(0,0, w , h); //сделай фон

	g.setColor(0,0,0);	   //а эта текст показывает
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

	g.drawString("Игра от создателя",0,0,0);
	g.drawString("Pixel Forge",0,20,0);
	g.drawString("Автор - nightowl",0,50,0);

	g.drawString("Управление",0,80,0);
	g.drawString("Левый софт-сохранить и выйти",0,100,0);
	g.drawString("Правый софт-рестарт",0,120,0);
	g.drawString("7 или 9 - турбо",0,140,0);
	g.drawString("Зажать 5 - выстрел",0,160,0);
	g.drawString("Зажать 2 - взлететь",0,180,0);

	}

       }

	public void start()
	{

           Thread t = new Thread(this);
	    t.start();
	}

	public void run()
	{

	    while(running){

	      repaint();
	      try{  Thread.sleep(40); }
	      catch(InterruptedException ie){ }

		}

	}
	protected void keyPressed(int keyCode)
	{
             int action = getGameAction(keyCode);
             // FIRE on the splash opens the main menu, and action is cleared so the same press
             // does not also select an item.
             if(action == Canvas.FIRE && !menu && !menu2 && !menu3){menu = true; action = 0;}

             if (menu){
                       if (action == Canvas.DOWN ){menuu++;}
		       if (action == Canvas.UP ){menuu--;}
		       if (menuu<0)menuu=0;
		       if (menuu>2)menuu=2;
		       // Each screen change clears action so the blocks below do not act on the same
		       // press. New game opens the hardness menu with its first item chosen.
		       if(action == Canvas.FIRE && menuu==0){menu = false; menu2=true; action = 0; menuu=1;}
		       if(action == Canvas.FIRE && menuu==1){

		   		        // With running false, the repaint loop exits at its next check. Continue
		   		        // passes resume true, so the hardness of 0 is not used.
		   		        running=false;

		             	System.gc();

			            midlet.startGame(true, 0);
		       }
		       if(action == Canvas.FIRE && menuu==2){menu3=true; menu=false; action = 0;}
                     }


                       if (menu2){
                       // The hardness menu has only items 1 and 2, so DOWN and UP set menuu
                       // directly.
                       if (action == Canvas.DOWN ){menuu=2;}
		       if (action == Canvas.UP ){menuu=1;}

		       if(action == Canvas.FIRE && menuu==1){


		   		        running=false;

		             	System.gc();

			            // The first item passes hardness 2 and the second passes 1; both start a
			            // new game at level 1.
			            midlet.startGame(false, 2);
		            }

  if(action == Canvas.FIRE && menuu==2){


		   		        running=false;

		             	System.gc();

			            midlet.startGame(false, 1);
		             }
	                     }

	                       if (menu3&&action == Canvas.FIRE){menu3=false; menu=true;}

           }
	/**
	 * Returns a value from lb to ub with both ends included, since nextInt excludes its bound; ub
	 * must be at least lb.
	 */
	private int random(int lb, int ub)
        {
          return lb + rnd.nextInt(ub - lb + 1);
        }
	}
