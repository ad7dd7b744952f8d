/*
 * Stand-in for the phone's tone player of the Nokia Sound API (a device, in no registry). It
 * plays no audio: it only keeps the state that the game reads. A sound played a set number of
 * times ends at once; one played in an endless loop (0) stays playing until stop.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;
    public static final int SOUND_PLAYING = 0;
    private static final int SOUND_STOPPED = 1;

    private int state = SOUND_STOPPED;

    public Sound(byte[] data, int type) {
    }

    public void setGain(int gain) {
    }

    public int getState() {
        return state;
    }

    public void play(int loop) {
        state = loop == 0 ? SOUND_PLAYING : SOUND_STOPPED;
    }

    public void stop() {
        state = SOUND_STOPPED;
    }
}
