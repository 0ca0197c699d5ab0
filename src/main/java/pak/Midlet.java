package pak;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Midlet extends MIDlet
{	Gamecanvas gameCanvas = null;
	Present pr = new Present(this);
	byte llvel, ssl;
	int RecordID;
	byte buff[] = {1,1}; // first record: level 1, hardcore, as Continue gives before any save
	boolean one;
    private RecordStore recordStore;

	public Midlet()
	{
		try
		{
			recordStore = RecordStore.openRecordStore("SNAKE", true);
			RecordEnumeration re = recordStore.enumerateRecords(null, null, false);

			if (re.numRecords() == 0)
			{
				RecordID = recordStore.addRecord(buff, 0, 2);
				one = true;
			}
			else {
				RecordID = re.nextRecordId();
				one = false;
				buff = recordStore.getRecord(RecordID);
				}
		}
		catch (RecordStoreException rse) {}
	}


	public void startApp()
	{

		pr.start();
		Display.getDisplay(this).setCurrent(pr);

	}

	public void startApp2(boolean crt, int har)
	{
	  if(crt)
	  {
		if(one)
		{ llvel = 1; ssl = 1;}
		else
		{ llvel = buff[0];
		  ssl = buff[1];
		}
	  }
	  else
	  {
		llvel = 1;
		ssl = (byte)har;
	  }

	  try
	   {
	    pr = null;
	    gameCanvas = new Gamecanvas(this, llvel, ssl);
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

	public void exitGame(int ll, int ss)
	{
		llvel = (byte)ll;
        ssl = (byte)ss;

		buff[0] = llvel;
		buff[1] = ssl;

		try { recordStore.setRecord(RecordID, buff, 0, 2); }
		catch (RecordStoreException rse) {}

		destroyApp(false);
		notifyDestroyed();
	}
}
