/*
 * Builds a class descriptor from a SerialDescriptorBuilder and answers element queries by
 * position. The constructor copies the builder's element names, descriptors, annotations and
 * optional flags into parallel arrays, so index i means the same element in each array. It also
 * derives a set of the names and a name-to-index map. equals compares the serial name, the type
 * parameter descriptors, the element count, and the serial name and kind of each element
 * descriptor. The hash code is computed once, on first use.
 */
package app.serialization.descriptors;

import kotlin.Lazy;

import Kf.A_2;
import Kf.B_2;
import kotlin.collections.MapsKt;
import Kf.n_2;
import kotlin.collections.CollectionsKt;
import Kf.z;

import kotlin.jvm.internal.Intrinsics;

import b6.u0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wg.x_2;

import T4.f_2;

public final class ClassSerialDescriptor implements SerialDescriptor, wg.f_2 {

    public final String serialName;

    public final f_2 kind;
    /**
     * Comes from the caller and not from the builder. The getters and equals index the arrays at
     * positions below it, so it must not be larger than the number of elements the builder holds.
     */
    public final int elementsCount;

    public final List[] elementAnnotations;

    public final String[] elementNames;

    public final SerialDescriptor[] elementDescriptors;

    public final boolean[] elementOptionals;

    /**
     * Holds the distinct element names, returned by b().
     */
    public final HashSet elementNameSet;

    /**
     * Maps each element name to its position, and is filled in the constructor from elementNames.
     */
    public final Map elementIndices;

    public final SerialDescriptor[] typeParameterDescriptors;

    public final Lazy hashCodeLazy;

    public ClassSerialDescriptor(String serialName, f_2 kind, int elementsCount, List list, SerialDescriptorBuilder builder) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        List<String> list2 = builder.elements;

        Intrinsics.checkNotNullParameter(list2, "<this>");
        // On a List, collectionSizeOrDefault gives its size, and mapCapacity turns that into a
        // capacity that holds every name without rehashing.
        HashSet hashSet = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 12)));
        CollectionsKt.toCollection(list2, hashSet);
        this.elementNameSet = hashSet;
        String[] strArr = (String[]) builder.elements.toArray(new String[0]);
        this.elementNames = strArr;
        this.elementDescriptors = x_2.b(builder.elementDescriptors);
        this.elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        ArrayList arrayList = builder.elementOptionals;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        boolean[] zArr = new boolean[arrayList.size()];
        int length = zArr.length;
        int i = 0;
        int i2 = 0;
        // i and i2 move together, so each flag keeps its position. A null entry in the builder's
        // list throws NullPointerException when it is unboxed.
        while (i2 < length) {
            Object obj = arrayList.get(i2);
            i2++;
            zArr[i] = ((Boolean) obj).booleanValue();
            i++;
        }

        this.elementOptionals = zArr;

        String[] strArr2 = this.elementNames;
        Intrinsics.checkNotNullParameter(strArr2, "<this>");

        // pairs each element name with its index
        A_2 arrayAsSequence = new A_2(0, new A1.d_2(12, strArr2));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayAsSequence, 10));
        Iterator objectIntPairIterator = arrayAsSequence.iterator();
        while (true) {
            B_2 indexingIterator = (B_2) objectIntPairIterator;
            if (!indexingIterator.y.hasNext()) {
                break;
            }
            z indexedValue = (z) indexingIterator.next();
            arrayList2.add(new kotlin.Pair(indexedValue.b, Integer.valueOf(indexedValue.a)));

        }
        // For names ["x", "y"] the map is {x=0, y=1}. Kotlin's toMap keeps the last pair when a
        // key repeats.
        this.elementIndices = MapsKt.toMap(arrayList2);

        this.typeParameterDescriptors = x_2.b(list);
        // Kotlin's lazy runs the supplied function on the first getValue call and then caches the
        // result.
        this.hashCodeLazy = kotlin.LazyKt.lazy(new mc.a_2(18, this));

    }

    @Override // wg.f_2
    public Set b() {
        return this.elementNameSet;
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public f_2 getKind() {
        return this.kind;
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    public int hashCode() {
        // The first call pays for the computation, and later calls reuse the cached number.
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClassSerialDescriptor) {
                // The cast is valid only because the instanceof check above it has already passed.
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                if (Intrinsics.areEqual(this.serialName, serialDescriptor.getSerialName())) {
                    // Arrays.equals compares the type parameter descriptors pair by pair with
                    // their own equals methods, and arrays of different length are unequal.
                    if (Arrays.equals(this.typeParameterDescriptors, ((ClassSerialDescriptor) obj).typeParameterDescriptors) && serialDescriptor.getElementsCount() == this.elementsCount) {
                        int i = this.elementsCount;
                        for (int i2 = 0; i2 < i; i2++) {
                            SerialDescriptor[] serialDescriptorArr = this.elementDescriptors;
                            // Only the serial name and kind of each element descriptor are
                            // compared, not element names or optional flags. Two "Box" descriptors
                            // whose single elements have matching descriptors are equal even when
                            // the element names differ.
                            if (!Intrinsics.areEqual(serialDescriptorArr[i2].getSerialName(), serialDescriptor.getElementDescriptor(i2).getSerialName()) || !Intrinsics.areEqual(serialDescriptorArr[i2].getKind(), serialDescriptor.getElementDescriptor(i2).getKind())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public String getElementName(int index) {
        // An index outside 0 to the array length minus 1 throws ArrayIndexOutOfBoundsException,
        // and the same holds for the other index getters.
        return this.elementNames[index];
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public boolean isElementOptional(int index) {
        return this.elementOptionals[index];
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public boolean isNullable() {
        // Always returns false, whatever the builder held.
        return false;
    }

    @Override // app.serialization.descriptors.SerialDescriptor
    public int getElementsCount() {
        return this.elementsCount;
    }

    public String toString() {
        return n_2.j0(u0_2.G(0, this.elementsCount), ", ", X0.a_2.r(new StringBuilder(), this.serialName, '('), ")", new pc.a_2(5, this), 24);
    }
}
