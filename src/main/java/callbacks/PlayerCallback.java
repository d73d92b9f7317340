package callbacks;

import ixnelix.PrinoLiaController;

import in.dortavel.diagno.core.utils.player.FrequencyPlayerCallback;

/**
 * The box speaker test's player callback (kind 5, the only one started): each tone that starts is
 * recorded in the controller's results, which IxneLixCollector clears before a new run.
 */
public final class PlayerCallback implements FrequencyPlayerCallback {
    public final int kind;
    public final PrinoLiaController controller;

    public PlayerCallback(int kind, PrinoLiaController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onStartPlayback() {
        this.controller.results.add(this.controller.frequencyPlayer.getToneFreqInHz());
    }

    @Override
    public void onPlaybackComplete() {
        // The box decides the result; IxneLixCollector reads it from the transaction status.
    }
}
