/*
 * Draws each menu, info and loading screen of a 128 by 128 game onto a Graphics passed in by
 * GameCanvas, and loads localized text from resource files. The constructor reads the language
 * labels from languages.txt and loads the logo images. readDirectory then fills Directory from
 * texts.<lang>.txt, and every label drawn here goes through Translate, which returns "" until
 * readDirectory has run. Help and about text is loaded on the first draw of those screens. Callers
 * set the shared fields selRectPos (highlighted row), scrlY (text scroll offset) and showMessage
 * before calling a show method, and each show method repaints the whole screen.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class startScreens
{
	/**
	 * Highlighted row on whichever menu is drawn; each screen maps it to a y position, and a value
	 * outside a screen's cases draws no highlight. showLang uses it directly as an index into
	 * LangLabel.
	 */
	byte selRectPos;
	GameCanvas Gc;
	Image logo;
	Image dblogo;
	Image title;
	Image title_sm;
	Image keyB;
	/**
	 * Top y of the first text row in the help, about and score screens; 33 puts row 0 just under
	 * the title band, and lowering it scrolls the rows up behind the masking rectangles.
	 */
	short scrlY=33;
	String[] helpTextarr;
	String[] aboutTextarr;
	String lang;
	String[] LangLabel;
	/**
	 * Count of labels in LangLabel; readLangLabels overwrites it with the number of '~'-terminated
	 * entries read, so it stays 1 when that file has no '~'.
	 */
	byte numLangs=1;
	/**
	 * Translation table of "key*value" entries filled by readDirectory and scanned by Translate.
	 */
	String[] Directory=new String[300];
    /**
     * Number of Directory entries Translate scans; set by readDirectory.
     */
    byte   directoryLength;
    /**
     * When true, showKeySetup adds a prompt line under the key list for the highlighted row.
     */
    boolean showMessage=false;
	/**
	 * Both are set to 128 in the constructor and bound every full-screen clear and every
	 * horizontally centred string.
	 */
	private int WIDTH,HEIGHT;

	public startScreens(GameCanvas theGc)
	{
				
		Gc=theGc;
		WIDTH=128;HEIGHT=128;
        try{
					// Eight slots: a ninth '~' in languages.txt throws out of readLangLabels into
					// the catch below, leaving eight labels and numLangs at 8.
					LangLabel=new String[8];
					readLangLabels();
				}
				catch(Exception e){System.out.println("got"+e);} 

		
		// A failure here is only printed, leaving logo null.
		try{logo=Image.createImage("/logo.png");}
		catch(Exception e){System.out.println("error in startScreens"+e);}

        // On failure dblogo is set to null so showLoader falls back to logo.
        try{dblogo=Image.createImage("/dblogo.png");}
		catch(Exception e){dblogo=null;}

	}


/**
 * Reads languages.txt one byte at a time, building each label until a '~' and then storing it. For
 * "English,en~Deutsch,de~" this stores two labels and sets numLangs to 2. Text after the last '~'
 * is never stored. showLang expects each label to contain a comma and shows the part before it.
 */
public void readLangLabels()
{

    	byte langCtr=0;
		String tmpString="";
	    try{
				
            InputStream  in=getClass().getResourceAsStream("/languages.txt");

            
	        // A one-byte buffer, so each byte is turned into its own one-character String.
	        byte[] buffer = new byte[1];


	         while(in.read(buffer) != -1)
		     {	

                 if ((new String(buffer)).equals("~"))
				 {
					LangLabel[langCtr]=tmpString;
					tmpString="";
					// numLangs tracks the count after every stored label, so it holds the last
					// count even if a later step throws.
					langCtr++; numLangs=langCtr;

				 }
                 else
				 {
					tmpString+=new String(buffer);
				 }
			
		     }
            
		     in.close();
          
        
        }
	    catch(IOException e) {	e.printStackTrace();  System.out.println("hererer"+e); }
}


	/**
	 * Startup loader: white screen, progress bar under the logo, bar length driven by Gc.loadCtr
	 * against Gc.totalgameData.
	 */
	public void showLoader(Graphics g)
	{
			   g.setColor(255,255,255);
			   g.fillRect(0, 0, WIDTH, HEIGHT);
			   g.setColor(255, 0, 0);
	           g.setColor(255, 255, 255);
	           // White track first, then the orange fill drawn over it from the same left edge.
	           g.fillRect(25, 110, 78, 5);
         	   g.setColor(229,101,0);
	           // Integer division runs first, so the bar grows in whole steps: with totalgameData
	           // 10, 78/10 is 7 and loadCtr 4 gives 28 px; a full load reaches 70 px, not 78.
	           g.fillRect(25, 110, 78/Gc.totalgameData*Gc.loadCtr, 5);
			   // Prefers dblogo and uses logo only when dblogo failed to load.
			   if(dblogo!=null)
        	     g.drawImage(dblogo,WIDTH/2,HEIGHT/2,Graphics.VCENTER |Graphics.HCENTER);	
			   else
                 g.drawImage(logo,WIDTH/2,HEIGHT/2,Graphics.VCENTER |Graphics.HCENTER);
			   // Yellow outline on the track, then a blue frame one pixel larger on every side.
			   g.setColor(252, 255, 0);
	           g.drawRect(25, 110, 78, 5);
	   		   g.setColor(0, 0, 255);
	           g.drawRect(24, 109, 80, 7);
	}
	//level Loader

	public void showLoader(Graphics g,int totLevels)
	{
            // Level loader: black screen, red rounded frame, the level number and a bar whose step
            // is 120/(totLevels+1) px.
            g.setColor(0,0,0);
			   g.fillRect(0, 0, 128, 128);
			   g.setColor(207,12,0);
			   g.drawRoundRect(10,8,106,113,10,10);
	           g.setColor(255, 255, 255);
	           g.fillRect(20, 90, 88,10);
			   g.setColor(255,204,51);
			   // Gc.game.level is appended after the translated label with a space between.
			   g.drawString(Translate("Loading Level")+" "+Gc.game.level,WIDTH/2,50,Graphics.TOP |Graphics.HCENTER);
			   // Still drawn in the label's yellow; with totLevels 4 each step is 120/5 = 24 px,
			   // so loadCtr 2 gives 24*3 = 72 px.
			   g.fillRect(20, 90, 120/(totLevels+1)*(Gc.loadCtr+1), 10);
	           g.setColor(252, 255, 0);
	           g.drawRect(20, 90,88, 10);
	   		   g.setColor(0, 0, 255);
	           g.drawRect(19, 89, 90, 12);
		
	}

	/**
	 * Splash screen: white background with logo anchored by its top-left corner at (22, 90).
	 */
	public void showSplashScr(Graphics g)
	{
		g.setColor(255,255,255);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.drawImage(logo,22,90,Graphics.LEFT |Graphics.TOP);	 
				
			
	}

	/**
	 * Only clears the screen to black.
	 */
	public void showLevel(Graphics g)
	{
		
		g.setColor(0,0,0);
		g.fillRect(0, 0, WIDTH, HEIGHT);
	}


	/**
	 * Title screen: orange fill, title image at the top-left, then the translated "Press '5'"
	 * centred near the top in white; any exception is printed and the frame left as drawn so far.
	 */
	public void showTitle(Graphics g)
	{
	    try{
				g.setColor(255,136,17);
				g.fillRect(0, 0, WIDTH, HEIGHT);
				g.drawImage(title,0,0,Graphics.LEFT |Graphics.TOP);	 
                g.setColor(255,255,255);

			
				g.drawString(Translate("Press '5'"),WIDTH/2,6,Graphics.HCENTER|Graphics.TOP);
				
				
			
		
		}
	catch(Exception e1){System.out.println(" wedfwemnb "+e1);}
			
	}



	/**
	 * Main menu: all seven items are drawn in the normal colour, then the switch redraws the
	 * selected one in yellow with a dot at x 11. Rows are 11 px apart from y 40, so selRectPos 3
	 * lands on y 73, "High Scores".
	 */
	public void showMenu(Graphics g)
	{
			
			g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
            // Yellow rounded band with a lilac outline and black title text; the same band is
            // repeated at y 18 on most screens.
            g.setColor(0xffcc00);
			g.fillRoundRect(0,18,WIDTH,12,20,20);	
		    g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
			g.drawString(Translate("Main Menu"),WIDTH/2,19,Graphics.HCENTER |Graphics.TOP);

			g.setColor(0xcf0c00);
			g.drawRoundRect(9,35,109,85,5,5);

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);

		    g.drawString(Translate("New Game"),20,40,Graphics.LEFT |Graphics.TOP);

       		g.drawString(Translate("Resume Game"),20,51,Graphics.LEFT |Graphics.TOP);

		    g.drawString(Translate("Help"),20,62,Graphics.LEFT |Graphics.TOP);

		    g.drawString(Translate("High Scores"),20,73,Graphics.LEFT |Graphics.TOP);

		    g.drawString(Translate("Game Options"),20,84,Graphics.LEFT |Graphics.TOP);

			g.drawString(Translate("About"),20,95,Graphics.LEFT |Graphics.TOP);
		    g.drawString(Translate("Quit"),20,106,Graphics.LEFT |Graphics.TOP);
	   
		    // The dot is filled while the colour is still 0xfffde8, before the switch to yellow
		    // for the label.
		    switch(selRectPos)
			{

			    case 0: 
					        g.fillRoundRect(11,40, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("New Game"),20,40,Graphics.LEFT |Graphics.TOP);

       					    break;
		   	    case 1: 
					        g.fillRoundRect(11,51, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Resume Game"),20,51,Graphics.LEFT |Graphics.TOP);
							break;


		   	    case 2: 
					        g.fillRoundRect(11,62, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Help"),20,62,Graphics.LEFT |Graphics.TOP);
							break;


		   	    case 3:	
					        g.fillRoundRect(11,73, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("High Scores"),20,73,Graphics.LEFT |Graphics.TOP);
							break;

			    case 4 : 
							g.fillRoundRect(11,84, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Game Options"),20,84,Graphics.LEFT |Graphics.TOP);
							break; 

			    case 5 : 
						     g.fillRoundRect(11,95, 7, 7,8,8);
							 g.setColor(0xffe900);
							 g.drawString(Translate("About"),20,95,Graphics.LEFT |Graphics.TOP);
							 break; 

		   	    case 6 : 
							g.fillRoundRect(11,106, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Quit"),20,106,Graphics.LEFT |Graphics.TOP);
							break; 




				
			}


	}


/**
 * Help screen: text rows are drawn first, then black rectangles above y 42 and below y 111 mask
 * whatever scrolled outside the window, then the frame, title and prompt go on top. Drawing the
 * masks before the text would let rows show over the title.
 */
public void showHelp(Graphics g)
	{
			
        // Loaded only once, in the lang current at the first draw; 40 slots, so a help file with
        // more lines keeps the first 40.
        if(helpTextarr==null) { helpTextarr=new String[40];readHelp(lang);}



    	g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0xfffde8);
		// Rows 13 px apart from scrlY, indented 14 px.
		int spacing=13;int cols=14;int ctr=0;

		// Stops at the first null, which is the slot after the last line readHelp filled.
		for(int i=0;i<helpTextarr.length&&helpTextarr[i]!=null;i++)
		{
            g.drawString(helpTextarr[i],cols,scrlY+spacing*ctr,Graphics.LEFT |Graphics.TOP);	
		    ctr++;
	    }


        
		g.setColor(0,0,0);
		// Masks the band above and below the text window; these must come after the text loop.
		g.fillRect(5,00,120,42);
		g.fillRect(5,111,118,30);
		g.setColor(0xffcc00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString(Translate("Press '5'"),WIDTH/2,117,Graphics.HCENTER|Graphics.TOP);


		g.setColor(0xcf0c00);
		g.drawRoundRect(9,35,109,78,5,5);
		
		g.setColor(0xffcc00);
		g.fillRoundRect(0,18,WIDTH,12,20,20);	
		g.setColor(0xc8b6ec);
		g.drawRoundRect(0,18,WIDTH,12,20,20);
		g.setColor(0x000000);
		g.drawString(Translate("Help"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);




	}

	
//About Screen

	public void showCredits(Graphics g)
	{
			
        // The about text is read only once, in the current lang. aboutTextarr must be reset to null
        // to load another language.
        if(aboutTextarr==null) { aboutTextarr=new String[30];readAbout(lang);}



    	// Same layout as showHelp, with the about text in 16 px rows.
    	g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0xfffde8);
		int spacing=16;int cols=14;int ctr=0;

		for(int i=0;i<aboutTextarr.length&&aboutTextarr[i]!=null;i++)
		{
            g.drawString(aboutTextarr[i],cols,scrlY+spacing*ctr,Graphics.LEFT |Graphics.TOP);	
		    ctr++;
	    }


        
		g.setColor(0,0,0);
		// These masks span 176 px, wider than the 128 px screen, so they cover the full width.
		g.fillRect(0,00,176,45);
         g.fillRect(0,111,176,30);
		g.setColor(255, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString(Translate("Press '5'"),WIDTH/2,117,Graphics.HCENTER|Graphics.TOP);


		g.setColor(0xcf0c00);
		// The frame is drawn after the masks, so its top and bottom edges stay visible.
		g.drawRoundRect(8,35,110,75,10,10);
		
		g.setColor(0xffcc00);
		g.fillRoundRect(0,18,WIDTH,12,20,20);	
		g.setColor(0xc8b6ec);
		g.drawRoundRect(0,18,WIDTH,12,20,20);
		g.setColor(0x000000);
		g.drawString(Translate("About"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);




	}


	/**
	 * High score table: ten rows 11 px apart starting at scrlY + 7, so with scrlY 33 row 0 is at y
	 * 40 and row 6 at y 106. Rows under the y 105 mask or below the screen stay hidden until scrlY
	 * moves them up.
	 */
	public void showTopScores(Graphics g)
	{
		String name="";short score=0;
			g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);

			int spacing=11;int cols=14;
			try
			{		
				for(int i=0;i<10;i++)
				{
					// Name and score come from GameScore's static accessors; an exception in any
					// row is caught below and the remaining rows are skipped.
					name=GameScore.getHighScoreName(i);score=GameScore.getHighScore(i);
					// Names start after the width of "10. " in the plain small font, so every name
					// lines up after the widest rank label; the rank itself is drawn in bold.
					cols=14+(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL)).stringWidth("10. ");
					g.drawString((i+1)+".",14,scrlY+spacing*i+7,Graphics.LEFT |Graphics.TOP);	
					g.drawString(name,cols,scrlY+spacing*i+7,Graphics.LEFT |Graphics.TOP);//names
					// Anchored RIGHT, every score ends at WIDTH-(cols+5) whatever its
					// length.
					g.drawString(""+score,WIDTH-(cols+5),scrlY+spacing*i+7,Graphics.RIGHT |Graphics.TOP);

				}
			}
			catch(Exception e1){System.out.println("sas "+e1);}
			// Masks above y 39 and below y 105 are painted after the rows to clip them to the
			// framed window.
			g.setColor(0,0,0);
			g.fillRect(0, 105,WIDTH, 25);
			g.fillRect(0, 0,WIDTH, 39);
			// This yellow serves both the prompt and the title band that follows.
			g.setColor(0xffcc00);
			g.drawString(Translate("Press '5'"),WIDTH/2,115,Graphics.HCENTER |Graphics.TOP);
	
			g.fillRoundRect(0,18,WIDTH,12,20,20);	
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Top Scores"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);
			g.setColor(0xcf0c00);
			g.drawRoundRect(8,35,112,75,10,10);

		

			

	}

	/**
	 * Game over screen: black background, title_sm centred at y 40, Gc.game.score centred at y 95
	 * and the title band on top.
	 */
	public void gameOver(Graphics g)
	{
			g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.drawImage(title_sm,WIDTH/2,40,Graphics.HCENTER |Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);
			g.drawString(""+Gc.game.score,WIDTH/2,95,Graphics.HCENTER |Graphics.TOP);

			g.setColor(0xffcc00);
			g.fillRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Game Over"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);
	}

//game Options Screen
	public void showGameOptionsMenu(Graphics g)
	{
			
			// Options menu: four rows 15 px apart from y 45 with the dot at x 20; row 0 shows
			// "Sound On" or "Sound Off" from Gc.game.isSoundOn.
			g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
	
		    g.setColor(0xcf0c00);
			g.drawRoundRect(10,35,97,75,10,10);
		    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			
			g.setColor(0xffcc00);
			g.fillRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Game Options"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);

			if(Gc.game.isSoundOn)
			    g.drawString(Translate("Sound On"),30,45,Graphics.LEFT |Graphics.TOP);
            else
            g.drawString(Translate("Sound Off"),30,45,Graphics.LEFT |Graphics.TOP);
			g.drawString(Translate("Language"),30,60,Graphics.LEFT |Graphics.TOP);			
            g.drawString(Translate("Key Setup"),30,75,Graphics.LEFT |Graphics.TOP);
		   
			g.drawString(Translate("Main Menu"),30,90,Graphics.LEFT |Graphics.TOP);
			
		
			
		
		
		    // Redraws the selected row in yellow; row 0 re-checks isSoundOn so the highlighted
		    // label matches the unhighlighted one.
		    switch(selRectPos)
			{

			    case 0: g.fillRoundRect(20,45, 7, 7,8,8);
					    g.setColor(0xffe900);if(Gc.game.isSoundOn)
		
			                g.drawString(Translate("Sound On"),30,45,Graphics.LEFT |Graphics.TOP);
                        else
                        g.drawString(Translate("Sound Off"),30,45,Graphics.LEFT |Graphics.TOP);
									
       					    break;
		   	    case 1: g.fillRoundRect(20,60, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Language"),30,60,Graphics.LEFT |Graphics.TOP);
							break;


		   	    case 2:	g.fillRoundRect(20,75, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Key Setup"),30,75,Graphics.LEFT |Graphics.TOP);
							break;


		   	    case 3: g.fillRoundRect(20,90, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Main Menu"),30,90,Graphics.LEFT |Graphics.TOP);
							break; 


				
			}

	}


	public void showSound(Graphics g)
	{
			
			// Sound screen: two rows at y 45 and y 65, 20 px apart, with the same dot and yellow
			// highlight.
			g.setColor(0,0,0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
	
		    g.setColor(0xcf0c00);
			g.drawRoundRect(10,35,107,75,10,10);
		    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			
			g.setColor(0xffcc00);
			g.fillRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Sound"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);
			g.drawString(Translate("Sound On"),35,45,Graphics.LEFT |Graphics.TOP);
		    g.drawString(Translate("Sound Off"),35,65,Graphics.LEFT |Graphics.TOP);
			
		
			
		
		
		    switch(selRectPos)
			{

			    case 0: g.fillRoundRect(20,45, 7, 7,8,8);
					    g.setColor(0xffe900);
					    g.drawString(Translate("Sound On"),35,45,Graphics.LEFT |Graphics.TOP);
									
       					    break;
		   	    case 1: g.fillRoundRect(20,65, 7, 7,8,8);
							g.setColor(0xffe900);
							g.drawString(Translate("Sound Off"),35,65,Graphics.LEFT |Graphics.TOP);
							break;
				
			}

	}


//language screen

	public void showLang(Graphics g)
	{
			// Language screen: one row per label up to numLangs, 15 px apart from y 47, each
			// showing the text before the first comma. A label without a comma, or a selRectPos at
			// or past numLangs, throws and is caught, so drawing stops at that point.
			try{
			    g.setColor(0,0,0);
				g.fillRect(0, 0, WIDTH, HEIGHT);
	
		    g.setColor(0xcf0c00);
			g.drawRoundRect(10,35,107,75,10,10);
		    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			
			g.setColor(0xffcc00);
			g.fillRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,18,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Language"),WIDTH/2,20,Graphics.HCENTER |Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0xfffde8);

			int startFont=47;
			for(byte i=0;i<numLangs;i++)
			{
               g.drawString(LangLabel[i].substring(0,LangLabel[i].indexOf(',')),30,startFont,Graphics.LEFT |Graphics.TOP);
			   startFont+=15;
			}
			// Dot y is 47 + 15 * selRectPos, so selRectPos 2 gives y 77, the third label.
			g.fillRoundRect(20,47+(15*selRectPos), 7, 7,9,9);
			g.setColor(0xffe900);
			g.drawString(LangLabel[selRectPos].substring(0,LangLabel[selRectPos].indexOf(',')),30,47+(15*selRectPos),Graphics.LEFT |Graphics.TOP);
			
		
							
			}
		        catch(Exception e1){System.out.println("Lang Menu "+e1);}
		
			

	}

	//Key Board

	public void showKeyboard(Graphics g)
	{
		
        // Name entry screen: the typed KeyBoard.name in a white box, the keyB image from y 50, and
        // a two-square red cursor at KeyBoard.posX, posY.
        g.setColor(0,0,0);//black
        g.fillRect(0, 0, WIDTH, HEIGHT);
			
		g.setColor(0xcf0c00);
		g.drawRoundRect(5,35,118,78,5,5);
		//Name
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// Drawn in the frame's red, since the colour is not changed until after this label.
		g.drawString(Translate("Name"),10,36,Graphics.LEFT |Graphics.TOP);

		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0xfffde8);
			
		g.setColor(255,255,255);
		g.fillRect(40,36,60,10);
		g.setColor(0,0,0);
		
		g.drawString(KeyBoard.name,42,36,Graphics.LEFT |Graphics.TOP);
		
	g.drawImage(keyB,1,50,Graphics.LEFT |Graphics.TOP);

		//cursor
		 
		g.setColor(255,0,0);
		

		// An 11 px square with a 13 px square one pixel outside it gives the cursor a 2 px
		// outline.
		g.drawRect(KeyBoard.posX,KeyBoard.posY,11,11);
		g.drawRect(KeyBoard.posX-1,KeyBoard.posY-1,13,13);
		
		
       	
	
	}

	/**
	 * Notice screen saying no saved game can be resumed, with the "Press '5'" prompt; it shares
	 * its name with the showMessage field, which Java keeps apart.
	 */
	public void showMessage(Graphics g)
	{
		g.setColor(0,0,0);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(0xcf0c00);
			g.drawRoundRect(11,39,103,70,7,7);
		   
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.setColor(0xfffde8);
			g.drawString(Translate("Sorry! there is no"),19,53,Graphics.LEFT |Graphics.TOP);	
			g.drawString(Translate("Game saved which"),19,66,Graphics.LEFT |Graphics.TOP);	
			g.drawString(Translate("can be resumed")+".",19,79,Graphics.LEFT |Graphics.TOP);

		g.setColor(0xffcc00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString(Translate("Press '5'"),WIDTH/2,115,Graphics.HCENTER |Graphics.TOP);
	
	}

	//Key Setup
	public void showKeySetup(Graphics g)
	{
		byte i=0;
        try
		{
            g.setColor(0,0,0);//black
			g.fillRect(0, 0, WIDTH, HEIGHT);
	
		    g.setColor(0xcf0c00);
			g.drawRoundRect(8,15,110,97,10,10);
		    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			
			g.setColor(0xffcc00);
			g.fillRoundRect(0,0,WIDTH,12,20,20);
			g.setColor(0xc8b6ec);
			g.drawRoundRect(0,0,WIDTH,12,20,20);
			g.setColor(0x000000);
			g.drawString(Translate("Key Setup"),WIDTH/2,2,Graphics.HCENTER |Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.setColor(0xfffde8);
				// Each row is a translated action name plus Gc.getDescription of its bound key, 12
				// px apart from y 17.
				g.drawString(Translate("Left")+": "+Gc.getDescription(Gc.keyLeft),14,17,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Right")+": "+Gc.getDescription(Gc.keyRight),14,29,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Fire")+": "+Gc.getDescription(Gc.keyFire),14,41,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Up")+": "+Gc.getDescription(Gc.keyUp),14,53,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Down")+": "+Gc.getDescription(Gc.keyDown),14,65,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Weapon")+": "+Gc.getDescription(Gc.keyWeapon),14,77,Graphics.LEFT |Graphics.TOP);
                g.drawString(Translate("Long Jump")+": "+Gc.getDescription(Gc.keyJump),14,89,Graphics.LEFT |Graphics.TOP);
				g.drawString(Translate("Game Options"),14,101,Graphics.LEFT |Graphics.TOP);

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			// Redraws the selected row in yellow; with showMessage set, rows 0 to 6 add "Press Any
			// Key" at y 115 and row 7 adds "One or More Keys Blank".
			switch(selRectPos){
		
								case 0: g.setColor(0xffe900);
										g.drawString(Translate("Left")+": "+Gc.getDescription(Gc.keyLeft),14,17,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}
										break;
								case 1: g.setColor(0xffe900);g.drawString(Translate("Right")+": "+Gc.getDescription(Gc.keyRight),14,29,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
								case 2: g.setColor(0xffe900);g.drawString(Translate("Fire")+": "+Gc.getDescription(Gc.keyFire),14,41,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
								case 3: g.setColor(0xffe900);g.drawString(Translate("Up")+": "+Gc.getDescription(Gc.keyUp),14,53,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
								case 4: g.setColor(0xffe900);g.drawString(Translate("Down")+": "+Gc.getDescription(Gc.keyDown),14,65,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
								case 5: g.setColor(0xffe900);g.drawString(Translate("Weapon")+": "+Gc.getDescription(Gc.keyWeapon),14,77,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
								case 6: g.setColor(0xffe900);g.drawString(Translate("Long Jump")+": "+Gc.getDescription(Gc.keyJump),14,89,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("Press Any Key"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}

										break;
																
								case 7: g.setColor(0xffe900);
										g.drawString(Translate("Game Options"),14,101,Graphics.LEFT |Graphics.TOP);
										if(showMessage)
										{
											g.setColor(0xffe900);
											g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
											g.drawString(Translate("One or More Keys Blank"),WIDTH/2,115,Graphics.HCENTER|Graphics.TOP);
										}
											
										break;
		   	}

		}
		catch(Exception e2){System.out.println("in strtscr "+e2+"  "+i);}



	}


/**
 * Reads up to 700 bytes in a single read. The first byte flags the encoding, 'A' for ISO8859_1 and
 * 'B' for UTF-8; any other byte leaves theText empty and only slot 0 set to "". Parsing starts at
 * index 1, past the flag; each '~' starts a new line and "|||" ends the text, so unread zero bytes
 * after it are never appended.
 */
public void readHelp(String lang)
{
	int index=0;
	try{
            String theText="";
            InputStream  in=getClass().getResourceAsStream("/help."+lang+".txt");

            DataInputStream di=new DataInputStream(in);
	        byte[] buffer = new byte[700];
            try{
                   di.read(buffer);
			    
			   }
		   catch(Exception e){System.out.println("2 "+e);}
	   
			  // The flag byte is replaced by a space before decoding and skipped by the loop
			  // starting at 1.
			  if((char)buffer[0]=='A')
			   {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer, "ISO8859_1");
				
			   }
			  else if((char)buffer[0]=='B')
			  {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer,"UTF-8");
			  }
			    in.close();
				
				try{
						

								helpTextarr[index]="";
                      for(int i=1;i<theText.length();i++)
					  {
							 // The && stops at the first mismatch, so i+1 and i+2 are read only
							 // after a '|'; a '|' in the last two characters throws, and the catch
							 // keeps the lines built so far.
							 if(theText.charAt(i)=='|'&&theText.charAt(i+1)=='|'&&theText.charAt(i+2)=='|') break;
						 
						    if (theText.charAt(i)=='~')
							{
							   // A 41st line throws on the 40-slot array and is caught, keeping
							   // the first 40.
							   index++;helpTextarr[index]="";
							
							}
						   else helpTextarr[index]+=theText.charAt(i);

					  }
						
					
				}
				catch(Exception e1){ System.out.println("1 hi "+e1);}
		}catch(IOException e) {	e.printStackTrace();  System.out.println(e); }
}




/**
 * Same format and parsing as readHelp, but from about.<lang>.txt into the 30-slot aboutTextarr.
 */
public void readAbout(String lang)
{
	int index=0;
	try{
            String theText="";
            InputStream  in=getClass().getResourceAsStream("/about."+lang+".txt");

            DataInputStream di=new DataInputStream(in);
	        byte[] buffer = new byte[200];
            try{
                   // This is a single read of at most 200 bytes. Unused bytes stay zero, so the
                   // '|||' end marker is needed. aboutTextarr holds 30 lines at most.
                   di.read(buffer);
			    
			   }
		   catch(Exception e){System.out.println("2 "+e);}
	   
			  if((char)buffer[0]=='A')
			   {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer, "ISO8859_1");
				
			   }
			  else if((char)buffer[0]=='B')
			  {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer,"UTF-8");
			  }
			    in.close();
				
				try{
						

								aboutTextarr[index]="";
                      for(int i=1;i<theText.length();i++)
					  {
							 if(theText.charAt(i)=='|'&&theText.charAt(i+1)=='|'&&theText.charAt(i+2)=='|') break;
						 
						    if (theText.charAt(i)=='~')
							{
							   index++;aboutTextarr[index]="";
							
							}
						   else aboutTextarr[index]+=theText.charAt(i);

					  }
						
					
				}
				catch(Exception e1){ System.out.println("12 "+e1);}
		}catch(IOException e) {	e.printStackTrace();  System.out.println(e); }
}



/**
 * Same format as readHelp, reading up to 2000 bytes of texts.<lang>.txt into Directory. With text
 * "Help*Hilfe~About*Info~|||" after the flag, Directory[0] is "Help*Hilfe", Directory[1] is
 * "About*Info", Directory[2] is "" at the break, and directoryLength becomes 2. Entries are
 * overwritten from slot 0 on each call without clearing later slots.
 */
public void readDirectory()
{
	int index=0;
	try{
            String theText="";
            InputStream  in=getClass().getResourceAsStream("/texts."+lang+".txt");

            DataInputStream di=new DataInputStream(in);
	        byte[] buffer = new byte[2000];
            try{
                   di.read(buffer);
			    
			   }
		   catch(Exception e){System.out.println("2 "+e);}
	   
			  if((char)buffer[0]=='A')
			   {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer, "ISO8859_1");
				
			   }
			  else if((char)buffer[0]=='B')
			  {
				buffer[0]=' ';//delete the indicator flag
				theText=new String(buffer,"UTF-8");
			  }

			    in.close();
				try
				{
						
								// The first entry starts empty so the += below can append to it.
								Directory[index]="";
						 for(int i=1;i<theText.length();i++)
                         {
                           if(theText.charAt(i)=='|'&&theText.charAt(i+1)=='|'&&theText.charAt(i+2)=='|') break;
						 		if (theText.charAt(i)=='~')
								{ index++;Directory[index]="";}
						   else
						    		Directory[index]+=theText.charAt(i);
							 }

				}
				catch(Exception e1){ System.out.println("123 "+e1);}

				}
			   catch(IOException e) {	e.printStackTrace();  System.out.println(e); }
			   // Set after the try, so even a failed read leaves the count of '~' separators seen
			   // so far; the entry after the last '~' is not counted. The byte cast keeps counts
			   // up to 127 intact.
			   directoryLength=(byte)index;
			   
}



/**
 * Looks up theWord by exact, case-sensitive match against the text before the first '*' of each
 * Directory entry and returns the text after that '*'. With the example above, Translate("Help")
 * returns "Hilfe". A word with no entry returns "", so its label draws empty. An entry without '*'
 * throws inside the loop, which ends the scan and returns "".
 */
public String Translate(String theWord)
{
 try{
        for(int i=0;i<directoryLength;i++)
		{
			if(theWord.equals(Directory[i].substring(0,Directory[i].indexOf('*'))))
			{
			    return Directory[i].substring(Directory[i].indexOf('*')+1,Directory[i].length());
            }
		}
	
		// Reached when no entry matches, including before readDirectory has run and
		// directoryLength is still 0.
		return "";
     }
	 catch(Exception e){System.out.println("herer"+e);}
	 return "";
}

}
