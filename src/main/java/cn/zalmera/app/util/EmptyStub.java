/*
 * Package-private class declared with no fields, methods or constructors.
 */
package cn.zalmera.app.util;

class EmptyStub {
}
