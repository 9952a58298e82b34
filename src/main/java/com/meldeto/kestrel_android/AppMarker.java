/*
 * Empty final class with no fields or methods, so it cannot be subclassed.
 */
package com.meldeto.kestrel_android;

public final class AppMarker {
}
