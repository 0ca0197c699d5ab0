/*
 * Timer task whose each run increments systemtime and decrements second.
 */
package pak;

import java.util.TimerTask;

class Time extends TimerTask
 {
   /**
    * Static, so all instances share these two counters.
    */
   static long systemtime, second;

   public void run()
    {
   	systemtime++;
    	second--;
    }
 }
