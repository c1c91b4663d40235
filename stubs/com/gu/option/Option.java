// Stand-in for com.gu:option:1.3's Option (not on Maven Central); only the members the dirchooser 3.2 AAR calls at run time.
package com.gu.option;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. DirectoryChooserFragment keeps its listener in one.
 */
public abstract class Option<T> {

    public static <T> Option<T> none() {
        return new None<>();
    }

    public static <T> Option<T> some(T value) {
        return new Some<>(value);
    }

    /**
     * None for null, else Some.
     */
    public static <T> Option<T> option(T value) {
        return value == null ? Option.<T>none() : some(value);
    }

    /**
     * Throws NoSuchElementException on None.
     */
    public abstract T get();

    /**
     * Runs f with the value; does nothing on None.
     */
    public abstract void foreach(UnitFunction<T> f);

    private static final class Some<T> extends Option<T> {
        private final T value;

        Some(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public void foreach(UnitFunction<T> f) {
            f.apply(value);
        }
    }

    private static final class None<T> extends Option<T> {
        @Override
        public T get() {
            throw new NoSuchElementException("None.get");
        }

        @Override
        public void foreach(UnitFunction<T> f) {
        }
    }
}
