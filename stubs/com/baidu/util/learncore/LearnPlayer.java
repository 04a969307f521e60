// Stand-in for the native-backed com.baidu.util.learncore.LearnPlayer of the Baidu audio SDK, which
// no registry serves. Plain: it decodes nothing, so it never has audio to render.
package com.baidu.util.learncore;

public class LearnPlayer {

    /** Copies up to size bytes of decoded audio into buffer; returns the count, here always 0. */
    public int getRenderBuffer(byte[] buffer, int size) {
        return 0;
    }

    /** Messages from the renderer to the player (e.g. 200/900 first frame written). */
    public void sendMessage(int what, int arg1, int arg2, Object obj) {
    }
}
