package com.bumptech.glide;

/** Stand-in for Glide's RequestManager under its minified name: z is the lifecycle it listens to. */
public class m_2 {
    public final Lifecycle z;

    public m_2(Lifecycle lifecycle) {
        this.z = lifecycle;
    }

    /** Glide's lifecycle: i adds a listener. */
    public interface Lifecycle {
        void i(Object listener);
    }
}
