package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ixnelix.PrinoLiaController;

import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;

/**
 * Runs the box speaker test's steps on the given looper. Message 111 plays the box's tone, at
 * IxneLixViewModel.DEFAULT_FREQ for DEFAULT_DURATION, once the box is recording. kind 2 is the
 * box speaker test, the only one started.
 */
public final class MessageHandler extends Handler {
    public static final int PLAY_TONE = 111;

    public final PrinoLiaController controller;
    public final int kind;

    public MessageHandler(PrinoLiaController controller, Looper looper, int kind) {
        super(looper);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PLAY_TONE) {
            FrequencyPlayer player = this.controller.frequencyPlayer;
            player.setToneFreqInHz(IxneLixViewModel.DEFAULT_FREQ);
            player.setDuration(IxneLixViewModel.DEFAULT_DURATION);
            player.play();
        }
    }
}
