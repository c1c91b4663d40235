// Stand-in for com.gu:option:1.3's UnitFunction (not on Maven Central); the shape the dirchooser 3.2 AAR calls at run time.
package com.gu.option;

/**
 * A function run for its effect on one value.
 */
public interface UnitFunction<T> {
    void apply(T value);
}
