/*
 * Opens the SNAKE record store and keeps one two-byte record of level and hardness. Shows the
 * Present canvas at start, swaps in a Gamecanvas from startGame, and saves progress in exitGame
 * before quitting.
 */
package pak;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Midlet extends MIDlet
{	Gamecanvas gameCanvas = null;
	Present present = new Present(this);
	byte level, hardcor;
	int recordId;
	byte record[] = {1,1}; // first record: level 1, hardcore, as Continue gives before any save
	boolean firstStart;
    private RecordStore recordStore;

	public Midlet()
	{
		try
		{
			recordStore = RecordStore.openRecordStore("SNAKE", true);
			RecordEnumeration re = recordStore.enumerateRecords(null, null, false);

			// An empty store gets the default record; otherwise the first enumerated record is
			// read back. A store error is ignored, leaving the defaults in place.
			if (re.numRecords() == 0)
			{
				recordId = recordStore.addRecord(record, 0, 2);
				firstStart = true;
			}
			else {
				recordId = re.nextRecordId();
				firstStart = false;
				record = recordStore.getRecord(recordId);
				}
		}
		catch (RecordStoreException rse) {}
	}


	public void startApp()
	{

		present.start();
		Display.getDisplay(this).setCurrent(present);

	}

	public void startGame(boolean resume, int hard)
	{
	  // Resuming takes the saved level and hardness, or 1 and 1 on a first start. A new game
	  // always starts at level 1 with the given hardness.
	  if(resume)
	  {
		if(firstStart)
		{ level = 1; hardcor = 1;}
		else
		{ level = record[0];
		  hardcor = record[1];
		}
	  }
	  else
	  {
		level = 1;
		hardcor = (byte)hard;
	  }

	  try
	   {
	    present = null;
	    gameCanvas = new Gamecanvas(this, level, hardcor);
	   } catch(Exception e) {}
	    gameCanvas.start();
	    Display.getDisplay(this).setCurrent(gameCanvas);
	}


	public void pauseApp()
	{

	}

	public void destroyApp(boolean unconditional)
	{
		if(gameCanvas != null)
   		gameCanvas.stop();
	}

	public void exitGame(int lvl, int hard)
	{
		level = (byte)lvl;
        hardcor = (byte)hard;

		// Both bytes overwrite the same record id, so the next start reads them back.
		record[0] = level;
		record[1] = hardcor;

		try { recordStore.setRecord(recordId, record, 0, 2); }
		catch (RecordStoreException rse) {}

		destroyApp(false);
		notifyDestroyed();
	}
}
