/*
 * Declares an empty class with no fields or methods of its own.
 */
package cn.zalmera.app.beans;

public class ServiceAppointment {
}
