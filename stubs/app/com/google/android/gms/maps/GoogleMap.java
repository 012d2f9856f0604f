/*
 * Plain stand-in for Google Play services' GoogleMap, a map renderer that no package registry serves
 * and that is not rebuilt here. The app only declares a field of this type; nothing draws a map.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
}
