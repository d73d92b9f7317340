/*
 * Collects elements one at a time for a descriptor with a given serial name, keeping four parallel
 * lists in step so that index i describes the same element in each list. A name set rejects
 * duplicate names.
 */
package app.serialization.descriptors;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SerialDescriptorBuilder {
    public final ArrayList elementAnnotations;
    public final ArrayList elementDescriptors;
    /**
     * Used only to detect a repeated name, while the elements list keeps the insertion order.
     */
    public final HashSet elementNames;
    public final ArrayList elementOptionals;
    public final ArrayList elements;
    public final String serialName;

    public SerialDescriptorBuilder(String serialName) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.elements = new ArrayList();
        this.elementNames = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionals = new ArrayList();
    }

    /**
     * The duplicate check runs before anything is appended, so a rejected name leaves all four
     * lists unchanged. Adding "a" twice throws IllegalArgumentException with "Element with name
     * 'a' is already registered in " followed by the serial name.
     */
    public static void addElement(SerialDescriptorBuilder serialDescriptorBuilder, String str, SerialDescriptor serialDescriptor) {
        List list = EmptyList.INSTANCE;
        // Throws NullPointerException when the builder is null, before any other work is done.
        serialDescriptorBuilder.getClass();
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        if (!serialDescriptorBuilder.elementNames.add(str)) {
            StringBuilder sbO = b4.OutlinedSteps.builderOf("Element with name '", str, "' is already registered in ");
            sbO.append(serialDescriptorBuilder.serialName);
            throw new IllegalArgumentException(sbO.toString().toString());
        }
        serialDescriptorBuilder.elements.add(str);
        serialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
        // Each added element gets an empty annotation list and is marked as not optional.
        serialDescriptorBuilder.elementAnnotations.add(list);
        serialDescriptorBuilder.elementOptionals.add(false);
    }
}
