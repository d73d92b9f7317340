/*
 * Lazy Sequence whose kind, set by the constructor overload, picks which iterator iterator()
 * creates. source and operator hold the constructor's inputs for that iterator to read. The File
 * constructor sets up a bottom-up walk from one root. Each call to iterator() starts a fresh pass
 * over the source.
 */
package io.walk;

import paths.SmoothQuadTo;

import iterators.MatchIterator;

import kotlin.sequences.Sequence;
import sequences.MultitouchTestController;
import sequences.TransformingIterator;

import functions.MatchFunction;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.c1_2;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileWalkSequence implements Sequence {
    /**
     * A root File, another sequence, a CharSequence or a function, depending on kind.
     */
    public final Object source;
    public final int kind;
    /**
     * Per-kind parameter: the walk direction, a predicate, a transformer or a function.
     */
    public final Object operator;

    public FileWalkSequence(File file) {
        this.kind = 0;
        // Every walk built here runs bottom-up, yielding children before their directory.
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        this.source = file;
        this.operator = direction;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileWalkIterator(this);
            case 1:
                return new FileWalkIterator(this, (byte) 0);
            case 2:
                return new FileWalkIterator(this, (char) 0);
            case 3:
                return new MatchIterator(this);
            case 4:
                return new TransformingIterator(this);
            default:
                return new c1_2(this);
        }
    }

    public FileWalkSequence(FileWalkSequence fileWalkSequence, SmoothQuadTo smoothQuadTo) {
        // Kind 1 filters: its iterator flattens this source's own source and keeps the elements
        // the operator accepts.
        this.kind = 1;
        this.source = fileWalkSequence;
        this.operator = smoothQuadTo;
    }

    public FileWalkSequence(Sequence sequence, Function1 transformer) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = sequence;
        this.operator = transformer;
    }

    public FileWalkSequence(Sequence sequence, SmoothQuadTo predicate) {
        // Kind 2 flattens: the function passed as predicate maps each element, TO_ITERATOR turns
        // the result into an iterator, and its items are yielded in order.
        this.kind = 2;
        MultitouchTestController toIterator = MultitouchTestController.TO_ITERATOR;
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = sequence;
        this.operator = predicate;
    }

    public FileWalkSequence(Function1 getInitialState, Function0 getNextState) {
        this.kind = 3;
        // getNextState is stored as source and getInitialState as operator.
        this.source = (Lambda) getNextState;
        this.operator = getInitialState;
    }

    public FileWalkSequence(CharSequence charSequence, MatchFunction matchFunction) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.source = charSequence;
        this.operator = (Lambda) matchFunction;
    }
}
