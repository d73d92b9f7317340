/*
 * Iterator whose behaviour is chosen by kind; each constructor fixes the kind together with the
 * FileWalkSequence whose source and operator it reads. In the file walk, pending holds a stack of
 * nodes. advanceNextFile asks the top node for its next file, pops finished nodes and pushes a new
 * node for each subdirectory, so a subdirectory is drained before its parent continues. state
 * records whether a result is ready, must be computed, or the walk is over. Because of this,
 * hasNext can be called any number of times before next without skipping elements. The other kinds
 * reuse current and pending to hold the upstream iterator and the buffered element.
 */
package io.walk;

import paths.SmoothQuadTo;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.sequences.Sequence;
import sequences.MultitouchTestController;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/*
 * Kind 0 walks a file tree, kind 1 filters the elements of another iterator,
 * kind 2 flattens each element of a sequence into an iterator.
 */
public final class FileWalkIterator implements Iterator, KMappedMarker {
    /**
     * 0 from the File constructor, 1 from the byte constructor, 2 from the char constructor.
     */
    public final int kind;
    public final Sequence sequence;
    /**
     * Kind 0: the stack of walk nodes; kind 1: the buffered matching element; kind 2: the inner
     * iterator being drained.
     */
    public Object pending;
    /**
     * Kinds 0 and 2: 0 means compute next, 1 a result is ready, 2 exhausted; kind 0 also uses 3
     * while advancing. Kind 1: -1 not computed, 1 match buffered, 0 no more matches.
     */
    public int state;
    /**
     * Kind 0: the file to return next; kinds 1 and 2: the upstream iterator.
     */
    public Object current;

    /**
     * A directory root gets a node for the sequence's direction and a plain file gets an
     * AsyncHandler entry. A path that is neither, such as a missing one, starts the iterator as
     * exhausted.
     */
    public FileWalkIterator(FileWalkSequence fileWalkSequence) {
        this.kind = 0;
        this.sequence = fileWalkSequence;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.pending = arrayDeque;
        File file = (File) fileWalkSequence.source;
        if (file.isDirectory()) {
            arrayDeque.push(createNode(file));
        } else if (file.isFile()) {
            arrayDeque.push(new AsyncHandler(file));
        } else {
            this.state = 2;
        }
    }

    /**
     * Pulls upstream elements until the operator returns true for one, buffers it in pending and
     * sets state 1; running out sets state 0 so hasNext reports false.
     */
    public void advanceToMatch() {
        FileWalkSequence fileWalkSequence = (FileWalkSequence) this.sequence;
        Iterator it = (Iterator) this.current;
        while (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) ((SmoothQuadTo) fileWalkSequence.operator).invoke(next)).booleanValue()) {
                this.pending = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Ordinal 0 gives a top-down node and 1 a bottom-up node; any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public WalkNode createNode(File file) {
        int ordinal = ((FileWalkDirection) ((FileWalkSequence) this.sequence).operator).ordinal();
        if (ordinal == 0) {
            return new TopDownWalkNode(file);
        }
        if (ordinal == 1) {
            return new BottomUpWalkNode(file);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Keeps draining the current inner iterator while it has elements. Otherwise it maps upstream
     * elements through the operator and TO_ITERATOR, skipping empty results. For example, with
     * upstream [a, b] where a maps to nothing and b to [x, y], it skips a and then yields x and y.
     */
    public boolean advanceIterator() {
        FileWalkSequence fileWalkSequence = (FileWalkSequence) this.sequence;
        Iterator it = (Iterator) this.current;
        Iterator it2 = (Iterator) this.pending;
        if (it2 != null && it2.hasNext()) {
            this.state = 1;
            return true;
        }
        while (it.hasNext()) {
            Object next = it.next();
            Iterator inner = (Iterator) MultitouchTestController.TO_ITERATOR.invoke(((SmoothQuadTo) fileWalkSequence.operator).invoke(next));
            if (inner.hasNext()) {
                this.pending = inner;
                this.state = 1;
                return true;
            }
        }
        this.state = 2;
        this.pending = null;
        return false;
    }

    public boolean advanceNextFile() {
        // State 3 stays set if a node or listFiles throws, so a later hasNext throws instead of
        // resuming from a half-updated stack.
        this.state = 3;
        ArrayDeque arrayDeque = (ArrayDeque) this.pending;
        File nextFile;
        while (true) {
            FileEntry fileEntry = (FileEntry) arrayDeque.peek();
            if (fileEntry == null) {
                nextFile = null;
                break;
            }
            nextFile = fileEntry.nextFile();
            if (nextFile == null) {
                // A finished node is popped and the loop resumes its parent.
                arrayDeque.pop();
                continue;
            }
            // For a top-down child directory D, the pushed node's first call returns D itself,
            // which equals that node's file and stops here, so D is yielded before its contents.
            if (nextFile.equals(fileEntry.file) || !nextFile.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            }
            arrayDeque.push(createNode(nextFile));
        }
        // An empty stack ends the walk with state 2.
        if (nextFile != null) {
            this.current = nextFile;
            this.state = 1;
        } else {
            this.state = 2;
        }
        return this.state == 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                int state = this.state;
                // State 0 computes the next file lazily; a repeat call in state 1 returns true
                // without advancing.
                if (state == 0) {
                    return advanceNextFile();
                }
                if (state == 1) {
                    return true;
                }
                if (state == 2) {
                    return false;
                }
                // Reached only in state 3, which remains when advanceNextFile did not finish, for
                // example after it threw.
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
            }
            case 1:
                // A match is searched only once per element; -1 means the previous one has been
                // consumed.
                if (this.state == -1) {
                    advanceToMatch();
                }
                return this.state == 1;
            default: {
                int state = this.state;
                if (state == 1) {
                    return true;
                }
                if (state == 2) {
                    return false;
                }
                return advanceIterator();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                int state = this.state;
                if (state == 1) {
                    // Resetting to 0 makes the following hasNext or next compute a fresh file.
                    this.state = 0;
                    return (File) this.current;
                }
                // Calling next without hasNext advances here; an exhausted walk throws
                // NoSuchElementException.
                if (state == 2 || !advanceNextFile()) {
                    throw new NoSuchElementException();
                }
                this.state = 0;
                return (File) this.current;
            }
            case 1: {
                if (this.state == -1) {
                    advanceToMatch();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                // Hands out the buffered match, clears it and returns to -1 so the next call
                // searches again.
                Object result = this.pending;
                this.pending = null;
                this.state = -1;
                return result;
            }
            default: {
                int state = this.state;
                if (state == 2) {
                    throw new NoSuchElementException();
                }
                // State 0 means the inner iterator has not been checked since the last next; if
                // advancing fails, no elements remain.
                if (state == 0 && !advanceIterator()) {
                    throw new NoSuchElementException();
                }
                // Setting 0 forces the following call to re-check whether the inner iterator still
                // has elements.
                this.state = 0;
                Iterator it = (Iterator) this.pending;
                Intrinsics.checkNotNull(it);
                return it.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FileWalkIterator(FileWalkSequence fileWalkSequence, byte b) {
        this.kind = 1;
        this.sequence = fileWalkSequence;
        FileWalkSequence source = (FileWalkSequence) fileWalkSequence.source;
        // The upstream is a kind 2 iterator over the source sequence, so the filter sees that
        // sequence's flattened elements.
        this.current = new FileWalkIterator(source, '\0');
        // -1 defers the first predicate search until hasNext or next is called.
        this.state = -1;
    }

    public FileWalkIterator(FileWalkSequence fileWalkSequence, char c) {
        this.kind = 2;
        this.sequence = fileWalkSequence;
        // state stays 0, so the first hasNext or next looks for a non-empty inner iterator.
        this.current = ((Sequence) fileWalkSequence.source).iterator();
    }
}
