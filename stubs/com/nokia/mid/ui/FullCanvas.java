/*
 * Stand-in for the phone's full-screen canvas class of the Nokia UI API, which no registry
 * serves: a MIDP 2.0 Canvas put in full-screen mode.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
