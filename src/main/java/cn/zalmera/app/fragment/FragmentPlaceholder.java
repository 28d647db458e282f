/*
 * Declares an empty package-private class with no members or behavior.
 */
package cn.zalmera.app.fragment;

class FragmentPlaceholder {
}
