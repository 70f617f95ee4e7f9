/*
 * An empty package-private class with no fields and no methods.
 */
package com.zentetro.IslamPics.Activities;

class EmptyMarker {
}
