/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.zalmera.app.fragment;

class EmptyStub {
}
