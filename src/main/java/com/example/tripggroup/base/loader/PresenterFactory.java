/*
 * Supplies a new presenter whenever BasePresenterLoader needs to build one.
 */
package com.example.tripggroup.base.loader;

public interface PresenterFactory<P> {

    P create();
}
