/*
 * Pairs a test key and a result key with a content function, and adds a mutable
 * SystemEventReceiver slot that can be assigned after construction.
 */
package app.testing;

import app.systemevents.SystemEventReceiver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TestDescriptor {

    public final String testKey;

    public final String resultKey;

    public final Function2 content;

    public SystemEventReceiver listener;

    public TestDescriptor(
            String testKey,
            String resultKey,
            Function2 content
    ) {
        // A null test key or result key throws at construction, while content is stored without
        // any check.
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");

        this.testKey = testKey;
        this.resultKey = resultKey;
        this.content = content;
    }
}
