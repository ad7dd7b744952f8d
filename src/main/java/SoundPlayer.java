/*
 * Loads four tone clips from bundled resources into static fields shared by every instance, then
 * plays or stops them on request. The constructor must run before any play or stop call, since
 * those methods use the static fields; a failed load is printed, and that clip and any loaded
 * after it stay null.
 */
import com.nokia.mid.sound.Sound;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer {
static Sound pickSound;
static Sound explSound;
static Sound missionSound;
static Sound bgSound;

  
  /** Creates a new instance of SoundPlayer */
    public SoundPlayer(MIDlet mid) {
    try{ 
     // One scratch buffer serves all four loads, which is sound because GameSound copies each
     // chunk into its own output stream before the next read.
     byte[] smallbuffer = new byte[1000];  
    pickSound = SoundPlayer.GameSound(mid,"/pick.ott",smallbuffer);
    explSound = SoundPlayer.GameSound(mid,"/exp.ott",smallbuffer);
    missionSound = SoundPlayer.GameSound(mid,"/hit.ott",smallbuffer);
    bgSound = SoundPlayer.GameSound(mid,"/bg.ott",smallbuffer);
    }catch(Exception e){e.printStackTrace();}
    }
    
    public static Sound GameSound(MIDlet mid,String filename,byte[] buffer) throws Exception{
     
    DataInputStream dis = new DataInputStream(mid.getClass().getResourceAsStream(filename));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int n;
    // The loop ends when read returns -1 at end of stream.
    while ((n = dis.read(buffer)) > 0)
        out.write(buffer, 0, n);
    byte[] fileData = out.toByteArray();
    Sound s=new Sound(fileData,Sound.FORMAT_TONE);
    dis.close();
    return s;  
    }
    
    public void stopSounds(){
    missionSound.stop();
    explSound.stop();
    pickSound.stop();
    bgSound.stop();
    }
    
    public void playExplosion()
    {play(explSound,1);}
    
    public void playPickup()
    {play(pickSound,1);}
            
            
    public void playMissionComplete(){
    // Silences all four clips, including the background loop, so the completion sound plays alone.
    stopSounds();
    play(missionSound,1);     
    }
    public void playBg(){
    // A loop count of 0 repeats indefinitely in the Nokia sound API, unlike the single play used
    // for effects.
    play(bgSound,0);     
    }
                
                
    public void play(Sound sound,int loop){ 
         
    try{ 
        // The gain is reset on every call, even when the clip is already playing and is not
        // restarted.
        sound.setGain(64);
          // only start the sound when it is not already playing
          if(sound.getState() != Sound.SOUND_PLAYING)    
            sound.play(loop);      
       }catch(Exception e){System.out.println(e);}
        
    }
    
}
