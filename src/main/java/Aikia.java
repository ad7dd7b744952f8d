/*
 * Runs the game as a MIDlet. startApp first shows a start screen through a manager built from
 * configHashTable. Once that manager class's static startMainApp flag is true, it builds the
 * GameCanvas, runs it on its own thread, picks a language and shows the canvas. destroyApp writes
 * the sound and vibration settings, a resumable game and the language, then stops sounds.
 * exitMIDlet runs that shutdown before requesting an end screen.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Aikia extends MIDlet {
	public Display display;
	public GameCanvas canvas;

	public Aikia() {
		constructorMainApp();
	}

	/**
	 * Language order: the saved setting; then the first two letters of microedition.locale, so
	 * "en-US" gives "en"; then those of x-default-locale; and last the text after the first comma
	 * of LangLabel[0].
	 */
	public void CreateGameCanvas() {
		canvas = new GameCanvas(this);
		can = new Thread(canvas);
		can.start();
		String lang = LangSettings.getSettings();
		if (lang == null) {
			lang = System.getProperty("microedition.locale");
			if (lang == null) {
				lang = System.getProperty("x-default-locale");
				if (lang == null) {
					if (canvas.strtScr.LangLabel[0] != null) {
						String s1 = canvas.strtScr.LangLabel[0];
						canvas.strtScr.lang = s1.substring(s1.indexOf(',')
								+ 1, s1.length());
					} else
						System.out.println("No Lang found");
				} else {
					// A language taken from x-default-locale is used without probing for its text
					// file.
					canvas.strtScr.lang = lang.substring(0, 2);
				}
			} else {

				canvas.strtScr.lang = lang.substring(0, 2);
				// probe for the text resource of this language
				try {
					// Reads up to 1000 bytes of /texts.<lang>.txt only to see that it opens; if
					// the resource is missing, the read throws and the catch falls back to the
					// language in LangLabel[0].
					InputStream is;
					is = this.getClass().getResourceAsStream(
							"/texts." + canvas.strtScr.lang + ".txt");
					DataInputStream dis = new DataInputStream(is);
					byte buf[] = new byte[1000];

					dis.read(buf);
					dis.close();
				} catch (Exception e) {
					if (canvas.strtScr.LangLabel[0] != null) {
						String s1 = canvas.strtScr.LangLabel[0];
						canvas.strtScr.lang = s1.substring(s1.indexOf(',')
								+ 1, s1.length());
						System.out.println(s1);
					} else
						System.out.println("No Lang found");

				}
			}
		} else {
			canvas.strtScr.lang = lang;
			// A saved language is probed in the same way as one taken from the locale.
			try {
				InputStream is;
				is = this.getClass().getResourceAsStream(
						"/texts." + canvas.strtScr.lang + ".txt");
				DataInputStream dis = new DataInputStream(is);
				byte buf[] = new byte[1000];

				dis.read(buf);
				dis.close();
			} catch (Exception e) {
				if (canvas.strtScr.LangLabel[0] != null) {
					String s1 = canvas.strtScr.LangLabel[0];
					canvas.strtScr.lang = s1.substring(s1.indexOf(',') + 1,
							s1.length());
					System.out.println(s1);
				} else
					System.out.println("No Lang found");
			}
		}

		canvas.strtScr.readDirectory();
	}

	protected void startMainApp() {

		// The canvas and its thread are built only once; later startApp calls just show the canvas
		// again.
		if (canvas == null)
			CreateGameCanvas();
		display.setCurrent(canvas);

	}

	protected void pauseMainApp() {
	}

	protected void destroyMainApp(boolean unconditional) {
		can = null;
		// If the canvas was never built, nothing is saved.
		if (canvas == null)
			return;
		String onOff = "";
		String onOffVib = "";
		if (canvas.game.isSoundOn)
			onOff = "On";
		else
			onOff = "Off";

		if (canvas.game.isVibratorOn)
			onOffVib = "On";
		else
			onOffVib = "Off";

		// Stored as difficulty*sound:vibration, for example "Easy*On:Off".
		GameSettings.saveSettings("Easy" + "*" + onOff + ":" + onOffVib);
		// a game in progress, played or paused to the menu, is kept from the start of its level
		if (!canvas.game.GameOver && canvas.game.gameOverCtr < 10
				&& (canvas.page == 10 || canvas.game.GamePaused))
			SaveGame.saveGame(canvas.game.lastlevel + "@" + canvas.game.lastscore
					+ "*" + canvas.game.lastlife + ":" + canvas.game.lasthealth);
		LangSettings.saveSettings(canvas.strtScr.lang);
		canvas.game.sp.stopSounds();
		System.out.println("destroying");

		canvas.getKeys();
		canvas.setKeys();
		System.gc();
		display.setCurrent(null);
	}

	public void exitMIDlet() {
		// Shutdown and saving run first; the end screen is requested afterwards.
		destroyApp(true);
		configHashTable = new Hashtable();
		configHashTable.put("appId", "YOUR_APP_ID");
		(new VservManager(this, configHashTable)).showAtEnd();
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command.getCommandType() == Command.EXIT) {
			destroyApp(true);
		}
	}

	protected void pauseApp() {
		// Pauses before the main app has started are ignored, and pauseMainApp itself does
		// nothing.
		if (!VservManager.startMainApp)
			return;
		pauseMainApp();
	}

	protected void destroyApp(boolean unconditional) {
		destroyMainApp(unconditional);
	}

	public void constructorMainApp() {
		display = Display.getDisplay(this);
	}

	protected void startApp() {

		if (VservManager.startMainApp) {
			startMainApp();
		} else {
			// Stops repeated startApp calls from opening a second start screen.
			if (isStartInstanceRunning)
				return;
			isStartInstanceRunning = true;
			configHashTable = new Hashtable();
			configHashTable.put("appId", "YOUR_APP_ID");
			(new VservManager(this, configHashTable)).showAtStart();
		}

	}

	Thread can;
	static Hashtable configHashTable;
	static boolean isStartInstanceRunning;

}
