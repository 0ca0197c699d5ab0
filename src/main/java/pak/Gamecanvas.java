/*
 * Runs one playable screen of a side-scrolling platform game. A thread started by start() calls
 * updateGame, draw and flushGraphics about every 30 ms while the screen is shown, and stops once
 * stop() clears gameThread. updateGame reads key flags through keys(), moves the hero against the
 * tile layer fon using two 1-pixel-high sensor sprites, scrolls the camera offsets x and y, and
 * applies per-level exit rules. createLevel rebuilds fon, the LayerManager, positions and ability
 * flags for the current level. Time.second and Time.systemtime, static fields of Time that
 * createLevel zeroes, drive level timeouts, captions and acceleration.
 */
package pak;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class Gamecanvas extends AbstractScreen  implements Runnable, Controllable{

	
	private Midlet midlet    = null;	
boolean ffly;
boolean tturbo;
boolean ffire;
boolean vistime;
int x;
int y;
int turbo;
int gr;
int gg;
int gb;
/**
 * Time.systemtime value until which the hardcor ending flashes; set to systemtime + 5 when the
 * last door is reached.
 */
int flashUntil;
/**
 * Screen y of the image that slides down in the hardcor ending; it starts 300 px above the top.
 */
int doorY=-300;
boolean ending;
 Random rnd= new Random();
int speedx;
/**
 * Time.systemtime value at which keys() raises the magnitude of speedx by one.
 */
int speedUpAt;
int run2;
int fly=100;
/**
 * Horizontal offset of both sensor sprites from the hero's x: 2 after a left press, 0 after a
 * right press.
 */
int sensorOffset;
int flash;
int speedy=1;
int [] rgb;
int [] rgbdrv;
String  levelString;
String levels;
int level;                           //     уровень
Image img;
Image img2;
Image img3;
Image img4;
	Image imgbot;
	Image  imgdv;
	Image imgllrr;
	Image imgdv2;
Time time;
Timer tim;

DopFon fon;
static   Hero hero;
Sprite nh;
Sprite hv;
Bots[] bot;
Sprite dver; 
/**
 * Direction code passed to hero.Line and hero.Fire: 1 after left, 2 after right, 0 before any
 * press.
 */
int naprav;
int oldx;
int oldy;
int hardcor;
boolean jump;
boolean mov;
/**
 * Reset to true when no direction key is held, so the first frame of a new press sets speedx to 1
 * or -1.
 */
boolean startLeft=true;
boolean startRight=true;
boolean facingRight;

boolean bturbo;

boolean herokil;

	private LayerManager  gameManager    = null;	
	/**
	 * Target frame period; run() waits out whatever part of it a frame did not use.
	 */
	private int           frameMillis    = 30;
	/**
	 * Volatile so the loop in run() sees stop() setting it to null.
	 */
	private volatile Thread      gameThread     = null;


public     Gamecanvas(Midlet midlet, int lvl, int sl) throws Exception {
	
this.midlet = midlet;

// 400 = 20 x 20 opaque green pixels for the tile image; 200 = 10 x 20 opaque black pixels for the
// door image.
rgb= new int[400]; 
rgbdrv= new int[200];

for (int i=0;i<rgbdrv.length;i++){
	rgbdrv[i]=0xff000000;
	
} 
for (int i=0;i<rgb.length;i++){
	rgb[i]=0xff009900;
	
}

// Mutable images from createImage start opaque white; imgdv2 is drawn without passing through
// setAlpha.
imgdv2=Image.createImage(10, 20);
imgdv=Image.createRGBImage(rgbdrv, 10, 20, true);
img=Image.createRGBImage(rgb, 20,20,true);


dver= new Sprite(imgdv);

img2=Image.createImage(10, 18);
img3=Image.createImage(8, 1);
img4=Image.createImage(8, 1);

imgbot=Image.createImage(10, 19);	
imgllrr=Image.createImage(1, 16);	

// Each blank mutable image is all 0xFFFFFFFF, so setAlpha(0x00, ...) makes every pixel 0x00FFFFFF,
// a fully transparent image of the same size.
img2=setAlpha(0x00, img2);
img3=setAlpha(0x00, img3);
img4=setAlpha(0x00, img4);
imgllrr=setAlpha(0x00, imgllrr);
imgbot=setAlpha(0x00, imgbot);


hero= new Hero(img2);


// Sixteen bots are created once and reused by every level; createLevel only repositions, recolours
// and toggles them.
bot= new Bots[16]; 
for ( int i=0;i<bot.length;i++){
	bot[i]= new Bots(imgbot,img3,img4,imgllrr,2,0,0,255,1);
}

// Two 8 x 1 transparent sprites, placed each frame just below the hero's feet (nh) and 1 px under
// its top (hv), used as ground and ceiling probes against fon.
nh= new Sprite(img3);
hv= new Sprite(img4);



time= new Time();
tim= new Timer();

 level=lvl;
 hardcor=sl;



	// Builds the first level before any thread runs, so fon and gameManager are set when
	// updateGame and draw first run.
	this.createLevel();
	
	}

public void start (){
	
	// Runs the Time task after one second and then once per second.
	tim.schedule(time, 1000,1000); 


	 gameThread = new Thread(this);
	 gameThread.start();
 }

 
	public void run () {
		
		Thread currentThread = Thread.currentThread();
		long   startTime     = 0;
		long   spent	 = 0;

		try {			
			while (currentThread == gameThread) {
		        startTime = System.currentTimeMillis ();

				if (this.isShown ()) {	

					this.updateGame();					
                    this.draw();
					this.flushGraphics();
				} 

				spent = System.currentTimeMillis () - startTime;
				
				// Example: a frame taking 12 ms waits 18 ms more; a frame taking 30 ms or longer
				// yields instead.
				if (spent < frameMillis) {
					synchronized (this) {
						this.wait (frameMillis - spent);
					}
				} 
				else {
					Thread.yield (); 
				}
			}
		} 
		catch (InterruptedException ie) { ; }
	} 

	public void draw () {

g.setColor( gr, gg, gb);
g.fillRect( 0, 0, screenWidth, screenHeight);
// Clip to fon's on-screen area, then translate by the camera offsets so world coordinates map
// straight to the screen.
g.setClip( x, y,fon.getWidth(),fon.getHeight());
g.translate( x,y) ;



hero.Heroline(g);



for(int i=0;i<bot.length;i++){
	if(bot[i].life){
	bot[i].Botsline(g);
	}
}

// Painted at 0, 0 because the graphics are already translated; undoing translate and clip
// afterwards lets the HUD use screen coordinates.
gameManager.paint(g, 0, 0);
g.translate( -x, -y);
g.setClip( 0, 0, screenWidth, screenHeight);

g.setColor( 255, 0, 0);

// Red bar along the top is fly wide (0 to 100); blue bar down the left is turbo high.
g.fillRect( 0, 0, fly, 3);

g.setColor( 0, 0, 255);
g.fillRect( 0, 0, 3, turbo);


g.setColor( 255, 0, 0);
if(vistime){
g.drawString( "" + Time.second, screenWidth-20, 0, 0);
}
if(herokil){
	g.drawString( "16/" + hero.kill, screenWidth-40, 0, 0);
}
// The caption and ability line show while Time.systemtime is below 4; createLevel resets it to 0.
if(Time.systemtime<4){
	g.drawString( levelString, ( screenWidth/ 2)-30, (screenHeight/2)-50, 0);
	g.drawString( levels, ( screenWidth/ 2)-75, (screenHeight/2)-20, 0);
	
}

// Drawn last so the ending covers the whole frame.
if(ending){
	this.drawEnding();
}


}

	public void updateGame () {

		oldx=hero.getX();
		oldy=hero.getY();
		hero.Line(jump, fire,naprav,mov);
		
         
		
		// keys() applies horizontal movement first, so the sensors and collision checks below use
		// the new position.
		this.keys();
		
		nh.setPosition(hero.getX()+sensorOffset, hero.getY()+hero.getHeight()+1);
		hv.setPosition(hero.getX()+sensorOffset, hero.getY()+1);
		// Something under the feet sets jump true; otherwise the hero falls 1 px this frame and
		// jump is false.
		if(nh.collidesWith(fon, false)){
        jump=true;
		}else{
			hero.move(0, 1);
			jump=false;
		}
		// Touching above restores the previous y, undoing this frame's vertical movement.
		if(hv.collidesWith(fon, false)){
			hero.setPosition(hero.getX(), oldy);
			
			}
		

		// Side contact restores only the previous x; if the hero is also standing, it is moved 2
		// px up and 2 px in the facing direction.
		if(hero.collidesWith(fon, false)){
			hero.setPosition(oldx, hero.getY());
			if(nh.collidesWith(fon, false)&&hero.collidesWith(fon, false)){
				if(facingRight){
					hero.move(2, -2);
				}else{
					hero.move(-2, -2);
				}			
			}
			if(right){
				speedx=1;}
			if(left){
				speedx=-1;}
			if(!mov){
				mov=true;
			}
		}else{
			hero.doska(nh.getX(), nh.getY());
		
		}
		// While either hero flag is set, the hero is pushed 2 px out of fon and the camera follows
		// it horizontally 1 px per frame.
		if(hero.nadoske||hero.nadoske2){
			if(hero.nadoske){
			if(hero.collidesWith(fon, false)){hero.move(-2, 0);}
			} 
			if(hero.nadoske2){
			if(hero.collidesWith(fon, false)){hero.move(2, 0);}}
			if(hero.getX()>-x+(screenWidth-70)){x--;}
			if(hero.getX()<-x+60){x++;}
			
		}
		
		// Keeps the hero between 58 px from the top and 58 px from the bottom, 1 px per frame.
		// Example: screenHeight 320, y 0, hero y 270 exceeds 262, so y becomes -1.
		if(hero.getY()>-y+(screenHeight-58)){y--;}
		if(hero.getY()<-y+58){y++;}
		if(ffire){
		hero.Fire(fire,naprav,bot);	
		}
		// fly refills by 1 per frame while standing, capped at 100.
		if(jump){
		if(fly<100){fly++;}
		}
		if(hero.life<=0){
			this.createLevel();

		}
		// While bturbo is on and turbo remains, one unit is used per frame and a held direction
		// gives speed 4 or -4; once turbo is spent or bturbo is off, that speed drops to 3 in the
		// facing direction.
		if(tturbo){
			if(bturbo&&turbo>0){
				turbo--;
			if(right ){speedx=4;}
			if(left ){speedx=-4;}	}
			if(turbo<=0&&(speedx==4||speedx==-4)){
				
				if(facingRight){
					speedx=3;}else{speedx=-3;}
			}
			
			if(!bturbo){
				if(speedx==4||speedx==-4){if(facingRight){
					speedx=3;}else{speedx=-3;}}
				
			}
			
			
		}
		
		
		// Touching dver advances level and rebuilds it; levels 1, 3, 7 and 8 also restart when
		// Time.second goes below 0.
		switch (level){
		case 1:
		    if(hero.collidesWith(dver, false)){
		    	
			level=2;
			this.createLevel();
			}if(Time.second<0){
				this.createLevel();
				
			}			
			break;
		case 2:
			for(int i=0;i<bot.length;i++){
				if(bot[i].life){
				bot[i].botsLogic(fon);
				}
			}
			   
			if(hero.collidesWith(dver, false)){ 
				level=3;
				this.createLevel();
				}
			
			
			break;	
		case 3:
			if(Time.second<0){
				this.createLevel();
				
			}
			if(hero.collidesWith(dver, false)){ 
				level=4;
				this.createLevel();
				}
			
		
			
			break;			
		case 4:
			
			// Only bot[0] acts here; createLevel leaves the others dead on level 4.
			bot[0].botsLogic(fon);
			if(hero.collidesWith(dver, false)){ 
				level=5;
				this.createLevel();
				}
			
		
			
			break;
		case 5:

			
			for(int i=0;i<bot.length;i++){
				if(bot[i].life){
				bot[i].botsLogic(fon);
				}
			}
			   
			if(hero.collidesWith(dver, false)){ 
				level=6;
				this.createLevel();
				}
			
			
			break;	
		case 6:

			
			for(int i=0;i<bot.length;i++){
				if(bot[i].life){
				bot[i].botsLogic(fon);
				}
			}
			   
			// The door works only once hero.kill equals 16, the size of bot.
			if(hero.collidesWith(dver, false)&&hero.kill==16){ 
				level=7;
				this.createLevel();
				}
			
			
			break;	
		case 7:
			if(Time.second<0){
				this.createLevel();
				
			}
			if(hero.getY()>400){
				this.createLevel();
			}
			if(hero.collidesWith(dver, false)){ 
				level=8;
				this.createLevel();
				}
			
			
			break;	
		case 8:
			if(Time.second<0){
				this.createLevel();
				
			}
	
			
			if(hero.collidesWith(dver, false)){ 
				level=9;
				this.createLevel();
				}
			
			
			break;	
		case 9:
			for(int i=0;i<bot.length;i++){
				if(bot[i].life){
				bot[i].botsLogic(fon);
				}
			}		
			if(hero.collidesWith(dver, false)){ 
			
				// Starts the ending: flashing lasts 5 Time.systemtime ticks from now, and the door
				// moves to world origin.
				ending=true;
				flashUntil=(int) (Time.systemtime+5);
				dver.setPosition(0, 0);
				
				}
			
			
			break;		
		
		}
		
	}
	void keys(){
		// Each frame with up held, on a level with ffly, spends one fly unit to rise 3 px; at 0
		// nothing happens until it refills on the ground.
		if(up){
			if(ffly){
			if(fly>0){
				fly--;
				hero.move(0, -3); 
			}}
		}	
		if(!left&&!right&&!down&&!up){
			speedx=0;
			mov=true;
			startLeft=true;
			startRight=true;
			
		}
		if(left){ 
			sensorOffset=2;
			facingRight=false;		
			naprav=1;
			if(startLeft){
				speedx=-1;
			startLeft=false;
			startRight=true;
			}

			// Arming sets speedUpAt two ticks ahead; when systemtime equals it the speed grows by
			// one, up to 3, and mov re-arms. Example: pressed at tick 5 at speed 1, speed becomes
			// 2 at tick 7 and 3 at tick 9.
			if(mov){
			 speedUpAt=(int) (Time.systemtime + 2);
			 mov=false;}
			if(speedx>-3&& Time.systemtime==speedUpAt){
			speedx--;
			mov=true;
			}
			// The hero moves while more than 60 px from the left screen edge; otherwise the camera
			// shifts by the speed and the hero is pinned at screen x 60.
			if(hero.getX() > -x+60){
			hero.move(speedx, 0);
			}else{
		x+=-speedx;
		hero.setPosition(-x+60, hero.getY());
			}
		}
		if(

				right){
			
			sensorOffset=0;
			facingRight=true;
			naprav=2;
			if(startRight){
				speedx=1;
				startRight=false;
				startLeft=true;
			}
			if(mov){
				 speedUpAt=(int) (Time.systemtime + 2);
				 mov=false;				}
			if(speedx<3&&Time.systemtime==speedUpAt ){speedx++;mov=true;}
			// Example: screenWidth 240, x 0, hero at 170, speed 3: x becomes -3 and the hero is
			// set to 173, still at screen x 170.
			if(hero.getX()<-x+(screenWidth-70)){
			hero.move(speedx, 0);
			}else{
				x-=(speedx);
				hero.setPosition(-x+(screenWidth-70), hero.getY());
			}
			
			
			
		}
		if(leftsoft){
			midlet.exitGame(level,hardcor);
		}
		// Clearing the flag makes one setting of rightsoft restart the level only once.
		if(rightsoft){
			this.createLevel();
			rightsoft=false;
		}
		
		
		// Key 7 or 9 toggles bturbo; both flags are cleared so each setting toggles it once.
		if((key7||key9)&&tturbo){
			if(bturbo){bturbo=false;}else{bturbo=true;}
			key7=false;
			key9=false;
		}
		
		
		}
	public void stop(){
		// run() sees this at its next loop check and ends.
		gameThread = null;
	}


	// Sets the alpha channel of every non-zero pixel to va
	public final Image setAlpha(int va, Image pic){
	int[] buff=new int[pic.getWidth()*pic.getHeight()];
	pic.getRGB(buff,0,pic.getWidth(),0,0,pic.getWidth(),pic.getHeight());
	for(int i=0;i<buff.length;i++){
		// Zero pixels stay 0; the others keep their red, green and blue bytes and take va as
		// alpha. Example: va 0 and 0xFF009900 give 0x00009900.
		if(!(buff[i]==0)){
			buff[i]=(va<<24)|((buff[i]>>16&255)<<16)|((buff[i]>>8&255)<<8)|((buff[i])&255);
		
		}
	}

	// Builds a new image with alpha processing on, leaving pic as it was.
	return Image.createRGBImage(buff,pic.getWidth(),pic.getHeight(),true);
	

	
}








	
	final void createLevel(){
		hero.kill=0;
		herokil=false;
		// All bots come back alive with pr and pr2 at 10; the level cases then turn off the unused
		// ones.
		for(int i=0;i<bot.length;i++){
			bot[i].life=true;
			bot[i].pr=10;
			bot[i].pr2=10;
		}
		bturbo=false;
		// hardcor 1 gives one life; any other value gives two.
		if(hardcor==1){hero.life=1;}else{hero.life=2;}
		fon=null;
		turbo=100;
		Time.systemtime=0;
		Time.second=0;
		if(!mov){mov=true;}
         // A fresh LayerManager drops the previous level's layers; index 0 paints on top, so
         // appending dver, nh, hv, fon puts the door above the sensors and fon.
         gameManager  = new LayerManager(); 
		x=0;
		y=0;
		fly=100;
		speedx=1;
		
		switch (level){
		case 1:
			gr=255;
			gg=255;
			gb=255;
			ffire=false;tturbo=false;ffly=true;
			levels="-fire off - turbo off - fly on-";
			 levelString = "Go Go Go !";
			 vistime = true;	
			
			hero.setPosition(50, 200);
			dver.setPosition(1970, 20);

			
			if(hardcor==1){
				Time.second=25;	
			}else{
				Time.second=30;
			}
			
			fon=new DopFon( 100,  15,img, 20, 20,  level);
			
			gameManager.append(dver);
			
			
			

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			
			break;
		case 2:
			gr=255;
			gg=255;
			gb=255;
			ffire=false;tturbo=false;ffly=true;
			levels="-fire off - turbo off - fly on-";
		    levelString = "Найди выход";
			vistime = false;	
				hero.setPosition(50, 50);

				bot[0].setPosition(400, 81);
				bot[1].setPosition(224, 401);
				bot[2].setPosition(604, 281);
				bot[3].setPosition(665, 321);
				bot[5].setPosition(500, 321);
				bot[4].setPosition(400, 941);
				for(int i=6;i<bot.length;i++){
					bot[i].life=false;
				}
		
			dver.setPosition(225, 739);
			
			fon=new DopFon( 50,  50,img, 20, 20,  level);

			
			gameManager.append(dver);
			
		
			
			

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;	
		case 3:
			for(int i=0;i<bot.length;i++){
				bot[i].life=false;
			}
			
			gr=0;
			gg=0;
			gb=0;
			vistime = true;	
			if(hardcor==1){
				Time.second=40;	
			}else{
				Time.second=50;
			}
			ffire=true;tturbo=true;ffly=true;
			levels="-fire on - turbo on - fly on-";
			levelString = "Давай без света";
				dver.setPosition(225, 739);
			hero.setPosition(50, 50);

		
			// Passes 2 rather than level, so fon gets the same arguments as on level 2.
			fon=new DopFon( 50,  50,img, 20, 20,  2);
			
			gameManager.append(dver);

	
			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;	
		case 4:
			for(int i=0;i<bot.length;i++){
				bot[i].life=false;
			}
			// These bot[0] settings carry into level 5, which overrides them.
			bot[0].tip=1;
			bot[0].r=255;
			bot[0].b=0;
			bot[0].speed=3;
			bot[0].life=true;
			gr=255;
			gg=255;
			gb=255;
			vistime = false;	
				ffire=false;tturbo=true;ffly=true;
				levels="-fire off - turbo on - fly on-";
				levelString = "Беги парень беги";
			dver.setPosition(1970, 20);
			hero.setPosition(100, 50);
				bot[0].setPosition(50, 50);
			
			fon=new DopFon( 100,  15,img, 20, 20,  level);
			
			gameManager.append(dver);
			
		
			
			

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;	
		case 5:		
				bot[0].tip=2;
				bot[0].r=0;
				bot[0].b=255;
				bot[0].speed=1;
			gr=255;
			gg=255;
			gb=255;
			vistime = false;	
				ffire=false;tturbo=true;ffly=false;
				levels="-fire off - turbo on - fly off-";
				levelString = "Турбо рулит";
			
			dver.setPosition(43, 561);
			
			hero.setPosition(100, 50);

					
			bot[0].setPosition(30, 81);
			bot[1].setPosition(440, 181);
			bot[2].setPosition(104, 321);
		bot[3].setPosition(24, 461);
		bot[4].setPosition(565, 521);
		for(int i=5;i<bot.length;i++){
			bot[i].life=false;
		}
			
			
			fon=new DopFon( 30,  30,img, 20, 20,  level);
			
			gameManager.append(dver);

			
			
	

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;
		case 6:		
			herokil=true;
			gr=255;
			gg=255;
			gb=255;
			vistime = false;	
				ffire=true;tturbo=true;ffly=true;
				levels="-fire on - turbo on - fly on-";
				levelString = "Убей их всех";
			
			dver.setPosition(45, 681);
			
			hero.setPosition(100, 50);			
			
			bot[0].setPosition(56, 241);
			bot[1].setPosition(389, 241);
			bot[2].setPosition(586, 61);			
			bot[3].setPosition(784, 341);
			bot[4].setPosition(965, 341);
			bot[5].setPosition(785, 261);
			bot[6].setPosition(965, 241);
			bot[7].setPosition(785, 141);
			for(int i=8;i<bot.length;i++){
				bot[i].tip=3;
				if(hardcor==1){bot[i].speed=2;}else{bot[i].speed=1;}
				bot[i].r=123;		
				bot[i].gr=0;
				bot[i].b=70;

			}
			bot[8].setPosition(556, 141);
			bot[9].setPosition(964, 101);
			bot[10].setPosition(950, 721);
			bot[11].setPosition(918, 861);
			bot[12].setPosition(610, 941);
			bot[13].setPosition(149, 421);
			bot[14].setPosition(166, 561);
			bot[15].setPosition(167, 241);

			
			fon=new DopFon( 50,  50,img, 20, 20,  level);
			
			gameManager.append(dver);

			
			
	

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;
		case 7:	
			for(int i=0;i<bot.length;i++){
				bot[i].life=false;
			}
			
			gr=255;
			gg=255;
			gb=255;
			vistime = true;	
			if(hardcor==1){
				Time.second=60;	
			}else{
				Time.second=75;
			}
				ffire=true;tturbo=false;ffly=true;
				levels="-fire on - turbo off - fly on-";
				levelString = "Используй airboard";
				
			dver.setPosition(2965, 121);
			
			hero.setPosition(50, 50);

		
			fon=new DopFon( 150,  20,img, 20, 20,  level);
			
			gameManager.append(dver);
	
			
	
			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;
		case 8:
			// Starts the camera so the hero at 223, 1961 appears at screen 23, 150.
			x=-200;
			y=-1811;
			for(int i=0;i<bot.length;i++){
				bot[i].life=false;
			}
			
			gr=255;
			gg=255;
			gb=255;
			vistime = true;	
			if(hardcor==1){
				Time.second=110;	
			}else{
				Time.second=130;
			}
			
			ffire=false;tturbo=false;ffly=true;
			levels="-fire off - turbo off - fly on-";
			levelString = "Ввверх!";
			
			dver.setPosition(364, 41);
			
			hero.setPosition(223, 1961);

		
			fon=new DopFon( 20, 100, img, 20, 20,  level);
			
			gameManager.append(dver);
			
	
			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;
		case 9:
			
			// Hero at 486, 901 appears at screen 88, 150.
			x=-398;
			y=-751;
			
			for(int i=0;i<bot.length;i++){
				bot[i].tip=3;
				bot[i].speed=2;
				bot[i].r=123;		
				bot[i].gr=0;
				bot[i].b=70;
			}
			gr=255;
			gg=255;
			gb=255;
			vistime = false;	
				ffire=true;tturbo=true;ffly=true;
				levels="-fire on - turbo on - fly on-";
				levelString = "Они тебя достанут";
			
			dver.setPosition(475, 900);
			
			hero.setPosition(486, 901);			
			bot[0].setPosition(427, 781);
			bot[1].setPosition(574, 781);
			bot[2].setPosition(444, 581);			
			bot[3].setPosition(737, 541);
			bot[4].setPosition(524, 401);
			bot[5].setPosition(86, 161);
			bot[6].setPosition(124, 181);
			bot[7].setPosition(164, 201);
			bot[8].setPosition(824, 201);
			bot[9].setPosition(864, 181);
			bot[10].setPosition(905, 161);		
			bot[11].setPosition(437, 61);
			bot[12].setPosition(520, 61);			
			bot[13].setPosition(348, 281);
			bot[14].setPosition(613, 281);
			bot[15].setPosition(323, 416);
			fon=new DopFon( 50,  50,img, 20, 20,  level);
			
			gameManager.append(dver);

			
			
	

			gameManager.append(nh);
			gameManager.append(hv);
			gameManager.append(fon);
			break;
		}
		
		
		
		
	}
	/**
	 * Inclusive at both ends: random(0, 200) returns one of 201 values.
	 */
	private int random(int min , int max  )	{return (min+ rnd.nextInt((max - min)+1));}

	
	// Ending screen shown after the last level
	void drawEnding(){
		// With hardcor 1, until flashUntil each frame picks black (101 of 201 values) or white at
		// random and gives bot[0] the opposite colour; afterwards the screen stays black with a
		// white bot[0].
		if(hardcor==1){
		if(flashUntil>Time.systemtime){
			
			flash=this.random(0, 200);
			if(flash<=100){
				g.setColor( 0, 0, 0);
				bot[0].r=255;		
				bot[0].gr=255;
				bot[0].b=255;
			}else{
				g.setColor( 255, 255, 255);
				bot[0].r=0;		
				bot[0].gr=0;
				bot[0].b=0;
			}
		}else{
			g.setColor( 0, 0, 0);
			bot[0].r=255;		
			bot[0].gr=255;
			bot[0].b=255;
		}
		g.fillRect( 0, 0, screenWidth, screenHeight);
		bot[0].setPosition(screenWidth/2, screenHeight/2);
		bot[0].Botsline(g);
		g.drawImage(imgdv2, screenWidth/2,doorY, 0);
		// Moves 1 px per frame until it reaches mid-screen; only then is the closing text drawn.
		if(doorY<screenHeight/2){doorY++;}else{
			g.setColor( 255, 255, 255);
			g.drawString("Конец", (screenWidth/ 2)-10, (screenHeight/2)-50, 0);
		
		}
		

	}else{
		// Any other hardcor value gets a plain black screen with the text.
		g.setColor( 0, 0, 0);
	g.fillRect( 0, 0, screenWidth, screenHeight);
	g.setColor( 255, 255, 255);
	g.drawString("Конец", (screenWidth/ 2)-10, (screenHeight/2)-50, 0);

	
}
		 
		
	}
}
