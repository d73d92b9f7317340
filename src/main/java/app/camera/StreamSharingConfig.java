/*
 * Builds option sets for the stream-sharing use case. The MutableOptions constructor checks that
 * any preset target class is StreamSharing, then stamps the capture type and target class and
 * generates a target name when none is set. The int constructor only allocates empty options.
 * getUseCaseConfig and toCaptureConfig snapshot the current options.
 */
package app.camera;

import app.camera2options.Camera2Options;
import app.cec.screens.ConfigBuilder;

import app.core.CaptureType;
import app.core.ConfigOption;
import app.core.ExtendableConfig;
import app.core.MutableOptions;
import app.core.OptionPriority;
import app.core.OptionsSnapshot;
import app.core.ReadableConfig;
import app.core.UseCaseConfig;
import app.core.UseCaseConfigBuilder;

import app.streamsharing.SharingConfig;
import app.streamsharing.StreamSharing;
import app.targets.TargetConfig;
import app.ui.adapters.OptionsConfig;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class StreamSharingConfig implements ConfigBuilder, UseCaseConfigBuilder {
    public final int kind;
    public final MutableOptions options;

    /**
     * A preset target class other than StreamSharing is rejected with IllegalArgumentException
     * before anything is written.
     */
    public StreamSharingConfig(MutableOptions mutableOptions) {
        this.kind = 1;
        this.options = mutableOptions;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = mutableOptions.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class cls = (Class) targetClass;
        if (cls != null && !cls.equals(StreamSharing.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        this.options.putOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.STREAM_SHARING);
        MutableOptions mutableOptions2 = this.options;
        mutableOptions2.putOption(TargetConfig.OPTION_TARGET_CLASS, StreamSharing.class);
        try {
            targetName = mutableOptions2.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        if (targetName == null) {
            // Generated name is the class's canonical name, a hyphen and a random UUID, so each
            // unnamed config gets a distinct name.
            mutableOptions2.putOption(TargetConfig.OPTION_TARGET_NAME, StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public static StreamSharingConfig create(ExtendableConfig extendableConfig) {
        StreamSharingConfig streamSharingConfig = new StreamSharingConfig(0);
        // Registers a mode-0 dispatcher holding the new config and the extendable config as a
        // listener on the latter.
        extendableConfig.registerListener(new MultiModeDispatcher(0, streamSharingConfig, extendableConfig));
        return streamSharingConfig;
    }

    public OptionsConfig toCaptureConfig() {
        return new OptionsConfig(1, OptionsSnapshot.from(this.options));
    }

    public void setOption(CaptureRequest.Key key, Object obj) {
        ConfigOption option = Camera2Options.createCaptureRequestOption(key);
        OptionPriority priority = OptionPriority.REQUIRED;
        // Camera2 request keys are stored at REQUIRED priority.
        this.options.insertOption(option, priority, obj);
    }

    @Override
    public final ReadableConfig getMutableConfig() {
        // Only kind 1 returns its options; kind 0 and any other kind throw NullPointerException.
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.options;
            default:
                throw null;
        }
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        return new SharingConfig(OptionsSnapshot.from(this.options));
    }

    public StreamSharingConfig(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                // Both cases allocate fresh empty options; the kind is kept for getMutableConfig.
                this.options = MutableOptions.create();
                break;
            default:
                this.options = MutableOptions.create();
                break;
        }
    }
}
