/*
 * Empty package-private class with no fields or methods of its own.
 */
package cn.zalmera.app.adapter;

class ReservedStubA
{
}
