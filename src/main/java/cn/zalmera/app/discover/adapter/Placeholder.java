/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.zalmera.app.discover.adapter;

class Placeholder {}
