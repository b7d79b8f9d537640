/*
 * Declares a public class that has no fields, constructors or methods.
 */
package ru.truba.touchgallery.TouchView;

public class SimpleProtector {
}
