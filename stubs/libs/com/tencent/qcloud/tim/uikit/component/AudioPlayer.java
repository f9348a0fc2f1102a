// Stand-in for Tencent TUIKit (AudioPlayer): the player of voice messages. The stand-in's chats carry no voice
// messages, so nothing ever plays and stopPlay has nothing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
