/*
 * Declares an empty bean class that has no fields and no methods.
 */
package ca.ct.bean;

public class SeDieBetInfo {

}
