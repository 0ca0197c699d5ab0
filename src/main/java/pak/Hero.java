/*
 * Draws a stick figure over the sprite and animates it: Line moves the legs and arms, Fire
 * charges, flies and scores one shot per side against the bots, and doska lifts the sprite when a
 * flying shot meets a board. Heroline stores the sprite position in xh, yh, which Fire uses, so
 * shots start where the figure was last drawn. The charges r and r2 also set the red level of each
 * arm.
 */
package pak;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class Hero extends Sprite
{
   int xh, yh, r, r2;
   int nl = 1, kill, nr = 9, life = 1;
   int pr = 10, pr2 = 10;
   boolean lr, ffire, ffire2, fl, fr, levruk, armsRaised, nadoske, nadoske2;
   int x,y,x1,y1,xx,yy,xx1,yy1;
   Hero(Image i)
{
  super(i);
}

		//рисует себя

void Heroline(Graphics g)
    {
	xh=getX();
	yh=getY();

	g.setColor(0,0,0);
	g.drawRoundRect(xh+3, yh+1,4,4,360,360); //голова

	g.setColor(r2,0,0);//левая рука
	g.drawLine(xx, yy, xx1, yy1);
	g.drawLine(xh+5, yh+7, xh+1, yh+pr2);

	g.setColor(r,0,0);//правая рука
	g.drawLine(x, y, x1, y1);
	g.drawLine(xh+5,yh+7,xh+9,yh+pr);

	g.setColor(0,0,0);//туловище и ноги
	g.drawLine(xh+5,yh+5,xh+5,yh+13);

	g.drawLine(xh+5,yh+13,xh+nl, yh+17);
	g.drawLine(xh+5,yh+13,xh+nr, yh+17);
}


	/**
	 * Firing raises the arm on the naprav side by setting pr (naprav 2) or pr2 to 7, and releasing
	 * restores both to 10. In a jump the legs nl and nr swing between 1 and 9 in opposite
	 * directions unless mov is set; otherwise, when not firing, the hands bob together between 6
	 * and 12.
	 */
	void Line(boolean jump, boolean fire, int naprav, boolean mov)//двигает ноги и руки
    {
	if(fire)
       {
	 if(naprav==2)pr=7; else pr2=7;
	 armsRaised=true;
	}		// возвращаем начальную позицию рук

       if(!fire && armsRaised){pr=10; pr2=10; armsRaised=false;}

       if(jump)
       { if(!fire) {pr=10; pr2=10;}
					 //ноги двигаются в обратном направлении, пока находится в прыжке
	 if (mov) return;
	 if(nl==1)lr=true; if(nl==9)lr=false;

	 if(lr){nl++;nr--;}
	  else {nl--;nr++;}

	}
	else if(!fire)
       {
	if(pr==6)levruk=true; if(pr==12)levruk=false;

	 if(levruk){pr++;pr2++;} //руки двигаются вверх вниз
	  else {pr--;pr2--;}	}
    }

//выстрел вправо или влево и проверка попадания по ботам

 void Fire(boolean fire, int naprav, Bots bot [])
    {

	if(fire && naprav==2)     	// меняем цвет огня
	{ ffire=true;
	  if(r<254){r+=2;}
	}
       if(!fire && ffire) fr=true;


	// A released right shot flies while r is nonzero, moving one pixel right as r drops by 2 per
	// call, so a charge of 40 gives 20 steps; otherwise it waits off screen at -10. To hit, its
	// tip x1, y1 must lie strictly inside a bot's bounds.
	if(!(fr && r!=0)){fr=false; x=-10;y=-10;x1=-7;y1=-10;}
	else
	{ for(int i=0; i<bot.length; i++)   // боты
	  if(x1>bot[i].getX()&& x1<bot[i].getX()
 			+bot[i].getWidth() && y1>bot[i].getY()
 			&& y1<bot[i].getY()+bot[i].getHeight())
	  {if(bot[i].life)kill++; bot[i].life=false;  //условие попадания в бота
	   // kill grows only for a bot that was still alive, and the shot is parked after a hit.
	   x=-10;y=-10;x1=-7;y1=-10;};
	   if(ffire)
           {
	    x=xh+5;
	    y=yh+7;
	    x1=xh+9;
	    y1=yh+7;
	    ffire=false;                             // начальная точка орудия
	   }
	 r-=2;x++;x1++;
	}

       if(fire && naprav==1)
       {
	ffire2=true;
	if(r2<254){r2+=2;}
       }

       if(!fire && ffire2) fl=true;


       // The left shot mirrors the right one with r2, moves left and tests xx, yy against the
       // bots.
       if(!(fl && r2!=0)){fl=false; xx=-10;yy=-10;xx1=-7;yy1=-10;}
       else               {

	for(int i=0; i<bot.length; i++)
	if(xx>bot[i].getX() && xx<bot[i].getX()
 +bot[i].getWidth() && yy>bot[i].getY() && yy<bot[i].getY()
 +bot[i].getHeight())
	{ if(bot[i].life) kill++; bot[i].life=false;
	  xx=-10;yy=-10;xx1=-7;yy1=-10;}

	 if(ffire2){xx=xh+5;
		   yy=yh+7;
		   xx1=xh+1;
		   yy1=yh+7;
		   ffire2=false;}
	 r2-=2;xx--;xx1--;
	}
    }

    /**
     * While a shot flies, a board of width 8 at (xn, yn) counts as struck when either end lies
     * within 3 pixels of that shot horizontally and yn equals the shot row. The sprite then moves
     * up one pixel and one pixel in the shot's direction, and nadoske or nadoske2 records the
     * strike.
     */
    void doska(int xn, int yn)
    {

     if(fl||fr)
      { if(((xn<x1+3 && xn> x-3)|| (xn+8<x1+3 && xn+8>x-3)) && yn==y)
	{move(1, -1); //если попал
	 nadoske=true;  } else nadoske=false;

       if(((xn<xx+3 && xn> xx1-3)|| (xn+8<xx+3 && xn+8>xx1-3)) && yn==yy)
	{move(-1, -1); //если попал
	 nadoske2=true;
	} else nadoske2=false;

      }
    }

}
