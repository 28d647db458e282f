/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.zalmera.app.adapter;

class EmptyMarker {
}
